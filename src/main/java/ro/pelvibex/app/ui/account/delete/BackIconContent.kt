/*
 * Renders the back drawable as an icon tinted with the theme's primary colour, with no click
 * handling of its own.
 */
package ro.pelvibex.app.ui.account.delete

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme

/**
 * The "Back" content description is what screen readers announce.
 */
@Composable
fun BackIconContent() = Icon(
    painterResource(R.drawable.ic_back),
    contentDescription = "Back",
    tint = PelvibexTheme.colors.primary
)
