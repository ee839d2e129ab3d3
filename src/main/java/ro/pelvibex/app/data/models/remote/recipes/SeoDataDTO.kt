/*
 * Holds a numeric id with a title string and a description string.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class SeoDataDTO(val id: Int, val title: String, val description: String)
