/*
 * Draws the close drawable as a white-tinted icon labelled "Dismiss" for accessibility, for use as
 * button content.
 */
package ro.pelvibex.app.ui.genius.promo

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.alwaysWhite

object DismissIconContent {

    @Composable
    operator fun invoke() {
        // The fixed tint keeps the icon white whatever the theme.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = "Dismiss",
            tint = alwaysWhite
        )
    }
}
