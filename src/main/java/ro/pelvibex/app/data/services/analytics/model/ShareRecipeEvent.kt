/*
 * Recipe-share event carrying a required recipe id, with its category defaulting to
 * "recipe_events".
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class ShareRecipeEvent(
    val category: String = "recipe_events",
    val recipeId: Int
): IEvent, FirebaseEvent
