package ro.pelvibex.app.ui.phone.validation

import ro.pelvibex.app.data.models.local.phone.validation.VerifyPhoneNumberDto

/**
 * Edit mode shows the modify header, drops the validate-later option and omits the current phone
 * number.
 */
fun VerifyPhoneNumberDto.asPhoneUiTexts(isEditMode: Boolean, hideDismiss: Boolean, phoneNumber: String?): UITexts =
    UITexts(
        if (isEditMode) header.modify else header.validate,
        body.validate,
        button.send,
        // No "validate later" option in edit mode or when dismissing is hidden
        if (!isEditMode && !hideDismiss) postAction.validateLater else null,
        if (isEditMode) null else phoneNumber
    )

/**
 * Texts for the SMS code step, with resend code in the post-action slot.
 */
fun VerifyPhoneNumberDto.asSMSUiTexts(): UITexts =
    UITexts(
        header.smsCode,
        body.smsCode,
        button.confirm,
        postAction.resendCode
    )
