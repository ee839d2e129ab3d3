/*
 * Navigation targets BrowserViewModel posts; download and share carry its file URL.
 */
package ro.pelvibex.app.ui.common.browser

sealed class NavBrowser{
    class ToDownloadBtn(val url: String): NavBrowser()

    object ToPermissionInfo: NavBrowser()

    class ToShareBtn(val url: String): NavBrowser()


}
