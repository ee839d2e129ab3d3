/*
 * Shows the view model's promotion title and description on the fragment, rendering the
 * description as HTML.
 */
package ro.pelvibex.app.ui.promotions.main

import android.text.Html
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class PromotionDetailsCollector(
    private val fragment: NewPromotionsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.promotionDetails
            .onEach { (title, description) ->
                title?.let { fragment.binding.promoTitle.setText(it) }
                // Each null field leaves its view's current text untouched rather than clearing
                // it, and the description's markup is parsed in legacy mode.
                description?.let {
                    fragment.binding.promoDescription.text =
                        Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                }
            }
            .collect()
    }
}
