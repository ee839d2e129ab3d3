/*
 * Exposes the PDF browser's only navigation action, to the write-storage permission dialog, as a
 * NavDirections value.
 */
package ro.pelvibex.app.ui.common.browser

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class PdfDownloadBrowserDirections private constructor() {
  companion object {
    fun actionFragmentBrowserToWriteStoragePermissionDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentBrowser_to_writeStoragePermissionDialog)
  }
}
