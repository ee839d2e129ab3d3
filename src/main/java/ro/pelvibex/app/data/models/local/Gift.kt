/*
 * Pairs a product with a flag telling whether it was removed.
 */
package ro.pelvibex.app.data.models.local

data class Gift(
    val product: Product,
    val removed: Boolean,
)
