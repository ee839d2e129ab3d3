/*
 * Event for showing the benefits modal: an optional label, plus an action that defaults to
 * view_modal.
 */
package ro.pelvibex.app.data.services.analytics.model.benefits

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent

data class ViewBenefitsModalEvent(
    val label: String?,
    val action: String = "view_modal"
) : IEvent, FirebaseEvent
