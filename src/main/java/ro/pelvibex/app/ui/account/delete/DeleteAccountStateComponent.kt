/*
 * Renders the screen shown after an account deletion attempt, driven by a
 * DeleteAccountState.DeleteResult and one action callback. The result's title, icon, description
 * and button label fill a full-screen column. The button only forwards clicks to onAction, so the
 * caller decides what happens next.
 */
package ro.pelvibex.app.ui.account.delete

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.alwaysWhite
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun DeleteAccountResultStateComponent(
    state: DeleteAccountState.DeleteResult,
    onAction: () -> Unit
) {
    // SpaceBetween with two children pushes the text block to the top and the button to the bottom
    // edge, inside the 16dp padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // This column centres its children horizontally, but the title still reads left-aligned
        // because it fills the width and uses TextAlign.Start.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = state.title,
                style = freshTypography.body1.copy(fontWeight = FontWeight.SemiBold),
                color = PelvibexTheme.colors.darkGray,
                textAlign = TextAlign.Start
            )
            Spacer(Modifier.height(20.dp))
            // The tint signals the outcome: the primary colour when isSuccess is true, light red
            // otherwise, while the content description stays the same for both outcomes.
            Icon(
                painter = painterResource(id = state.iconResId),
                contentDescription = "delete acccount success icon",
                modifier = Modifier.size(118.dp),
                tint = if (state.isSuccess) PelvibexTheme.colors.primary else PelvibexTheme.colors.lightRed
            )
            Spacer(Modifier.height(20.dp))
            // This text neither fills the width nor sets an alignment, so the inner column centres
            // its block horizontally.
            Text(
                text = state.description,
                style = freshTypography.body1.copy(fontWeight = FontWeight.Medium),
                color = PelvibexTheme.colors.semiGray
            )
        }

        // Background and border share the primary colour, so the 1dp border blends into the fill.
        PrimaryButton(
            text = state.textButton,
            textStyle = freshTypography.h6,
            onClick = onAction,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PelvibexTheme.colors.primary,
                contentColor = alwaysWhite
            ),
            border = BorderStroke(
                width = 1.dp,
                color = PelvibexTheme.colors.primary
            ),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
    }
}
