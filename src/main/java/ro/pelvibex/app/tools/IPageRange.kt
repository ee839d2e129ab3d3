/*
 * Contract for fetching the items between a start and an end index as a list.
 */
package ro.pelvibex.app.tools

interface IPageRange<T> {
    fun getRange(startIndex: Int, endIndex: Int): List<T>
}
