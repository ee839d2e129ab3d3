/*
 * Stacks FAQ entries vertically as FAQItemView rows, each followed by a Spacing.M gap. Each row's
 * open state is read from the item's isExpanded flag rather than held here. A row therefore
 * changes only when the caller passes a new list after onExpand reports the tapped item. URL
 * clicks pass straight through to onClickUrl.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FAQItem

@Composable
internal fun FAQFreshClubComponent(
    questions: List<FAQItem>,
    onExpand: (FAQItem) -> Unit,
    onClickUrl: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every row is composed at once, with no lazy recycling; an empty list gives an empty
        // column.
        questions.forEach { faqItem ->
            FAQItemView(
                faqItem = faqItem,
                expanded = faqItem.isExpanded,
                onExpand = {
                    onExpand(faqItem)
                },
                onClickUrl = onClickUrl
            )

            // The spacer follows every item, including the last, so the list ends with a trailing
            // gap.
            Spacer(modifier = Modifier.height(Spacing.M))
        }
    }
}
