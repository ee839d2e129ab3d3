/*
 * Draws the R.drawable.ic_freshpoints image from this module's resources, with no modifier, so it
 * gets no explicit size or padding.
 */
package ro.pelvibex.app.core_ui.freshpoints

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ro.pelvibex.app.core_ui.R

internal object RedeemFreshPointsIconContent {
    @Composable
    fun renderContent() {
        Image(painter = painterResource(id = R.drawable.ic_freshpoints), contentDescription = "")
    }
}
