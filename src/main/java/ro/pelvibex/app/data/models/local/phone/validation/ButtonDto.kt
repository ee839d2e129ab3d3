/*
 * Two button strings, send and confirm; equality compares both by value.
 */
package ro.pelvibex.app.data.models.local.phone.validation

data class ButtonDto(
    val send: String,
    val confirm: String
)
