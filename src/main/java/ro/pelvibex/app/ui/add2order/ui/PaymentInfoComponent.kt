/*
 * Shows a read-only payment summary by passing the three given strings into the icon, title,
 * subtitle and footer slots of CheckoutSection. Every slot uses fixed theme colors and typography.
 * No state is held here, so the output changes only when the caller passes new strings.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.CheckoutSection
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

/**
 * The modifier reaches only the outer section. Each text line builds its own Modifier with full
 * width and 4.dp padding on each side, so padding or size set by the caller never reaches the text
 * lines.
 */
@Composable
fun PaymentInfoComponent(
    modifier: Modifier,
    paymentType: String,
    paymentDetails: String,
    paymentDescription: String
) {

    // paymentType is both the title text and the icon's content description, so an empty type
    // leaves the icon with no spoken label. Line heights go from 16.sp for the caption title to
    // 18.sp for the two body lines.
    CheckoutSection(
        modifier = modifier,
        icon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_card),
                contentDescription = paymentType,
                tint = PelvibexTheme.colors.semiGray
            )
        },
        title = {
            Text(
                text = paymentType,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 4.dp, end = 4.dp),
                color = PelvibexTheme.colors.semiGray,
                lineHeight = 16.sp,
                style = freshTypography.caption
            )
        },
        subtitle = {
            Text(
                text = paymentDetails,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 4.dp, end = 4.dp),
                color = PelvibexTheme.colors.darkGray,
                lineHeight = 18.sp,
                style = freshTypography.body1
            )
        },
        footer = {
            Text(
                text = paymentDescription,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 4.dp, end = 4.dp),
                color = PelvibexTheme.colors.subtleDarkGray,
                lineHeight = 18.sp,
                style = freshTypography.body2
            )
        }
    )

}
