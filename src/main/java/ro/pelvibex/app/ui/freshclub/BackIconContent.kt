/*
 * Builds the toolbar's back icon as a composable lambda, tinted with the theme's primary color,
 * whose click runs backAction and so calls the given view model's onBack.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme

/**
 * backAction is called during composition, so each composition of this lambda builds a new click
 * callback.
 */
internal fun backIconContent(viewModel: FreshClubViewModel): @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = "back icon",
        modifier = Modifier.clickable(onClick = backAction(viewModel)),
        tint = PelvibexTheme.colors.primary
    )
}
