/*
 * Derives a lazy-list key by passing an index and the item at that index to keyOf.
 */
package ro.pelvibex.app.ui.add2order.choose

internal class ItemKey(
    private val keyOf: (index: Int, model: AddToOrderUI) -> Any,
    private val items: List<AddToOrderUI>,
) : (Int) -> Any {

    override fun invoke(index: Int) = keyOf(index, items[index])
}
