/*
 * Defines a recipes event built from a category, action, label and page type, plus factory
 * functions for ingredient-replacement events and recipe-ingredient view events. The view builder
 * sets the action to a constant, so callers supply only the out-of-stock value, page type and
 * label.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class RecipesEvent(
    val category: String,
    val action: String,
    val label: String,
    val pageType: PageType
) : IEvent, FirebaseEvent

fun buildIngredientsReplaceEvent(details: IngredientsReplaceEventDetails) =
    IngredientsReplaceEvent(details = details)

fun buildIngredientsReplaceEventDetails(label: String, subLabel: String, action: String) =
    IngredientsReplaceEventDetails(label = label, subLabel = subLabel, action = action)

fun buildSelectViewRecipeIngredientsEvent(
    outOfStock: String,
    pageType: PageType,
    label: String
) =
    SelectViewRecipeIngredientsEvent(
        action = "select_view_recipe_ingredients",
        outOfStock = outOfStock,
        pageType = pageType,
        label = label
    )
