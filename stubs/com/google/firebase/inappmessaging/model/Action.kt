// Stand-in for Firebase In-App Messaging's Action (com.google.firebase:firebase-inappmessaging), which
// Maven Central does not serve. Holds the URL a clicked message opens.
package com.google.firebase.inappmessaging.model

class Action(val actionUrl: String?)
