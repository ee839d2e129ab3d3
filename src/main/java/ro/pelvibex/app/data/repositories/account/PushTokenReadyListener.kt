/*
 * Hands the stored push token to the Marketing Cloud push message manager once the push module
 * reports that it is ready.
 */
package ro.pelvibex.app.data.repositories.account

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class PushTokenReadyListener(private val token: String) : PushModuleReadyListener {

    override fun ready(it: PushModuleInterface) {
        it.pushMessageManager.setPushToken(token)
    }
}
