/*
 * Builds the optional info icon for the toolbar: it reads the current screen state and, only when
 * it is Success with club data whose featureId is set, shows a clickable tinted icon that opens
 * the intro modal through openIntroAction, followed by a fixed gap.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.ui.freshclub.data.FreshClubState

// The info icon is shown only when the club data carries a feature to introduce.
internal fun introInfoContent(state: State<FreshClubState>, viewModel: FreshClubViewModel): @Composable () -> Unit = {
    val data = (state.value as? FreshClubState.Success)?.myFreshClubData?.takeIf { it.featureId != null }
    if (data != null) {
        // The Row keeps the spacer beside the icon, so the gap shows only when the icon does; a
        // non-Success state or a null featureId emits nothing.
        Row {
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = "info icon",
                modifier = Modifier.clickable(onClick = openIntroAction(viewModel, data)),
                tint = PelvibexTheme.colors.semiGray
            )
            // The gap width is the sum of the M and XS spacing tokens.
            Spacer(Modifier.width(Spacing.M + Spacing.XS))
        }
    }
}
