package ro.pelvibex.app.ui.vouchers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.SnackbarData
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

/**
 * Each top-level val holds one lambda, created once, so every composition receives the same
 * reference.
 */
internal val myVouchersLambda1: @Composable () -> Unit = {
    MyVouchersLambda1.instance.Content()
}

internal val myVouchersLambda2: @Composable () -> Unit = {
    MyVouchersLambda2.instance.Content()
}

internal val myVouchersLambda3: @Composable (SnackbarData) -> Unit = {
    MyVouchersSnackbarLambda.instance.Content(it)
}

internal val myVouchersLambda4: @Composable (List<TabPosition>) -> Unit = {
    MyVouchersTabsLambda.instance.Content(it)
}

/**
 * The RowScope receiver is handed to Content as an explicit argument.
 */
internal val myVouchersLambda5: @Composable RowScope.() -> Unit = {
    MyVouchersRowLambda.instance.Content(this)
}
