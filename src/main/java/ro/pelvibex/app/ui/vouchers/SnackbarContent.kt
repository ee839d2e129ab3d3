/*
 * Supplies the snackbar host content for a scaffold and shows each queued message as a standard
 * snackbar.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

internal class SnackbarContent(
    private val scaffoldState: ScaffoldState
) {
    @Composable
    operator fun invoke(hostState: SnackbarHostState) {
        // Messages are read from the scaffold state's own snackbar host state.
        SnackbarHost(
            hostState = scaffoldState.snackbarHostState,
            snackbar = { Snackbar(snackbarData = it) }
        )
    }
}
