/*
 * Draws one row with an info icon, the given text and a forward arrow, all tinted dark yellow and
 * centred vertically. The caller's modifier goes straight to the Row, so the caller sets the row's
 * width and padding. The text shows at body2 style through SpannedTextComponent.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun InfoContent(modifier: Modifier, text: String) {
    // The weights 0.1, 0.8 and 0.1 add up to 1, so the two icons and the text split whatever width
    // the spacers leave. For example, 300dp left gives 30dp, 240dp and 30dp.
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // The 24dp size fixes the icon's height, and its 0.1 weight decides the width of its slot.
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = "Info Icon",
            modifier = Modifier
                .size(24.dp)
                .weight(0.1f),
            tint = colorResource(id = R.color.dark_yellow)
        )

        // Spacers have a fixed width and are measured before the weighted children, so the Padding
        // gaps always stay. The weights only share the width that remains.
        Spacer(Modifier.width(Padding))

        SpannedTextComponent(
            modifier = Modifier.weight(0.8f),
            text = text,
            style = freshTypography.body2,
            color = colorResource(id = R.color.dark_yellow)
        )

        Spacer(Modifier.width(Padding))

        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "Forward Arrow",
            modifier = Modifier
                .size(18.dp)
                .weight(0.1f),
            tint = colorResource(id = R.color.dark_yellow)
        )

    }
}
