package ro.pelvibex.app.ui.vouchers

import androidx.compose.runtime.Composable

/**
 * The private constructor means instance is the only MyVouchersLambda2; it draws nothing.
 */
internal class MyVouchersLambda2 private constructor() {

    @Composable
    fun Content() {
    }

    companion object {
        val instance = MyVouchersLambda2()
    }
}
