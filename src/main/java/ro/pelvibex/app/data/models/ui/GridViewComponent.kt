/*
 * Defines a closed set of grid cell types, so a when over GridViewComponent can cover every case
 * without an else branch.
 */
package ro.pelvibex.app.data.models.ui

sealed class GridViewComponent {

    data class SubcategoriesComponent(
        val children: List<Subcategory> = emptyList()
    ) : GridViewComponent()

    data class CategoryCellComponent(
        val name: String,
        val slug: String,
        val iconPng: String,
        val gridImage: String,
        val children: List<Subcategory>
    ) : GridViewComponent()

    data class NoSubsCategoryCellComponent(
        val name: String,
        val gridImage: Int,
        val action: (PositionInRow) -> Unit,
        val backgroundColor: Int
    ) : GridViewComponent()
}
