// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which Maven
// Central does not serve: the Firebase.inAppMessaging extension and the calls the app makes on it.
// It accepts every call and shows no message, so no click listener is ever called.
package com.google.firebase.inappmessaging

import com.google.firebase.Firebase

class FirebaseInAppMessaging internal constructor() {

    fun triggerEvent(eventName: String) {}

    fun addClickListener(listener: FirebaseInAppMessagingClickListener) {}

    fun removeClickListener(listener: FirebaseInAppMessagingClickListener) {}
}

private val instance = FirebaseInAppMessaging()

val Firebase.inAppMessaging: FirebaseInAppMessaging
    get() = instance
