/*
 * Models phone verification analytics events as a sealed family with preset strings for verifying,
 * modifying, selecting the notice and closing the modal. Only the page type must be given.
 */
package ro.pelvibex.app.data.services.analytics.model.phone

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent

/**
 * pageType is not open, so it is stored once in the base, while the three overridden strings are
 * held by each subclass.
 */
sealed class PhoneValidationEvent(
    open var category: String, open var action: String, open var label: String, var pageType: String
) : IEvent, FirebaseEvent {

    /**
     * Each subclass defaults the category to phone_verification and reuses one string as both
     * action and label.
     */
    class Verified(
        override var category: String = "phone_verification",
        override var action: String = "verify",
        override var label: String = "verify",
        pageType: String
    ) : PhoneValidationEvent(category, action, label, pageType)

    class Modified(
        override var category: String = "phone_verification",
        override var action: String = "modify",
        override var label: String = "modify",
        pageType: String
    ) : PhoneValidationEvent(category, action, label, pageType)

    class SelectNotice(
        override var category: String = "phone_verification",
        override var action: String = "select_notice",
        override var label: String = "select_notice",
        pageType: String
    ) : PhoneValidationEvent(category, action, label, pageType)

    /**
     * The fields are var, so an event's strings can be reassigned after it is created.
     */
    class CloseModal(
        override var category: String = "phone_verification",
        override var action: String = "close_modal",
        override var label: String = "close_modal",
        pageType: String
    ) : PhoneValidationEvent(category, action, label, pageType)
}
