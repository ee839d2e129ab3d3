/*
 * Draws a payment-method row in CheckoutSection. The title comes from a string resource and the
 * subtitle is the given payment text, with no footer slot. The selected flag is the only input
 * that changes the styling.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.CheckoutSection
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

/**
 * Unlike the info component, this one gives the icon a fixed literal content description rather
 * than the payment text.
 */
@Composable
fun PaymentMethodComponent(
    modifier: Modifier,
    paymentInfo: String,
    selected: Boolean
) {

    // The same selected check picks all three colors. When it is true, the icon, title and
    // subtitle all turn red, so a selected row reads as one highlighted block. When it is false,
    // they use semiGray, semiGray and darkGray.
    CheckoutSection(
        modifier = modifier,
        icon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_card),
                contentDescription = "payment info icon",
                tint = if (selected) PelvibexTheme.colors.red else PelvibexTheme.colors.semiGray
            )
        },
        title = {
            Text(
                text = stringResource(id = R.string.label_payment_method),
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 4.dp, end = 4.dp),
                color = if (selected) PelvibexTheme.colors.red else PelvibexTheme.colors.semiGray,
                lineHeight = 16.sp,
                style = freshTypography.caption
            )
        },
        subtitle = {
            Text(
                text = paymentInfo,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 4.dp, end = 4.dp),
                color = if (selected) PelvibexTheme.colors.red else PelvibexTheme.colors.darkGray,
                lineHeight = 18.sp,
                style = freshTypography.body1
            )
        }
    )

}
