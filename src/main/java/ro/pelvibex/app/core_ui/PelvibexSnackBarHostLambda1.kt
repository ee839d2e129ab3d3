/*
 * Supplies a composable that draws the ic_close vector drawable as an Icon labelled "Dismiss" for
 * accessibility services.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ro.pelvibex.app.core_ui.style.lightColors

internal object PelvibexSnackBarHostLambda1 {
    val `instance`: @Composable (() -> Unit) = @Composable {
        // The tint is read straight from lightColors rather than from a theme lookup.
        Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_close), contentDescription =
                "Dismiss", tint = lightColors.white)
    }
}
