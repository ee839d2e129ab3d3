/*
 * Groups an image URL, a title and a description into one immutable value.
 */
package ro.pelvibex.app.data.models.local.loyalty.freshclub

data class AboutFreshclub(
    val imageUrl: String,
    val title : String,
    val description : String
)
