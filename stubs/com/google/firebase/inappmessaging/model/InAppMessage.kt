// Stand-in for Firebase In-App Messaging's InAppMessage (com.google.firebase:firebase-inappmessaging),
// which Maven Central does not serve. Used as a type only.
package com.google.firebase.inappmessaging.model

class InAppMessage
