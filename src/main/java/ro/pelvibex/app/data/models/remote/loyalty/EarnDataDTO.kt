/*
 * Wraps one non-null integer total, which EarnDTO holds as its data field.
 */
package ro.pelvibex.app.data.models.remote.loyalty

data class EarnDataDTO(val total: Int)
