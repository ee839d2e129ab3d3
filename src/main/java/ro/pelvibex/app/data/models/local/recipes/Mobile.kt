/*
 * Immutable value holding one url string, which may be null.
 */
package ro.pelvibex.app.data.models.local.recipes

data class Mobile(
    val url: String?
)
