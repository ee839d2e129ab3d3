/*
 * Key function for an indexed lazy list: maps an index to the caller's key for the product there.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import ro.pelvibex.app.data.models.local.Product

internal class ItemsIndexedContentLambda(
    private val key: (index: Int, item: Product) -> Any,
    private val items: List<Product>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
