/*
 * Wraps one image url string for the recipe models.
 */
package ro.pelvibex.app.data.models.local.recipes

data class ImageUrl(
    val url: String
)
