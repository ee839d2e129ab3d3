/*
 * Display data for one tag, with all four fields required and non-null.
 */
package ro.pelvibex.app.core_ui.product.data

data class TagUI(
    val text: String,
    val iconUrl: String,
    val backgroundColor: String,
    val textColor: String
)
