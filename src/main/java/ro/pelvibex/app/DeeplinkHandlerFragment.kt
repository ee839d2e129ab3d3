/*
 * Base fragment that passes deep-link URLs on to its host when the host context implements
 * HandleDeepLinkListener. Without such a host, or for a null URL, handleDeeplink does nothing.
 */
package ro.pelvibex.app

import android.content.Context

import ro.pelvibex.app.structure.HandleDeepLinkListener
import ro.pelvibex.app.ui.ABTestBaseFragment

open class DeeplinkHandlerFragment : ABTestBaseFragment() {

    private var deepLinkListener: HandleDeepLinkListener? = null

    fun handleDeeplink(url: String?) {
        deepLinkListener?.handleDeepLinking(url ?: return)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HandleDeepLinkListener) {
            deepLinkListener = context
        }
    }
}
