/*
 * Lists an order's payments top to bottom, one row per payment. Each row has the method name on
 * the left taking 70% of the width and the formatted amount right-aligned in the remaining 30%. An
 * empty list renders an empty column.
 */
package ro.pelvibex.app.ui.account.orders.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.text.DecimalFormat
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.Payment

@Composable
fun OrderPaymentsComponent(
    modifier: Modifier,
    payments: List<Payment>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (payment in payments) {
            // A missing method gives an empty label. The amount always has two decimals, so 12.5
            // becomes "12.50", placed with the currency into placeholder_price. DecimalFormat
            // follows the default locale, so the separator may be a comma.
            PaymentRowComponent(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 2.dp, bottom = 2.dp),
                label = payment.method?.name ?: "",
                amount = stringResource(
                    id = R.string.placeholder_price,
                    DecimalFormat("0.00").format(payment.amount),
                    payment.currency
                )
            )
        }
    }
}

@Composable
private fun PaymentRowComponent(
    modifier: Modifier,
    label: String,
    amount: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 0.7 and 0.3 weights share the row's width after padding, so long method names wrap
        // instead of pushing the amount out.
        Text(
            modifier = Modifier.weight(0.7f),
            text = label,
            color = PelvibexTheme.colors.subtleDarkGray,
            style = freshTypography.body2,
            textAlign = TextAlign.Start
        )
        Text(
            modifier = Modifier.weight(0.3f),
            text = amount,
            color = PelvibexTheme.colors.subtleDarkGray,
            style = freshTypography.body2,
            textAlign = TextAlign.End
        )
    }
}
