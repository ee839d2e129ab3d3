/*
 * An effect result that calls the model's onReplaceDismissed when Compose disposes the effect.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import androidx.compose.runtime.DisposableEffectResult

private class ReplaceDismissedEffectResult(private val model: IngredientsViewModel) :
    DisposableEffectResult {
    override fun dispose() = model.onReplaceDismissed()
}
