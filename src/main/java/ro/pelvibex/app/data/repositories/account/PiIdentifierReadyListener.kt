/*
 * Once the Marketing Cloud push module is ready, sets the stored identifier as the analytics PI
 * identifier.
 */
package ro.pelvibex.app.data.repositories.account

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class PiIdentifierReadyListener(private val identifier: String) : PushModuleReadyListener {

    override fun ready(piModule: PushModuleInterface) {
        piModule.analyticsManager.setPiIdentifier(identifier)
    }
}
