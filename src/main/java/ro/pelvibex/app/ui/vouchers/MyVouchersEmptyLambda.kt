/*
 * Composable holder whose Content() emits no UI, so every user of the shared instance gets an
 * empty slot.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.runtime.Composable

/**
 * The private constructor means instance is the only MyVouchersEmptyLambda; it draws nothing.
 */
internal class MyVouchersEmptyLambda private constructor() {

    @Composable
    fun Content() {
    }

    companion object {
        val instance = MyVouchersEmptyLambda()
    }
}
