package ro.pelvibex.app.ui.more

/**
 * A null title or disclaimer leaves the text already shown unchanged.
 */
data class ShowNewsletterUI(
    val isVisible: Boolean,
    val isSubscribed: Boolean,
    val title: String? = null,
    val disclaimer: String? = null
)
