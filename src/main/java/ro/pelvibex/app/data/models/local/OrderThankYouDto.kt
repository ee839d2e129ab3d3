/*
 * Bundles five nullable strings: content URL and type, action URL and text, HTML description.
 */
package ro.pelvibex.app.data.models.local

data class OrderThankYouDto(
        val contentUrl: String?,
        val contentType: String?,
        val actionUrl: String?,
        val actionText: String?,
        val descriptionHTML: String?
)
