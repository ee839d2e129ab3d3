/*
 * Exposes the browser screen's single outgoing navigation action, which leads to the write-storage
 * permission dialog; it takes no arguments, so the returned directions hold only the action id.
 */
package ro.pelvibex.app.ui.common.browser

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

@StabilityInferred(parameters = 0)
class BrowserFragmentDirections private constructor() {
  public companion object {
    public fun actionFragmentBrowserToWriteStoragePermissionDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentBrowser_to_writeStoragePermissionDialog)
  }
}
