/*
 * Wraps one non-null ImageUrlDTO under the mobile property.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class MobileImageDTO(
    val mobile: ImageUrlDTO
)
