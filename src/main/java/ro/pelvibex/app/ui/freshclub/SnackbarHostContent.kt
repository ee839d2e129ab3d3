/*
 * Builds the screen's snackbar host slot. It renders PelvibexSnackBarHost at full width with
 * horizontal L padding, and passes the light green color resource, white from lightColors and
 * body2 text made bold.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.PelvibexSnackBarHost
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors

/**
 * The host state passed on comes from the captured scaffoldState, so snackbars shown through that
 * scaffold's host state appear here.
 */
internal fun snackbarHostContent(scaffoldState: ScaffoldState): @Composable (SnackbarHostState) -> Unit = {
    PelvibexSnackBarHost(
        Modifier.fillMaxWidth().padding(horizontal = Spacing.L),
        colorResource(R.color.light_green),
        lightColors.white,
        freshTypography.body2.copy(fontWeight = FontWeight.Bold),
        scaffoldState.snackbarHostState
    )
}
