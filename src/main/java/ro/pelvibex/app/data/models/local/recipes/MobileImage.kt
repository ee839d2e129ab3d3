/*
 * Immutable value wrapping one non-null ImageUrl exposed as the mobile property.
 */
package ro.pelvibex.app.data.models.local.recipes

data class MobileImage (
    val mobile: ImageUrl
)
