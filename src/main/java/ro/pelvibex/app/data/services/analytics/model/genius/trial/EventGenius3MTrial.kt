/*
 * Models Genius 3M trial analytics events as a sealed family. Its four subclasses preset the
 * category, action and label, so callers pass only the page type.
 */
package ro.pelvibex.app.data.services.analytics.model.genius.trial

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent
import ro.pelvibex.app.data.services.analytics.model.IEvent

/**
 * Sealed, so a when over its subclasses is exhaustive. Category, action and label are overridden
 * in each subclass, so reads through the base type return the subclass fields.
 */
sealed class EventGenius3MTrial(open var category: String, open var action: String, open var label: String, var pageType: String) : IEvent, FirebaseEvent {

    /**
     * All four subclasses default the category to genius_3m and use one string for both action and
     * label.
     */
    class EventGenius3MTrialActivate(
        override var category: String = "genius_3m",
        override var action: String = "activate_trial",
        override var label: String = "activate_trial",
        pageType: String
    ) : EventGenius3MTrial(category, action, label, pageType)

    class EventGenius3MTrialNoticeSelected(
        override var category: String = "genius_3m",
        override var action: String = "select_notice",
        override var label: String = "select_notice",
        pageType: String
    ) : EventGenius3MTrial(category, action, label, pageType)

    class EventGenius3MTrialSuccess(
        override var category: String = "genius_3m",
        override var action: String = "success_view_more",
        override var label: String = "success_view_more",
        pageType: String
    ) : EventGenius3MTrial(category, action, label, pageType)

    /**
     * Any default can still be replaced by passing a named argument, but pageType has no default.
     */
    class EventGenius3MTrialCloseModal(
        override var category: String = "genius_3m",
        override var action: String = "close_modal",
        override var label: String = "close_modal",
        pageType: String
    ) : EventGenius3MTrial(category, action, label, pageType)
}
