/*
 * Holds an id with non-null title and description text.
 */
package ro.pelvibex.app.data.models.local.recipes

data class SeoData(
    val id: Int,
    val title: String,
    val description: String,
)
