/*
 * Wraps one recipe's cooking steps so that a lazy list item can render them through
 * RecipeCookingStepsComponent.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ro.pelvibex.app.data.models.local.recipes.CookingSteps

class CookingStepsItem(
    private val steps: CookingSteps
) {

    @Composable
    fun LazyItemScope.cookingStepsItemContent() {
        RecipeCookingStepsComponent(steps)
    }

}
