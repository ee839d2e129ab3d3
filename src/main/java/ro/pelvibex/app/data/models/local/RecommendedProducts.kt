/*
 * Describes one titled, positioned slot of recommended products, with analytics identifiers and a
 * link.
 */
package ro.pelvibex.app.data.models.local

data class RecommendedProducts(
    val analyticsListId: String,
    val analyticsListName: String,
    val type: String,
    val title: String,
    val position: Int,
    val link: Link,
    val products: List<Product>
)
