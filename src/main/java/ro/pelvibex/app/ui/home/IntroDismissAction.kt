/*
 * Dismisses one intro by passing its segment id, strapi id and analytics label to the home view
 * model.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.intro.Intro

internal class IntroDismissAction(
    private val fragment: HomeFragment,
    private val intro: Intro
) : () -> Unit {
    override fun invoke() {
        fragment.homeViewModel.onDismissIntro(
            intro.segmentId,
            intro.strapiId,
            intro.analyticsLabel
        )
    }
}
