/*
 * Builds the recipe details toolbar, with a back icon at the start and, when there is text to
 * share, a share icon at the end. What the back icon does depends on whether the bottom sheet is
 * visible. The share icon opens the platform share and also sends a share event for the current
 * recipe to the view model. shareText and the sheet state come from whoever builds this object,
 * while shareState is read only when the share icon is clicked.
 */
package ro.pelvibex.app.ui.recipes

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.toolbars.Toolbar
import ro.pelvibex.app.tools.shareButton

class RecipeDetailsToolbarContent(
    private val sheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val model: RecipeViewModel,
    private val shareText: String,
    private val context: Context,
    private val shareState: State<RecipeDetailsUIState?>
) {

    @Composable
    operator fun invoke() = Toolbar(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        start = {
            Icon(painter = painterResource(id = R.drawable.ic_back),
                contentDescription = "back icon",
                modifier = Modifier
                    .clickable {
                        // Back first closes an open bottom sheet, otherwise leaves the screen
                        if (sheetState.isVisible) {
                            // hide() suspends while the sheet animates, so it runs in the held
                            // coroutine scope instead of directly in the click handler.
                            coroutineScope.launch {
                                sheetState.hide()
                            }
                        } else {
                            model.navigateBack()
                        }
                    },
                tint = PelvibexTheme.colors.primary)
        },
        end = {
            if (shareText.isNotEmpty()) {
                // When shareText is empty, no share icon is drawn, so the click handler below only
                // runs when there is something to share.
                Icon(painter = painterResource(id = R.drawable.ic_share),
                    contentDescription = "share icon",
                    modifier = Modifier
                        .padding(end = Spacing.L)
                        .clickable {
                            context.shareButton(shareText)
                            // The state is read at click time, not at composition, and is treated
                            // as Success so that its details supply the recipe id for the event.
                            val state = shareState.value as RecipeDetailsUIState.Success
                            model.sendShareRecipeEvent(recipeId = state.details.id)
                        },
                    tint = PelvibexTheme.colors.semiGray)
            }
        }
    )

}
