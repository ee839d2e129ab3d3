package ro.pelvibex.app.data.models.local

/**
 * A homepage shortcut button. count is shown as a badge only when above zero.
 */
data class Icon(
    val title: String,
    val iconPng: String?,
    val count: Int?,
    val url: String
)
