/*
 * Draws a one-line search prompt: a search icon beside placeholder text. Only a tap on the text
 * calls the caller's action; the icon does not respond to taps. The row shows fixed text rather
 * than a text field, so it takes no typed input.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun SearchView(modifier: Modifier, onClickAction: (() ->  Unit)) {
    // The caller's modifier comes first, so its settings are applied before the row is stretched
    // to full width.
    val contentModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()

    Row(
        modifier = contentModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Color.Unspecified as the tint keeps the drawable's own colors instead of recoloring it.
        Icon(
            painter = painterResource(id = R.drawable.ic_search_green),
            contentDescription = "search icon",
            modifier = Modifier
                .padding(HalfPadding)
                .weight(0.1f),
            tint = Color.Unspecified
        )
        // Weights 0.9 and 0.1 split the row's width nine to one, padding included, so a 400dp row
        // gives the text 360dp and the icon 40dp. Clickable comes after padding, so the tap area
        // is only the inner region.
        val textModifier = Modifier
            .padding(HalfPadding)
            .weight(0.9f)
            .clickable { onClickAction() }

        Text(
            text = stringResource(id = R.string.placeholder_search_products),
            modifier = textModifier,
            color = colorResource(id = R.color.subtle_dark_gray),
            style = freshTypography.subtitle1
        )
    }
}

@Preview
@Composable
fun SearchViewPreview() {
    PelvibexTheme {
        // A bare Modifier and an empty lambda render the default look, with a tap that does
        // nothing.
        SearchView(modifier = Modifier, onClickAction = {})
    }
}
