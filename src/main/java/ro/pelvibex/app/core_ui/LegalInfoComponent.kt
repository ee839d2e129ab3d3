/*
 * Draws one underlined gray caption of legal text and passes taps to the caller; it keeps no state
 * of its own.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun LegalInfoComponent(
    onTextClicked: () -> Unit,
) {
    // The start arrangement keeps the caption at the left edge when the parent is wider than the
    // text.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The click modifier is on the Text, not the Row, so only the text's own bounds respond to
        // taps.
        Text(
            text = stringResource(id = R.string.company_info),
            modifier = Modifier.clickable(onClick = onTextClicked),
            color = colorResource(id = R.color.semi_gray),
            style = freshTypography.caption,
            textDecoration = TextDecoration.Underline,
        )
    }
}
