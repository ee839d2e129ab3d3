/*
 * Event for dismissing the benefits modal, with a nullable label. As a plain class, not a data
 * class, it compares by identity.
 */
package ro.pelvibex.app.data.services.analytics.model.benefits

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent

class DismissBenefitsModalEvent(val label: String?, val action: String = "dismiss_modal") :
    IEvent,
    FirebaseEvent
