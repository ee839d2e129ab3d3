/*
 * Shows a full-screen placeholder for a search with no results: an illustration, then a heading
 * and a detail line, stacked from the top in one horizontally centered column. Colors come from
 * PelvibexTheme and text styles from freshTypography.
 */
package ro.pelvibex.app.core_ui.emptyState

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.style.Dim_10_DP
import ro.pelvibex.app.core_ui.style.Dim_40_DP
import ro.pelvibex.app.core_ui.style.Dim_50_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun SearchEmptyStateComponent() {
    // Padding comes before background, so the 50 dp margin stays outside the themed background;
    // swapping them would paint the margin too.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dim_50_DP)
            .background(PelvibexTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_empty_search),
            modifier = Modifier.padding(Dim_10_DP),
            contentDescription = "",
        )
        // Arrangement.Top places items in order with no spacing, so this spacer is the only gap
        // between image and heading.
        Spacer(modifier = Modifier.height(Dim_40_DP))
        Text(
            text = stringResource(R.string.info_data_not_found),
            style = freshTypography.h6.copy(color = PelvibexTheme.colors.darkGray),
        )
        // TextAlign.Center centers each wrapped line of the details; the heading has no such
        // setting, so only its whole box is centered by the column.
        Text(
            text = stringResource(id = R.string.label_search_no_results_details),
            style = freshTypography.body1.copy(
                color = PelvibexTheme.colors.subtleDarkGray,
                textAlign = TextAlign.Center
            )
        )
    }
}
