/*
 * Screen texts; the second button label and phone number default to null.
 */
package ro.pelvibex.app.ui.phone.validation

data class UITexts(
    val title: String,
    val description: String,
    val mainActionTextButton: String,
    val secondActionTextButton: String? = null,
    val phoneNumber: String? = null
)
