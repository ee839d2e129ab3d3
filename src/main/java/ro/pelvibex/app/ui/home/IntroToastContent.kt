/*
 * Draws one intro as a full-width toast with large padding. A click goes to IntroSlidesHandler and
 * a dismiss goes to IntroDismissAction, and both are bound to the same fragment and intro.
 */
package ro.pelvibex.app.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.intro.IntroToastComponent
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.intro.Intro

internal class IntroToastContent(
    private val intro: Intro,
    private val fragment: HomeFragment
) {
    @Composable
    operator fun invoke() {
        IntroToastComponent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.L),
            icon = intro.icon,
            text = intro.text,
            index = intro.strapiId,
            onClick = IntroSlidesHandler(fragment, intro)::onIntroSlideSelected,
            onDismiss = IntroDismissAction(fragment, intro)
        )
    }
}
