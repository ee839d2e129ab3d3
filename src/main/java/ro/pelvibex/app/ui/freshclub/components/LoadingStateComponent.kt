/*
 * Renders the loading screen: the filter and sort bar stays usable at the top, a thin divider sits
 * under it, and a loading indicator fills the rest. The filter count, sort and both callbacks are
 * passed through unchanged to FilterSortComponent.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.loading.LoadingComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.Sort

@Composable
internal fun LoadingStateComponent(
	filtersCount: Int?,
	sort: Sort?,
	onFilters: () -> Unit,
	onSort: () -> Unit) {

	Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

		FilterSortComponent(
			modifier = Modifier
				.fillMaxWidth()
				.padding(Spacing.L),
			filterCount = filtersCount,
			sort = sort,
			onFilters = onFilters,
			onSort = onSort
		)

		// The line is 0.5 dp high, and the background modifier paints it with the theme's
		// subtleDarkGray.
		Divider(
			modifier = Modifier
				.height(0.5.dp)
				.fillMaxWidth()
				.background(PelvibexTheme.colors.subtleDarkGray)
		)

		// fillMaxSize lets the indicator take all the space left below the bar and the divider.
		LoadingComponent(modifier = Modifier.fillMaxSize())
	}
}
