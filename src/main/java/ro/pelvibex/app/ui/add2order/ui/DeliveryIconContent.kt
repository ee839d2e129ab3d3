/*
 * Draws the pin drawable as an icon tinted muted gray.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme

/**
 * Uses label_delivery for accessibility, the same string DeliveryLabelContent displays, so the
 * icon and the label read alike.
 */
@Composable
fun DeliveryIconContent() = Icon(
    painter = painterResource(id = R.drawable.ic_pin),
    contentDescription = stringResource(id = R.string.label_delivery),
    tint = PelvibexTheme.colors.semiGray
)
