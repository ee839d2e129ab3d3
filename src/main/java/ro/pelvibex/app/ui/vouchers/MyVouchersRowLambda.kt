/*
 * Composable holder for content inside a Row. Content() shows the voucher-use label text, looked
 * up in string resources on each composition so that it follows the current locale and
 * configuration.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ro.pelvibex.app.R

/**
 * The private constructor means instance is the only MyVouchersRowLambda; it draws the label of a
 * voucher's use button.
 */
internal class MyVouchersRowLambda private constructor() {

    @Composable
    fun Content(scope: RowScope) {
        Text(text = stringResource(R.string.voucher_code_use))
    }

    companion object {
        val instance = MyVouchersRowLambda()
    }
}
