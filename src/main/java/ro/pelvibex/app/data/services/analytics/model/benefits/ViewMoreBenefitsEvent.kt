/*
 * Event for choosing to view more benefits: an optional label, plus an action that defaults to
 * select_view_more.
 */
package ro.pelvibex.app.data.services.analytics.model.benefits

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent

data class ViewMoreBenefitsEvent(
    val label: String?,
    val action: String = "select_view_more"
) : IEvent,
    FirebaseEvent
