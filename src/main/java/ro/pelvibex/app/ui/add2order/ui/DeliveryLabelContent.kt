/*
 * Shows the label_delivery string as a full-width muted gray caption, with its height wrapped to
 * its content.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * The 4 dp start and end padding comes after fillMaxWidth, so it takes space from inside the full
 * width: in a 360 dp row the text gets 352 dp.
 */
@Composable
fun DeliveryLabelContent() = Text(
    text = stringResource(id = R.string.label_delivery),
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = 4.dp, end = 4.dp),
    color = PelvibexTheme.colors.semiGray,
    lineHeight = 16.sp,
    style = freshTypography.caption
)
