/*
 * Renders an age-confirmation row for the order flow: a checkbox-style icon on the left and,
 * beside it, a label and an explanatory note taken from string resources. The component keeps no
 * state of its own. The caller passes checked and hasError, gets clicks through onChange, and must
 * recompose with a new checked value for the icon to change. When hasError is true, both texts
 * switch to the theme's red.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun AgeValidationComponent(
    modifier: Modifier,
    checked: Boolean,
    hasError: Boolean,
    onChange: (Boolean) -> Unit
) {
    // The outer Box only carries the caller's modifier and pins the row to the top-left corner.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is the only clickable part, so tapping the label or the note does nothing.
            // The drawable is picked from checked on each recomposition.
            Image(
                painter = painterResource(id = if (checked) R.drawable.ic_checkbox_square_checked else R.drawable.ic_checkbox_square_unchecked),
                contentDescription = "item check icon",
                modifier = Modifier
                    .size(34.dp)
                    .weight(0.1f)
                    .padding(top = 10.dp)
                    .clickable {
                        // The callback receives checked as it stood when this composition ran.
                        onChange(checked)
                    }
            )

            // The weights 0.1 and 0.9 split the row's available width between the icon and this
            // column in a 1:9 ratio.
            Column(
                modifier = Modifier
                    .weight(0.9f)
                    .padding(start = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label is normally darkGray and the note beneath it semiGray; on error, red
                // replaces both.
                Text(
                    text = stringResource(id = R.string.label_age_validation),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 8.dp),
                    color = if (hasError) PelvibexTheme.colors.red else PelvibexTheme.colors.darkGray,
                    style = freshTypography.body2,
                )

                Text(
                    text = stringResource(id = R.string.info_age_validation),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 4.dp),
                    color = if (hasError) PelvibexTheme.colors.red else PelvibexTheme.colors.semiGray,
                    style = freshTypography.caption,
                )
            }
        }
    }
}

@Suppress("UNUSED")
@Composable
private fun AgeValidationPreview() = PelvibexTheme {
    // The preview shows the checked icon with both texts in the error red, and its empty lambda
    // ignores clicks.
    AgeValidationComponent(modifier = Modifier.fillMaxWidth(), checked = true, hasError = true) {}
}
