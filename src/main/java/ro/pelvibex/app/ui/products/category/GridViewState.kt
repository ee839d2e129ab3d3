/*
 * Immutable state for a category grid, holding id pairs and subcategories; positionInRow and
 * expandedCategoryIndex are nullable, so either may be absent.
 */
package ro.pelvibex.app.ui.products.category

import ro.pelvibex.app.data.models.ui.PositionInRow
import ro.pelvibex.app.data.models.ui.Subcategory

data class GridViewState(
    val categoryWithSubIdList: List<Pair<Int, Int>>,
    val subCategories: List<Subcategory>,
    val positionInRow: PositionInRow?,
    val expandedCategoryIndex: Int?
)
