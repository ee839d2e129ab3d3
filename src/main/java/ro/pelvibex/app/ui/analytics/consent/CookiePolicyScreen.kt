/*
 * Draws the cookie consent sheet in Compose. CookiePolicyScreen collects the view model's state
 * and, once a policy content is present, passes it with the view model's handlers to the stateless
 * CookiePolicy. CookiePolicy lays out a title row with a close icon, the HTML policy text, reject
 * and accept buttons side by side, and a centred settings button. Every user action leaves through
 * a callback, so the sheet holds no state of its own.
 */
package ro.pelvibex.app.ui.analytics.consent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.SpannedTextComponent
import ro.pelvibex.app.core_ui.style.DefaultIconSize
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.alwaysWhite
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.analytics.consent.CookiePolicyContent

/**
 * Recomposes on every state emission; a later switch back to null removes the sheet's content.
 */
@Composable
fun CookiePolicyScreen(viewModel: CookiePolicyViewModel) {
    // Without a policy text from the remote configuration, nothing is drawn.
    val content = viewModel.state.collectAsState().value ?: return
    // The arguments are positional: onViewDetails becomes onSettings, and onViewMoreInfo receives
    // the string of each clicked link.
    CookiePolicy(
        content,
        viewModel::onAccept,
        viewModel::onRefuse,
        viewModel::onViewDetails,
        viewModel::onViewMoreInfo,
        viewModel::onDismiss
    )
}

/**
 * The consent sheet: the policy title and text, whose links go to onLinkClick, accept and reject
 * buttons, and a button to the per-cookie settings.
 */
@Composable
fun CookiePolicy(
    content: CookiePolicyContent,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    onSettings: () -> Unit,
    onLinkClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet applies its own theme, so the colors below resolve the same way in the preview and
    // in any host.
    PelvibexTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PelvibexTheme.colors.background)
                .padding(FullPadding)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 gives the title all the width left after the icon, so a long title
                // wraps instead of pushing the close icon out.
                Text(
                    text = content.title,
                    modifier = Modifier.weight(1f),
                    color = PelvibexTheme.colors.darkGray,
                    style = freshTypography.h6
                )
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "Close icon",
                    modifier = Modifier
                        .size(DefaultIconSize)
                        .clickable { onDismiss() }
                )
            }
            // Links in the HTML are drawn in the primary color, and their clicks go to
            // onLinkClick.
            SpannedTextComponent(
                modifier = Modifier.padding(vertical = Padding),
                htmlText = content.textHtml,
                color = PelvibexTheme.colors.subtleDarkGray,
                linkTextColor = PelvibexTheme.colors.primary,
                clickableText = onLinkClick
            )
            // Both buttons take weight 1 and split the row evenly around a Padding-wide gap;
            // reject uses the secondary background, so accept stands out in the primary color.
            Row(modifier = Modifier.fillMaxWidth()) {
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.label_cookie_reject),
                    onClick = onReject,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = PelvibexTheme.colors.secondary,
                        contentColor = PelvibexTheme.colors.primary
                    ),
                    textStyle = freshTypography.subtitle1
                )
                Spacer(modifier = Modifier.width(Padding))
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.label_cookie_accept),
                    onClick = onAccept,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = PelvibexTheme.colors.primary,
                        contentColor = alwaysWhite
                    ),
                    textStyle = freshTypography.subtitle1
                )
            }
            // The content lambda runs in the button's RowScope, which is passed on as this to
            // drawLabel.
            TextButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = onSettings
            ) {
                CookieDetailsLabelLambda.instance.drawLabel(this)
            }
        }
    }
}

/**
 * The preview draws through CookiePolicyContentLambda and needs no view model.
 */
@Preview
@Composable
private fun CookiePolicyPreview() {
    CookiePolicyContentLambda.instance.drawContent()
}
