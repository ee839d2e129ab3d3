/*
 * Pairs a category, by default recipe_events, with replacement details that are themselves an
 * event.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class IngredientsReplaceEvent(
    val category: String = "recipe_events",
    val details: IngredientsReplaceEventDetails,
) : IEvent, FirebaseEvent
