/*
 * Draws the apply-voucher-on-cart label as white text inside a row. Content is a member extension
 * on RowScope, so a caller needs both the shared instance and a row scope in context to call it.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.baseSize
import ro.pelvibex.app.core_ui.style.freshTypography

internal class VoucherButtonLabel private constructor() {

    /**
     * The RowScope receiver is what makes align available, so the text is centred vertically in
     * the row.
     */
    @Composable
    fun RowScope.Content() {
        // The text keeps its own size, with baseSize padding on both horizontal sides. It uses the
        // theme's button style, changing only the weight to SemiBold and the letter spacing to 0.5
        // sp.
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = baseSize, end = baseSize)
                .align(Alignment.CenterVertically),
            text = stringResource(id = R.string.apply_voucher_on_cart),
            color = colorResource(id = R.color.always_white),
            style = freshTypography.button.copy(
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.5.sp
            )
        )
    }

    companion object {
        val instance = VoucherButtonLabel()
    }
}
