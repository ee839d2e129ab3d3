/*
 * Draws the back-arrow icon in the theme's primary color for the checkout toolbar. Its click
 * handler is the empty NoOpBackClick, so tapping it does nothing.
 */
package ro.pelvibex.app.ui.add2order.checkout

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme

internal val BackIconLambda = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = "back icon",
        tint = PelvibexTheme.colors.primary,
        modifier = Modifier.clickable(onClick = NoOpBackClick)
    )
}
