/*
 * Shows recent search phrases as rounded, tappable chips that wrap onto new lines, and reports the
 * tapped phrase through a callback. RecentSearchComponent pads the area sideways and passes the
 * list to the private RecentSearchChips. RecentSearchChips lays out one Chip per phrase in a
 * FlowRow. Each Chip hands its own RecentSuggestion, unchanged, to the caller's
 * onSelectionChanged, so the selection path goes from Chip straight up to the caller. The preview
 * passes in four phrases of very different lengths, so the wrapping shows.
 */
package ro.pelvibex.app.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.ArrayList

import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.baseSize
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.searchChipMinHeight
import ro.pelvibex.app.data.models.ui.SuggestionUI

/**
 * The default modifier adds the horizontal gap between chips (half of baseSize on the end side),
 * so a caller who passes its own modifier loses that gap unless it adds the padding again.
 */
@Composable
fun Chip(
    modifier: Modifier = Modifier.padding(end = baseSize / 2),
    item: SuggestionUI.RecentSuggestion,
    onSelectionChanged: (SuggestionUI) -> Unit
) {
    Surface(
        modifier = modifier
            .heightIn(min = searchChipMinHeight),
        shape = RoundedCornerShape(baseSize),
        color = PelvibexTheme.colors.lightGray,
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .clickable {
                    // The callback takes the broader SuggestionUI type, but it gets the same
                    // RecentSuggestion object that this chip drew.
                    onSelectionChanged(item)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.phrase,
                modifier = Modifier.padding(baseSize),
                color = PelvibexTheme.colors.semiGray,
                style = freshTypography.button.copy(
                    letterSpacing = 0.25.sp
                )
            )
        }
    }
}

@Composable
fun RecentSearchComponent(
    items: SuggestionUI.RecentSuggestions,
    onSelectionChanged: (SuggestionUI) -> Unit
) {
    // Chip reads PelvibexTheme colors, so the chips are composed inside the theme.
    PelvibexTheme {
        // The start and end padding of two baseSize insets the whole flow, so the chips wrap
        // within that narrower width.
        RecentSearchChips(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = baseSize * 2f,
                    end = baseSize * 2f
                ),
            items,
            onSelectionChanged
        )
    }
}

@Preview
@Composable
fun RecentSearchComponentPreview() {
    // The last phrase is much longer than the others, so it makes the preview wrap onto a second
    // line.
    val list = ArrayList<SuggestionUI.RecentSuggestion>().apply {
        this.add(
            SuggestionUI.RecentSuggestion(
                phrase = "Carne"
            )
        )
        this.add(
            SuggestionUI.RecentSuggestion(
                phrase = "Oua"
            )
        )
        this.add(
            SuggestionUI.RecentSuggestion(
                phrase = "Paine de secara"
            )
        )
        this.add(
            SuggestionUI.RecentSuggestion(
                phrase = "Lapte UHT 90% pentru facut prajituri"
            )
        )
    }
    RecentSearchComponent(
        items = SuggestionUI.RecentSuggestions(list),
        onSelectionChanged = {}
    )
}

@Composable
@OptIn(ExperimentalLayoutApi::class)
private fun RecentSearchChips(
    modifier: Modifier,
    items: SuggestionUI.RecentSuggestions,
    onSelectionChanged: (SuggestionUI) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Chips follow the list order, and an empty list leaves the padded box empty. The
            // bottom padding on each wrapper spaces the wrapped lines apart vertically, while the
            // chip's own end padding spaces the chips horizontally.
            items.phrases.forEach { item ->
                Box(modifier = Modifier.padding(bottom = baseSize)) {
                    Chip(item = item, onSelectionChanged = onSelectionChanged)
                }
            }
        }
    }
}
