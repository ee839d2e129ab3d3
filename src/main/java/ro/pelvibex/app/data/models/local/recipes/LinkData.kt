package ro.pelvibex.app.data.models.local.recipes

/**
 * Constructor order is title, then url; callers pass them by position.
 */
data class LinkData(
    val title: String,
    val url: String
)
