package ro.pelvibex.app.ui.vouchers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val voucherButtonLabelLambda: @Composable RowScope.() -> Unit = {
    // Content is a member extension on RowScope, so the label instance is brought into scope
    with(VoucherButtonLabel.instance) { Content() }
}

/**
 * Holds the preview in a top-level lambda created once, when this file's values are first
 * initialised.
 */
internal val voucherDetailsPreviewLambda: @Composable () -> Unit = {
    VoucherDetailsPreview.instance.Preview()
}
