/*
 * Describes a positioned banner with an image, a URL and an optional name.
 */
package ro.pelvibex.app.data.models.local

data class Banner (
    val type: String,
    val position: Int,
    val image: SimpleImage,
    val url: String,
    val name: String?
)
