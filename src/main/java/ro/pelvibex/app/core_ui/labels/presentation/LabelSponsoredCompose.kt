/*
 * Renders a sponsored product's label as one row: colours are converted by asColor, the height is
 * fixed at defaultIconSize, and there is 6 dp side padding. An optional trailing info icon is
 * tinted like the text.
 */
package ro.pelvibex.app.core_ui.labels.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.labels.data.LabelSponsored
import ro.pelvibex.app.core_ui.style.asColor
import ro.pelvibex.app.core_ui.style.defaultIconSize
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * Draws the "promoted" label of a sponsored product: the text of labelContent[0] on its
 * background colour. With sponsored set, an info icon follows the text. An empty labelContent
 * draws nothing.
 */
@Composable
internal fun LabelSponsored(
    modifier: Modifier,
    label: LabelSponsored,
    sponsored: Boolean = false
) {
    // Entries after the first are ignored.
    val content = label.labelContent.firstOrNull() ?: return
    // Padding comes after background, so the coloured area also covers the 6 dp margins.
    Row(
        modifier = modifier
            .height(defaultIconSize)
            .background(content.backgroundColor.asColor())
            .padding(start = 6.dp, end = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 10.5 sp overrides h6's size while its other settings stay.
        Text(
            text = content.text,
            modifier = Modifier.wrapContentSize(),
            color = content.textColor.asColor(),
            fontSize = 10.5.sp,
            style = freshTypography.h6
        )
        // The icon is 12 dp with a 4 dp gap and shares the text colour.
        if (sponsored) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(12.dp),
                tint = content.textColor.asColor()
            )
        }
    }
}
