/*
 * Fills the generic CheckoutSection layout with delivery details: a fixed title from string
 * resources, a round home icon, the delivery interval as the subtitle and the address as the
 * footer. Both strings are shown exactly as passed, with no formatting or fallback, so an empty
 * value yields an empty text line.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.CheckoutSection
import ro.pelvibex.app.core_ui.RoundIcon
import ro.pelvibex.app.core_ui.Title
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * The subtitle and footer share the same width, padding and 18sp line height, so multi-line
 * intervals and addresses line up. They differ only in colour and type style: the address uses the
 * lighter subtleDarkGray caption.
 */
@Composable
fun DeliveryInfoComponent(
    modifier: Modifier,
    deliveryInterval: String,
    deliveryAddress: String
) = CheckoutSection(
    modifier = modifier,
    title = { Title(title = stringResource(id = R.string.title_delivery)) },
    icon = { RoundIcon(painter = painterResource(id = R.drawable.ic_delivery_home)) },
    subtitle = {
        Text(
            text = deliveryInterval,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 4.dp, end = 4.dp),
            color = PelvibexTheme.colors.darkGray,
            lineHeight = 18.sp,
            style = freshTypography.body1,
        )
    },
    footer = {
        Text(
            text = deliveryAddress,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 4.dp, end = 4.dp),
            color = PelvibexTheme.colors.subtleDarkGray,
            lineHeight = 18.sp,
            style = freshTypography.caption,
        )
    }
)
