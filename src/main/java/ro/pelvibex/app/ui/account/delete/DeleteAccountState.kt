/*
 * Models the two states of the deletion screen: the confirmation prompt with its bullet items,
 * then the outcome with a success flag and a drawable resource id for its icon.
 */
package ro.pelvibex.app.ui.account.delete

import androidx.annotation.DrawableRes

sealed class DeleteAccountState {
    data class Init(
        val title: String,
        val description: String,
        val bulletItems: List<String>,
        val textButton: String
    ) : DeleteAccountState()

    data class DeleteResult(
        val isSuccess: Boolean,
        val title: String,
        val description: String,
        val textButton: String,
        @DrawableRes val iconResId: Int
    ) : DeleteAccountState()
}
