/*
 * Wraps a list of products, children or siblings as a section, pairing the items with their
 * element class.
 */
package ro.pelvibex.app.data.models.local

import kotlin.reflect.KClass

/**
 * type holds the element class, which generic erasure hides at runtime.
 */
sealed class ProductListingSection<T : Any>(val type: KClass<T>, val items: List<T>) {
    data class Products(val products: List<Product>) :
        ProductListingSection<Product>(Product::class, products)

    data class Childrens(val children: List<Children>) :
        ProductListingSection<Children>(Children::class, children)

    data class Siblings(val siblings: List<Sibling>) :
        ProductListingSection<Sibling>(Sibling::class, siblings)

}
