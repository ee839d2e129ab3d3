/*
 * Shows the delete-account confirmation component with an Init state whose title, description,
 * bullet list and button text all come from string resources.
 */
package ro.pelvibex.app.ui.account.delete

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource

import ro.pelvibex.app.R

/**
 * The string-array resource comes back as an Array, so toList converts it into the list given as
 * bulletItems; every resource is read again on each recomposition.
 */
@Composable
fun DeleteAccountConfirmContent() = DeleteAccountConfirmComponent(
    state = DeleteAccountState.Init(
        title = stringResource(R.string.delete_account_confirm_title),
        description = stringResource(R.string.delete_account_confirm_description),
        bulletItems = stringArrayResource(R.array.delete_account_confirm_description_bulletItems).toList(),
        textButton = stringResource(R.string.delete_account_confirm_button)
    ),
    onAction = { },
    onDismiss = { }
)
