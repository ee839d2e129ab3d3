package ro.pelvibex.app.ui.browser

import android.net.Uri

/**
 * Navigation events the browser view model emits: SendEmail and ToGenius3M.
 */
sealed class NavWebView {
    class SendEmail(val uri: Uri) : NavWebView()

    object ToGenius3M : NavWebView()
}
