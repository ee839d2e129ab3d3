/*
 * Holds the action, label and sub-label of an ingredient replacement, all required and non-null.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class IngredientsReplaceEventDetails(
    val action: String,
    val label: String,
    val subLabel: String,
) : IEvent, FirebaseEvent
