/*
 * Wraps a single Mobile value as an image model.
 */
package ro.pelvibex.app.data.models.local.recipes

data class ImageModel(
    val mobile: Mobile
)
