/*
 * Draws a full-width tappable row for deleting the account, with a semibold label on the left and
 * a right-arrow icon on the right. Any tap on the row is passed to the caller's onClick. A preview
 * function renders the row inside the app theme with a click that does nothing.
 */
package ro.pelvibex.app.ui.account.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun DeleteAccountComponent(onClick: () -> Unit) {
    // SpaceBetween pushes the label and the icon to opposite ends. The row aligns its children to
    // the top, so the label overrides this to center itself vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.delete_account),
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterVertically),
            color = colorResource(id = R.color.dark_gray),
            textAlign = TextAlign.Start,
            style = freshTypography.subtitle1.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
        // Padding comes after wrapContentSize, so it adds space around the icon and counts toward
        // the row's wrapped height.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right_gray),
            contentDescription = "Next",
            modifier = Modifier
                .wrapContentSize()
                .padding(Padding),
            tint = PelvibexTheme.colors.semiGray
        )
    }
}

@Preview
@Composable
fun DeleteAccountComponentPreview() {
    // The icon tint reads PelvibexTheme.colors, so the preview must be wrapped in the theme.
    PelvibexTheme {
        // An empty onClick keeps the preview free of side effects.
        DeleteAccountComponent(onClick = {})
    }
}
