/*
 * Shows the "my benefits" heading as one centered line across the full width, styled with the h5
 * text style and the theme's dark gray.
 */
package ro.pelvibex.app.ui.benefits

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun BenefitsTitleComposable() {
    // stringResource resolves the text during composition, so it follows the current locale.
    Text(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        text = stringResource(R.string.my_benefits),
        style = freshTypography.h5,
        color = PelvibexTheme.colors.darkGray,
        textAlign = TextAlign.Center
    )
}
