/*
 * Turns an index into content(index, items[index]). An index outside items throws.
 */
package ro.pelvibex.app.ui.recipes.ingredients

private class IndexedItemContent(
    private val content: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = content(index, items[index])
}
