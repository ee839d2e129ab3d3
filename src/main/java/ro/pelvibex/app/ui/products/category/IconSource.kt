/*
 * Icon reference whose value prefers the URL, then the drawable id, then a placeholder.
 */
package ro.pelvibex.app.ui.products.category

import ro.pelvibex.app.R

data class IconSource(
    val iconDrawable: Int? = null,
    val iconUrl: String? = null
) {
    val value: Any get() = iconUrl ?: iconDrawable ?: R.drawable.ic_placeholder
}
