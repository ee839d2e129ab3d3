/*
 * Renders a label from its first content entry, sized by LabelSize.
 */
package ro.pelvibex.app.core_ui.labels.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.LabelV1
import ro.pelvibex.app.core_ui.style.asColor
import ro.pelvibex.app.core_ui.style.defaultIconSize
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * Draws a one-part label: the text of labelContent[0] on its background colour. An empty
 * labelContent draws nothing.
 */
@Composable
internal fun LabelV1Compose(
    modifier: Modifier,
    label: LabelV1,
    size: LabelSize
) {
    // Entries after the first are ignored.
    val content = label.labelContent.firstOrNull() ?: return
    // LISTING gives a defaultIconSize height; any other size gives 30 dp.
    Row(
        modifier = modifier
            .height(if (size == LabelSize.LISTING) defaultIconSize else 30.dp)
            .background(content.backgroundColor.asColor()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding sits on the text, inside the row's background. LISTING uses 10.5 sp and
        // other sizes use 13.33 sp.
        Text(
            text = content.text,
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 6.dp, end = 6.dp),
            color = content.textColor.asColor(),
            fontSize = (if (size == LabelSize.LISTING) 10.5f else 13.33f).sp,
            textAlign = TextAlign.Center,
            style = freshTypography.h6
        )
    }
}
