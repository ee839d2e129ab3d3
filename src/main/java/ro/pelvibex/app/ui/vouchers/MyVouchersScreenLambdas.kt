/*
 * Keeps each composable lambda in a top-level val, so callers reuse one function object instead of
 * building a new one. Each body forwards to the Content of a companion-held instance and passes
 * its own parameter along.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.SnackbarData
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

internal val myVouchersTitleLambda: @Composable () -> Unit = {
    MyVouchersTitleLambda.instance.Content()
}

internal val myVouchersEmptyLambda: @Composable () -> Unit = {
    MyVouchersEmptyLambda.instance.Content()
}

internal val myVouchersSnackbarLambda: @Composable (SnackbarData) -> Unit = {
    MyVouchersSnackbarLambda.instance.Content(it)
}

internal val myVouchersTabsLambda: @Composable (List<TabPosition>) -> Unit = {
    MyVouchersTabsLambda.instance.Content(it)
}

/**
 * The row scope is handed to Content as an ordinary argument, not used as a receiver.
 */
internal val myVouchersRowLambda: @Composable RowScope.() -> Unit = {
    MyVouchersRowLambda.instance.Content(this)
}
