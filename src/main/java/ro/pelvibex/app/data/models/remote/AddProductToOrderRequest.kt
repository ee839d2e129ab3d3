/*
 * Builds a request body that adds a quantity of a product variant to an order.
 */
package ro.pelvibex.app.data.models.remote

class AddProductToOrderRequest(
    productVariant: String,
    val quantity: Int,
    val replaceProductVariant: String? = null,
) {
    /**
     * Turns the raw variant code into an API path, for example X becomes
     * /api/v2/shop/product-variants/X; replaceProductVariant is not prefixed this way.
     */
    val productVariant = "/api/v2/shop/product-variants/$productVariant"
}
