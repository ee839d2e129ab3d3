/*
 * Renders a vertical list of category suggestions inside the app theme and reports a tapped
 * category through a callback. SearchCategoriesComponent adds horizontal padding and hands the
 * data to CategoryList. CategoryList emits one CategoryItem per suggestion, in list order.
 * CategoryItem shows the name and passes its own suggestion to onSelectionChanged, which is typed
 * on the broader SuggestionUI.
 */
package ro.pelvibex.app.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.ui.SuggestionUI

@Composable
fun SearchCategoriesComponent(
    items: SuggestionUI.CategorySuggestions,
    onSelectionChanged: (SuggestionUI) -> Unit
) {
    // Every composable below, including CategoryItem reading PelvibexTheme.colors, is composed
    // inside this theme wrapper.
    PelvibexTheme {
        CategoryList(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = BaseSize, end = BaseSize),
            items = items,
            onSelectionChanged = onSelectionChanged
        )
    }
}

@Composable
private fun CategoryList(
    modifier: Modifier,
    items: SuggestionUI.CategorySuggestions,
    onSelectionChanged: (SuggestionUI) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every item is composed at once, not lazily; an empty suggestions list leaves an empty
        // Column.
        items.suggestions.forEach { item ->
            CategoryItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(BaseSize),
                item = item,
                onSelectionChanged = onSelectionChanged
            )
        }
    }
}

@Composable
fun CategoryItem(
    modifier: Modifier,
    item: SuggestionUI.CategorySuggestion,
    onSelectionChanged: (SuggestionUI) -> Unit
) {
    // clickable comes after the padding from CategoryList, so the padding lies outside the touch
    // area.
    Row(
        modifier = modifier.clickable { onSelectionChanged(item) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = item.name,
            color = PelvibexTheme.colors.darkGray,
            style = freshTypography.body2
        )
    }
}
