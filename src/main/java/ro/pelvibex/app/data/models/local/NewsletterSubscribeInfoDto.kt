/*
 * Holds a title and a disclaimer text as plain strings.
 */
package ro.pelvibex.app.data.models.local

data class NewsletterSubscribeInfoDto(
    val title: String,
    val disclaimer: String,
)
