/*
 * Collects a stream of visibility flags and calls the model's onReplaceDismissed each time false
 * arrives. A true value does nothing.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import kotlinx.coroutines.flow.FlowCollector

private class DismissOnHide(
    private val model: IngredientsViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleVisibilityChange(value)
    }

    private suspend fun handleVisibilityChange(isVisible: Boolean) {
        if (!isVisible) {
            model.onReplaceDismissed()
        }
    }
}
