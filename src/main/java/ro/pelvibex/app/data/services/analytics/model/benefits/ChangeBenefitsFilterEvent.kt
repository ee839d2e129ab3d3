/*
 * Analytics event for a changed benefits filter: the selected period, plus an action that defaults
 * to change_filter.
 */
package ro.pelvibex.app.data.services.analytics.model.benefits

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent

data class ChangeBenefitsFilterEvent(
    val periodSelected: String,
    val action: String = "change_filter"
) :
    IEvent,
    FirebaseEvent
