/*
 * Recipe-ingredients event whose category defaults to "recipe_events", while action, label,
 * out-of-stock text and page type must be supplied.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class SelectViewRecipeIngredientsEvent(
    val category : String = "recipe_events",
    val action: String,
    val label: String,
    val outOfStock: String,
    val pageType: PageType
): IEvent, FirebaseEvent
