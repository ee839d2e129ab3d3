/*
 * Shows a centered empty state: a full-width illustration above a bold dark-gray heading taken
 * from the label_no_freshpoints string resource. Both sit in one column that fills the space the
 * caller gives.
 */
package ro.pelvibex.app.ui.freshclub.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
internal fun EmptyStateComponent() {
    // The Spacing.L padding applies on every side, so the full-width image still keeps a margin
    // from the screen edges. Arrangement.Center only centers the pair vertically when the parent
    // gives a bounded height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.L),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_need_inspiration),
            contentDescription = "Empty state - need some inspiration?",
            modifier = Modifier.fillMaxWidth()
        )
        // The top padding, not a Spacer, sets the gap between image and heading. Copying h5 keeps
        // its size and other settings and changes only the weight.
        Text(
            text = stringResource(id = R.string.label_no_freshpoints),
            modifier = Modifier.padding(top = Spacing.L),
            style = freshTypography.h5.copy(fontWeight = FontWeight.Bold),
            color = PelvibexTheme.colors.darkGray
        )
    }
}
