package ro.pelvibex.app.ui.add2order.choose

/**
 * Content-type lookup for lazy items; every index maps to null.
 */
internal class ItemContentType(
    private val items: List<AddToOrderUI>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The item is read so an index outside the list still fails; every item shares one content type.
        items[index]
        return null
    }
}
