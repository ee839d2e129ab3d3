/*
 * Renders the account-deletion confirmation flow in Compose. The screen collects the view model's
 * deletion state and passes it, with the view model's delete and dismiss handlers, into a themed
 * scaffold. The scaffold's top bar always offers a dismiss icon, while its body switches on the
 * state. An Init state shows the title, description, bulleted list and confirm button; a
 * DeleteResult state hands off to a result component; any other state leaves the body empty.
 * BulletList lays out each string as a fixed-width bullet glyph beside wrapping text.
 */
package ro.pelvibex.app.ui.account.delete

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.alwaysWhite
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun DeleteAccountConfirmScreen(
    viewModel: DeleteAccountConfirmViewModel
) {
    // collectAsState recomposes the screen whenever the view model emits a new state, so the body
    // moves from confirmation to result without extra wiring.
    val deleteAccountState by viewModel.deleteAccountState.collectAsState()

    PelvibexTheme {
        DeleteAccountConfirmComponent(
            state = deleteAccountState,
            onAction = viewModel::deleteAccount,
            onDismiss = viewModel::onDismiss
        )
    }
}

@Composable
fun DeleteAccountConfirmComponent(
    state: DeleteAccountState,
    onAction: () -> Unit,
    onDismiss: () -> Unit
) {
    // Two overloads share this name and are told apart by their parameters: this one takes the
    // whole state plus both callbacks and owns the top bar, while the other draws only the Init
    // body.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = onDismiss,
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_cancel),
                                contentDescription = null
                            )
                        }
                    )
                },
                backgroundColor = PelvibexTheme.colors.background
            )
        }, content = { _ ->
            when (state) {
                is DeleteAccountState.Init -> {
                    // The smart cast narrows state to Init, so this call resolves to the
                    // two-argument overload below instead of calling this function again.
                    DeleteAccountConfirmComponent(state, onAction)
                }

                is DeleteAccountState.DeleteResult -> {
                    // The result view receives onDismiss rather than onAction, so from that state
                    // the user can only close the flow.
                    DeleteAccountResultStateComponent(state, onDismiss)
                }

                else -> {
                    /* DO NOTHING */
                }
            }
        }
    )
}

@Composable
fun DeleteAccountConfirmComponent(
    state: DeleteAccountState.Init,
    onAction: () -> Unit
){
    // SpaceBetween keeps the text block at the top and pushes the confirm button to the bottom of
    // the full-size column.
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = state.title,
                color = PelvibexTheme.colors.darkGray,
                style = freshTypography.body1.copy(fontWeight = FontWeight.SemiBold)
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = state.description,
                color = PelvibexTheme.colors.semiGray,
                style = freshTypography.body1.copy(fontWeight = FontWeight.Medium)
            )

            Spacer(modifier = Modifier.height(8.dp))

            BulletList(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                style = freshTypography.body1.copy(
                    color = PelvibexTheme.colors.semiGray,
                    fontWeight = FontWeight.Medium
                ),
                items = state.bulletItems
            )
        }

        // Tapping the button calls onAction, which the screen wires to deleteAccount. The fill and
        // the 1dp border both use the primary color, so the outline blends into the background.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            text = state.textButton,
            onClick = onAction,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PelvibexTheme.colors.primary,
                contentColor = alwaysWhite
            ),
            textStyle = freshTypography.h6,
            border = BorderStroke(1.dp, PelvibexTheme.colors.primary)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun DeleteAccountConfirmPreview(){
    PelvibexTheme{ }
}

@Composable
fun BulletList(
    modifier: Modifier = Modifier,
    style: TextStyle,
    bulletWidth: Dp = 20.dp,
    spacing: Dp = 0.dp,
    topSpacing: Dp = 16.dp,
    items: List<String>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every item, including the first, is preceded by topSpacing. With the default 16dp, a
        // three-item list gets 48dp of gaps in total, one above each row.
        items.forEach { item ->
            Spacer(modifier = Modifier.height(topSpacing))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The bullet sits centered in a fixed bulletWidth slot, and weight(1f) gives the
                // item text all remaining row width, so wrapped lines stay aligned to the right of
                // the bullet.
                Text(
                    text = "\u2022",
                    modifier = Modifier.width(bulletWidth),
                    style = style.copy(textAlign = TextAlign.Center)
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = item,
                    style = style
                )
            }
            // Extra spacing is added only when it is positive and the item is not the last one.
            // With the default 0dp nothing is added; with 4dp on three items, 8dp is added in
            // total.
            if (spacing > 0.dp && item != items.last()) {
                Spacer(modifier = Modifier.height(spacing))
            }
        }
    }
}
