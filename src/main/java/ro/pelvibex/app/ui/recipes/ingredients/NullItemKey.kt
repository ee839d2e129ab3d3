package ro.pelvibex.app.ui.recipes.ingredients

/**
 * Keys every index as null, but still reads the item first.
 */
private class NullItemKey(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Only reads the item; the list items have no key of their own.
        items[index]
        // An out-of-range index throws above instead of reaching this null.
        return null
    }
}
