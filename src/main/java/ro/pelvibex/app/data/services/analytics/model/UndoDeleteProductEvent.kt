/*
 * Undo-delete-product event holding a single label string, with data-class equality.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class UndoDeleteProductEvent(
    val label: String,
) : IEvent, FirebaseEvent
