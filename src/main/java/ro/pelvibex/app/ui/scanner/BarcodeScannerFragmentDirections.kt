/*
 * Builds the navigation from the scanner to the product page. The action id is paired with an
 * argument bundle that carries the slug under the key "slug".
 */
package ro.pelvibex.app.ui.scanner

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class BarcodeScannerFragmentDirections private constructor() {
  private data class ScannerToProductPageAction(
    private val slug: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_scanner_to_productPage

    /**
     * A new Bundle is built on each read, so callers never share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
      }

    override fun toString(): String = "ActionScannerToProductPage(slug=" + slug + ")"
  }

  companion object {
    /**
     * The only way to create the action, because the outer constructor is private.
     */
    public fun actionScannerToProductPage(slug: String): NavDirections =
        ScannerToProductPageAction(slug)
  }
}
