// Stand-in for Salesforce Marketing Cloud's PushModuleInterface
// (com.salesforce.marketingcloud:marketingcloudsdk), which Maven Central does not serve.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.analytics.AnalyticsManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager

interface PushModuleInterface {
    val analyticsManager: AnalyticsManager
    val pushMessageManager: PushMessageManager
    val registrationManager: RegistrationManager
}
