/*
 * Composable holder that renders each SnackbarData with Material's default Snackbar. Text, the
 * optional action and dismissal all come from the data passed in, with no styling of its own.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

/**
 * The private constructor means instance is the only MyVouchersSnackbarLambda; it shows each
 * snackbar with the default Snackbar.
 */
internal class MyVouchersSnackbarLambda private constructor() {

    @Composable
    fun Content(snackbarData: SnackbarData) {
        Snackbar(snackbarData = snackbarData)
    }

    companion object {
        val instance = MyVouchersSnackbarLambda()
    }
}
