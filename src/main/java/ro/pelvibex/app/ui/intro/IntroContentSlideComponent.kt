/*
 * Renders one intro slide as a column: the title, a divider, the heading and then the Markdown
 * description. Crossfade keys on the IntroSlide value, so passing an unequal slide fades the old
 * column out over 500 ms while the new one fades in. During that time both columns are drawn from
 * the lambda's slide parameter. Only the description region scrolls, while the title, divider and
 * heading stay pinned at the top.
 */
package ro.pelvibex.app.ui.intro

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.MarkdownText
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.intro.IntroSlide

@Composable
fun IntroContentSlideComponent(modifier: Modifier, introSlide: IntroSlide) {
    // Content reads slide, not introSlide, so the outgoing layer keeps its own text during the
    // fade; the empty label only names the animation for tooling.
    Crossfade(
        targetState = introSlide, animationSpec = tween(
            durationMillis = 500,
            easing = FastOutLinearInEasing
        ), label = ""
    ) { slide ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = slide.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.L),
                style = freshTypography.h5,
                color = PelvibexTheme.colors.darkGray
            )

            Spacer(modifier = Modifier.height(Spacing.L))

            // The divider has no horizontal padding, unlike the texts, so it runs the full width
            // of the column.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = PelvibexTheme.colors.lightGray
            )

            Spacer(modifier = Modifier.height(Spacing.L))

            Text(
                text = slide.heading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.L),
                style = freshTypography.h5,
                color = PelvibexTheme.colors.darkGray
            )

            // The smaller S gap keeps the heading visually tied to its description, while L
            // separates the other blocks.
            Spacer(modifier = Modifier.height(Spacing.S))

            // fillMaxSize takes the height left below the heading, so a long description scrolls
            // within that space. The padding comes after verticalScroll, so it sits inside the
            // scrolled content and moves with the text. Each slide's content is composed
            // separately, so a newly shown slide starts scrolled to the top.
            MarkdownText(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(Spacing.L),
                markdown = slide.description,
                style = freshTypography.caption,
                color = PelvibexTheme.colors.subtleDarkGray
            )
        }
    }
}
