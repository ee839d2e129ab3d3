/*
 * Shows one full-width, muted gray caption from the hint_add_courier_notes string resource, with
 * its height wrapped to its content.
 */
package ro.pelvibex.app.ui.add2order.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * The fixed 16 sp line height takes precedence over any line height in the caption style, so
 * multi-line hints keep even spacing.
 */
@Composable
fun AddCommentHintContent() = Text(
    text = stringResource(id = R.string.hint_add_courier_notes),
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    color = PelvibexTheme.colors.semiGray,
    lineHeight = 16.sp,
    style = freshTypography.caption
)
