/*
 * Composable holder whose Content() shows the vouchers title text from string resources. The
 * lookup repeats on each composition, so the text follows a locale or configuration change.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ro.pelvibex.app.R

/**
 * The private constructor means instance is the only MyVouchersTitleLambda; it draws the screen title.
 */
internal class MyVouchersTitleLambda private constructor() {

    @Composable
    fun Content() {
        Text(text = stringResource(id = R.string.my_vouchers))
    }

    companion object {
        val instance = MyVouchersTitleLambda()
    }
}
