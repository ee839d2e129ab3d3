package ro.pelvibex.app.ui.common.viewholders.product

import ro.pelvibex.app.data.models.local.Product

// Content type of each item; always null.
internal class ItemsIndexedKeyLambda(
    private val items: List<Product>
) : Function1<Int, Any?> {
    /**
     * The lookup throws for an index outside items even though its value is dropped.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
