/*
 * Holds two unit name strings and spend data, plus a disabled flag that may be null.
 */
package ro.pelvibex.app.data.models.remote.loyalty

data class FreshPointsDataDTO(
    val unitName: String,
    val unitsName: String,
    val spend: SpendFreshPointsDTO,
    val disabled: Boolean?
)
