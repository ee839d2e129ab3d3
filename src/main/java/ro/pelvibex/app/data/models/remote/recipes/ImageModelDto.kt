/*
 * Wraps a single MobileDTO under the field named mobile, adding nothing else.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class ImageModelDto(
    val mobile: MobileDTO,
)
