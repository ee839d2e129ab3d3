// Stand-in for Salesforce Marketing Cloud's SFMCSdk (com.salesforce.marketingcloud:marketingcloudsdk),
// which Maven Central does not serve. requestSdk and mp run their blocks at once with objects that
// accept every call and send nothing.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.analytics.AnalyticsManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

class SFMCSdk private constructor() {

    val identity = Identity()

    private val pushModule = object : PushModuleInterface {
        override val analyticsManager = AnalyticsManager()
        override val pushMessageManager = PushMessageManager()
        override val registrationManager = RegistrationManager()
    }

    fun mp(block: (PushModuleInterface) -> Unit) {
        block(pushModule)
    }

    class Identity internal constructor() {
        fun setProfileId(profileId: String) {}
    }

    companion object {
        private val instance = SFMCSdk()

        @JvmStatic
        fun requestSdk(block: (SFMCSdk) -> Unit) {
            block(instance)
        }
    }
}
