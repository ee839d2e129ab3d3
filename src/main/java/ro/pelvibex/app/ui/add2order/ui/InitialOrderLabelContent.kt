/*
 * Shows label_comanda_initiala as a full-width muted gray caption whose height wraps its content.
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
 * Styled like DeliveryLabelContent; the 4 dp side padding sits inside the filled width, so a 320
 * dp row leaves 312 dp for text.
 */
@Composable
fun InitialOrderLabelContent() = Text(
    text = stringResource(id = R.string.label_comanda_initiala),
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = 4.dp, end = 4.dp),
    color = PelvibexTheme.colors.semiGray,
    lineHeight = 16.sp,
    style = freshTypography.caption
)
