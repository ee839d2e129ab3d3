/*
 * Renders one collapsible FAQ entry as a full-width clickable row with an accent bar on the left,
 * then the question and chevron, then an animated Markdown answer. The component holds no expanded
 * state of its own. The caller passes in `expanded` and gets the toggled value back through
 * `onExpand`, so it must store that value and recompose for the item to open or close. Link taps
 * inside the answer are forwarded through `onClickUrl`.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.MarkdownText
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FAQItem

/**
 * Tapping anywhere on the row calls `onExpand` with the opposite of the current flag, for example
 * false becomes true.
 */
@Composable
fun FAQItemView(
    faqItem: FAQItem,
    expanded: Boolean,
    onExpand: (expanded: Boolean) -> Unit,
    onClickUrl: (url: String) -> Unit,
) {
    // Eases the chevron between 0 and 180 degrees whenever `expanded` changes, so the down arrow
    // turns to point up while the answer is shown.
    val chevronRotationDegree by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "rotation chevron",
    )

    // The row height is `IntrinsicSize.Max` so that the accent `Box` below can use `fillMaxHeight`
    // to match the content column, including the answer once it is expanded.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .clickable { onExpand(!expanded) }
                .background(colorResource(R.color.secondary)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // vertical accent bar in the theme's primary colour
        Box(
            modifier =
                Modifier
                    .width(Spacing.M)
                    .fillMaxHeight()
                    .background(PelvibexTheme.colors.primary),
        )
        // This gap of `Spacing.S` separates the accent bar from the padded content column.
        Spacer(modifier = Modifier.width(Spacing.S))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.M),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // `weight(1f)` gives the question all width left over after the chevron and
                // spacer, so a long question wraps rather than pushing the chevron out of the row.
                Text(
                    text = faqItem.question,
                    style = freshTypography.subtitle1.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                    color = PelvibexTheme.colors.primary,
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = Spacing.S),
                )
                // The chevron has no content description. Only the question text is exposed to
                // accessibility services.
                Icon(
                    Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(chevronRotationDegree),
                    tint = lightColors.semiGray,
                )
                // This adds a gap of `Spacing.S` after the chevron, on top of the column's
                // `Spacing.M` padding.
                Spacer(Modifier.width(Spacing.S))
            }

            // The answer fades and expands in when `expanded` becomes true. It animates out and
            // leaves the layout when `expanded` becomes false.
            AnimatedVisibility(visible = expanded) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This spacer sits inside the animated block, so the gap under the question
                    // appears only while the answer is shown.
                    Spacer(modifier = Modifier.height(Spacing.M))
                    // `MarkdownText` reports link taps with a nullable URL. Null values are
                    // dropped, so `onClickUrl` only ever receives a non-null string.
                    MarkdownText(
                        modifier = Modifier.fillMaxWidth(),
                        markdown = faqItem.answer,
                        style = freshTypography.body2,
                        color = PelvibexTheme.colors.darkGray,
                        onClick = { url -> if (url != null) onClickUrl(url) },
                    )
                }
            }
        }
    }
}
