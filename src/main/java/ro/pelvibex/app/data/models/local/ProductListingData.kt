/*
 * Holds the header data for one product listing: its name and slug, child, sibling and breadcrumb
 * navigation entries, sort options, optional filters and product count, plus a blank default
 * instance.
 */
package ro.pelvibex.app.data.models.local

data class ProductListingData(
    val name: String,
    val slug: String,
    val children: List<Children>,
    val siblings: List<Sibling>,
    val breadcrumbs: List<BreadcrumbItem>,
    val orderBy: List<Sort>,
    val filters: Filters?,
    val productsCount: Int,
) {
    companion object {
        /**
         * EMPTY gives filters as Filters.EMPTY rather than null, although the field allows null,
         * while strings are empty, lists are empty and the count is zero.
         */
        val EMPTY = ProductListingData(
            name = "",
            slug = "",
            children = emptyList(),
            siblings = emptyList(),
            breadcrumbs = emptyList(),
            orderBy = emptyList(),
            filters = Filters.EMPTY,
            productsCount = 0,
        )
    }
}
