/*
 * Shows a login page in a WebView and hands the outcome back to the caller as the activity result.
 * getStartIntent puts the start URL in an extra, and onCreate reads it back. onCreate then
 * installs a client that checks each navigation for the callback address, and clears all cookies
 * before loading anything; CookieClearedCallback does the first load. When the callback address is
 * reached, the code taken from that URL is returned with RESULT_OK and the activity finishes.
 * Closing from the toolbar, or pressing back with no earlier page, returns RESULT_CANCELED with an
 * error_code extra instead.
 */
package ro.calmero.auth.internal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import ro.calmero.auth.R
import ro.calmero.auth.internal.helper.getCodeFrom

class WebviewLoginActivity : AppCompatActivity() {

    companion object {
        private const val CALLBACK_URL = "https://auth.example/android-sdk/callback"
        const val KEY_START_URL = "keyStartUrl"

        fun getStartIntent(context: Context, url: String): Intent {
            return Intent(context, WebviewLoginActivity::class.java).apply {
                putExtra(KEY_START_URL, url)
            }
        }
    }

    private fun setErrorResult() {
        val data = Intent()
        data.putExtra("error_code", 200)
        setResult(Activity.RESULT_CANCELED, data)
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webviewLogin)
        // Back first steps through the WebView history, and it cancels and closes only when no
        // earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            setErrorResult()
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_login)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_action_close)
            setDisplayHomeAsUpEnabled(true)
            title = null
        }

        val url = intent.extras?.getString(KEY_START_URL) ?: ""
        val webView: WebView = findViewById(R.id.webviewLogin)
        val webViewSettings = webView.settings

        val activity = this

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                val requestUrl = request.url.toString()

                // This is a substring match, so the callback address still matches with any query
                // string after it, such as the one getCodeFrom reads.
                if (requestUrl.contains(CALLBACK_URL)) {
                    val result = getCodeFrom(requestUrl)
                    val data = Intent()
                    data.putExtra("result_code", result)
                    setResult(RESULT_OK, data)
                    finish()
                }

                // Even after finish(), the default result returns false, so the WebView goes on to
                // load the callback request itself.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        webViewSettings.javaScriptEnabled = true
        webViewSettings.setSupportMultipleWindows(false)

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // Loading starts only in the callback, so the login page opens after the old cookies have
        // been removed.
        CookieManager.getInstance().removeAllCookies(CookieClearedCallback(webView, activity, url))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                setErrorResult()
                finish()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
