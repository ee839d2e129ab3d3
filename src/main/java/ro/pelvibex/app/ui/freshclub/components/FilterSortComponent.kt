/*
 * Draws a one-line bar with a filter control on the left and a sort control on the right. Each
 * control is a clickable row that only reports taps through the callback it is given. The caller
 * owns all state: the active filter count and the chosen sort arrive as parameters and nothing is
 * stored here. The bar therefore shows new values only when the caller recomposes it with them.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.data.models.local.Sort

/**
 * A null or non-positive filterCount hides the count badge, and a null sort falls back to the
 * generic sort label.
 */
@Composable
fun FilterSortComponent(modifier: Modifier, filterCount: Int?, sort: Sort?, onFilters: () -> Unit, onSort: () -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // Only this inner row is clickable, so taps on the empty space between the two controls
        // trigger neither callback.
        Row(
            modifier = Modifier.clickable { onFilters() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_filter),
                contentDescription = "filter",
                tint = PelvibexTheme.colors.primary,
            )
            Spacer(modifier = Modifier.width(Spacing.M))

            Text(
                text = stringResource(id = R.string.label_filter),
                style = freshTypography.body2.copy(fontWeight = FontWeight.Bold),
                color = PelvibexTheme.colors.subtleDarkGray
            )

            // The badge and its leading spacer appear only for positive counts. Null, 0 or
            // negative values all hide them, while a count of 3 shows a circle holding "3".
            if (filterCount != null && filterCount > 0) {
                Spacer(modifier = Modifier.width(Spacing.M))
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(PelvibexTheme.colors.primary, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = filterCount.toString(),
                        style = freshTypography.body2.copy(fontWeight = FontWeight.Bold),
                        color = lightColors.white
                    )
                }
            }
        }

        // Keeps at least Spacing.M between the controls; SpaceBetween places any extra width
        // around this spacer.
        Spacer(modifier = Modifier.width(Spacing.M))

        Row(
            modifier = Modifier.clickable { onSort() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows the sort's name when a sort is given, otherwise the localized label. It is
            // limited to one line with an ellipsis, so a long name is cut short instead of
            // wrapping.
            Text(
                text = sort?.name ?: stringResource(id = R.string.label_sort),
                style = freshTypography.body2.copy(fontWeight = FontWeight.Bold),
                color = PelvibexTheme.colors.subtleDarkGray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.width(Spacing.M))
            // The icon comes after the text, so it sits at the trailing edge of the bar.
            Icon(
                painter = painterResource(id = R.drawable.ic_sort),
                contentDescription = "",
                tint = PelvibexTheme.colors.primary
            )
        }

    }
}
