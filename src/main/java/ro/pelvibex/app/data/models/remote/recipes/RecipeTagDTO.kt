/*
 * Describes a tag by its numeric id, its label and its slug.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class RecipeTagDTO(val id: Int, val label: String, val slug: String)
