// Stand-in for Salesforce Marketing Cloud's PushMessageManager
// (com.salesforce.marketingcloud:marketingcloudsdk), which Maven Central does not serve. It keeps
// nothing and shows nothing.
package com.salesforce.marketingcloud.messages.push

import com.google.firebase.messaging.RemoteMessage

class PushMessageManager internal constructor() {

    fun setPushToken(token: String) {}

    fun handleMessage(message: RemoteMessage) {}

    companion object {
        /**
         * This stand-in's rule: a push is Marketing Cloud's when its data carries the key "_sid"
         * with the value "SFMC". Any other push is the app's own.
         */
        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage): Boolean = message.data["_sid"] == "SFMC"
    }
}
