/*
 * Scrolls the product image list to the position stored in a result bundle under the request key.
 */
package ro.pelvibex.app.ui.products.page

import android.os.Bundle

class ScrollToImageResultListener(
    private val fragment: ProductPageFragment
) {
    fun scrollProductImage(requestKey: String, bundle: Bundle) {
        // -1 marks an absent key: an empty bundle returns -1, so no scroll happens.
        val imagePosition = bundle.getInt(requestKey, -1)
        if (imagePosition == -1) return
        fragment.binding.rvProductImage.scrollToPosition(imagePosition)
    }
}
