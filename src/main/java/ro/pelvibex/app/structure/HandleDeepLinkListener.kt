/*
 * Callback contract for receiving a deep link string, which may be null.
 */
package ro.pelvibex.app.structure

interface HandleDeepLinkListener {
    fun handleDeepLinking(link: String?)
}
