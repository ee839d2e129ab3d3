/*
 * Builds the initial-order checkout section by handing CheckoutSection a logo, a fixed "Order
 * Table" title and two text lines made from orderValue and paymentType.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.CheckoutSection
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

@Composable
fun InitialOrderComponent(modifier: Modifier, orderValue: String, paymentType: String) {
    // The four composable lambdas are passed by position, so their order (icon, title, order
    // value, payment type) decides which slot of CheckoutSection each one fills.
    CheckoutSection(
        modifier,
        {
            // Color.Unspecified as tint keeps the drawable's own colours instead of recolouring
            // it.
            Icon(
                painter = painterResource(id = R.drawable.coreui_ic_logo),
                contentDescription = "Logo Icon",
                tint = Color.Unspecified
            )
        },
        { Text("Order Table", style = freshTypography.subtitle1) },
        {
            // Both value texts share full width, 4 dp side padding and an 18 sp line height; this
            // one uses darkGray with body1.
            Text(
                text = orderValue,
                color = PelvibexTheme.colors.darkGray,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 4.dp, end = 4.dp),
                lineHeight = 18.sp,
                style = freshTypography.body1,
            )
        },
        {
            // The payment type uses the lighter subtleDarkGray colour and caption style.
            Text(
                text = paymentType,
                color = PelvibexTheme.colors.subtleDarkGray,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 4.dp, end = 4.dp),
                lineHeight = 18.sp,
                style = freshTypography.caption,
            )
        }
    )
}
