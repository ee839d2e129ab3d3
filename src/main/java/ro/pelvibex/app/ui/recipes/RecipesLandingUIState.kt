/*
 * Models the recipes landing screen as one of three states: Init before loading, Error on failure,
 * or Success holding the slots and hero banner.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.recipes.HeroData
import ro.pelvibex.app.data.models.local.recipes.RecipesSlot

sealed class RecipesLandingUIState {
    data class Success(
        val recipesSlots: List<RecipesSlot>,
        val recipesSlotsBanner: HeroData,
    ) : RecipesLandingUIState()

    object Error : RecipesLandingUIState()

    object Init : RecipesLandingUIState()
}
