/*
 * Groups header, body, text box, button and post-action models into one immutable value.
 */
package ro.pelvibex.app.data.models.local.phone.validation

data class VerifyPhoneNumberDto(
    val header: HeaderDto,
    val body: BodyDto,
    val textBox: TextBoxDto,
    val button: ButtonDto,
    val postAction: PostActionDto
)
