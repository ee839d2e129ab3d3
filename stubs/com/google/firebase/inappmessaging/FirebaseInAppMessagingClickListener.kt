// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingClickListener
// (com.google.firebase:firebase-inappmessaging), which Maven Central does not serve.
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

interface FirebaseInAppMessagingClickListener {
    fun messageClicked(inAppMessage: InAppMessage, action: Action)
}
