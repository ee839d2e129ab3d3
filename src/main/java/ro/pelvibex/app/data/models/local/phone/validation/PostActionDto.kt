/*
 * Immutable, non-parcelable pair of strings named validateLater and resendCode.
 */
package ro.pelvibex.app.data.models.local.phone.validation

data class PostActionDto(
    val validateLater: String,
    val resendCode: String
)
