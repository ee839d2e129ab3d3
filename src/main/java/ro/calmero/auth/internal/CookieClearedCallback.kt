/*
 * After cookies are cleared, loads the stored URL into the WebView, whatever the removal result.
 */
package ro.calmero.auth.internal

import android.webkit.ValueCallback
import android.webkit.WebView

internal class CookieClearedCallback (
    private val webView: WebView,
    activity: WebviewLoginActivity,
    private val url: String
) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        webView.loadUrl(url)
    }
}
