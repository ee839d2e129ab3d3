/*
 * Shows the tips drawable tinted muted gray.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme

/**
 * Its content description is a fixed literal, not a string resource, so every locale gets the same
 * text.
 */
@Composable
fun TipsIconContent() = Icon(
    painter = painterResource(id = R.drawable.ic_tips),
    contentDescription = "payment info icon",
    tint = PelvibexTheme.colors.semiGray
)
