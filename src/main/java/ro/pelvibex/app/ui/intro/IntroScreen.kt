/*
 * Renders an onboarding intro as a full-screen pager of slides, driven by a state flow on
 * IntroViewModel. IntroScreen collects that state and shows a loading indicator, the pager
 * content, or an empty surface on error. IntroPagerContent holds the pager state and reports each
 * newly current page back through onSlideSelected. The close icon, arrows, confirm button and
 * action text either move the pager or call the dismiss and action callbacks. Only the image area
 * scrolls with the pager; the dots, text content and buttons below all read pagerState.currentPage
 * and switch together when it changes.
 */
package ro.pelvibex.app.ui.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.DotsIndicator
import ro.pelvibex.app.core_ui.loading.LoadingComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.intro.IntroSlide

@Composable
fun IntroScreen(viewModel: IntroViewModel) {
    // collectAsState recomposes the screen on every new state the view model emits.
    val introState by viewModel.introState.collectAsState()
    PelvibexTheme {
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            shape = RoundedCornerShape(cornerRadius.dp * 2),
            color = PelvibexTheme.colors.background
        ) {
            // The Error branch draws nothing, so only the background surface stays visible.
            when (introState) {
                is IntroState.Loading -> {
                    LoadingComponent(modifier = Modifier.fillMaxSize())
                }

                is IntroState.Success -> {
                    // The explicit cast is needed because introState is a delegated property, and
                    // Kotlin does not smart-cast those after an is check.
                    IntroPagerContent((introState as IntroState.Success).introSlides,
                        onDismiss = viewModel::onDismiss,
                        onAction = viewModel::onAction,
                        onSlideSelected = viewModel::onSlideSelected)
                }

                is IntroState.Error -> {}
            }

        }
    }
}

@Composable
internal fun IntroPagerContent(
    slides: List<IntroSlide>,
    onDismiss: () -> Unit,
    onAction: (String, String, Int) -> Unit,
    onSlideSelected: (Int, IntroSlide) -> Unit
) {
    // The list must not be empty, because slides[0] is read in the first composition by the effect
    // and the lower sections. pageCount is a lambda, so the pager reads slides.size on demand.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { slides.size })
    val coroutineScope = rememberCoroutineScope()
    // The effect is keyed on currentPage, so it runs on first composition for page 0 and again
    // each time another page becomes current. It is not rerun by recompositions that leave the
    // page unchanged.
    LaunchedEffect(pagerState.currentPage) {
        onSlideSelected(pagerState.currentPage, slides[pagerState.currentPage])
    }
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The button column wraps its own content, so it is measured first. The three weighted
        // sections then share the remaining height as 1.28 : 0.13 : 0.9, which gives the image
        // area about 1.28 / 2.31 ≈ 55%.
        Box(Modifier.weight(1.28f), contentAlignment = Alignment.TopStart) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { index ->
                IntroImageSlideComponent(
                    modifier = Modifier.fillMaxSize(),
                    introSlide = slides[index]
                )
            }
            // This box is declared after the pager, so it is drawn on top of the slides, and its
            // padding keeps the icons off the screen edges.
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = Spacing.M, vertical = Spacing.L),
                contentAlignment = Alignment.TopStart, ) {

                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    Modifier
                        .size(24.dp)
                        .align(Alignment.TopEnd)
                        .clickable {
                            onDismiss()
                        },
                    tint = PelvibexTheme.colors.primary
                )
                // The right-arrow drawable is reused here, and rotate(180f) flips it to point
                // left.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    Modifier
                        .size(20.dp)
                        .align(Alignment.CenterStart)
                        .clickable {
                            // On the first page the back arrow does nothing; it does not wrap
                            // around.
                            if (pagerState.currentPage > 0) {
                                // animateScrollToPage is a suspend function, so it runs in a
                                // coroutine from rememberCoroutineScope, which is cancelled when
                                // this composable leaves the composition.
                                coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                            }
                        }
                        .rotate(180f),
                    tint = PelvibexTheme.colors.primary
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    Modifier
                        .size(20.dp)
                        .align(Alignment.CenterEnd)
                        .clickable {
                            // The forward arrow wraps around. With 3 slides, tapping it on page 2
                            // animates back to page 0.
                            if (pagerState.currentPage < (slides.size - 1)) {
                            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                        } else {
                            coroutineScope.launch { pagerState.animateScrollToPage(0) }
                        }
                        },
                    tint = PelvibexTheme.colors.primary
                )

            }
        }
        Column(modifier = Modifier.weight(0.13f), Arrangement.Center, Alignment.Start) {
            // The highlighted dot follows currentPage, so it moves when the pager settles on a new
            // current page, not during a drag.
            DotsIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.M),
                count = slides.size, selectedIndex = pagerState.currentPage
            )
        }

        Column(modifier = Modifier.weight(0.9f), Arrangement.Center, Alignment.Start) {
            IntroContentSlideComponent(
                modifier = Modifier.fillMaxSize(),
                introSlide = slides[pagerState.currentPage]
            )
        }

        Column(modifier = Modifier
            .wrapContentSize()
            .padding(Spacing.L), Arrangement.Bottom, Alignment.Start) {
            // Unlike the arrow, the confirm button does not wrap. On the last slide it dismisses
            // the intro instead of going back to page 0.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = slides[pagerState.currentPage].confirmBtn,
                onClick = {
                    if (pagerState.currentPage < (slides.size - 1)) {
                        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    } else {
                        onDismiss()
                    }
                },
                textStyle = freshTypography.body1.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )

            Spacer(modifier = Modifier.height(Spacing.L))

            Text(
                text = slides[pagerState.currentPage].actionBtn,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The current slide's link, its analytics label and the page index are
                        // handed to the view model, which decides what the action does.
                        onAction(
                            slides[pagerState.currentPage].actionLink,
                            slides[pagerState.currentPage].analyticsLabel,
                            pagerState.currentPage
                        )
                    },
                color = PelvibexTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = freshTypography.subtitle1.copy(fontWeight = FontWeight.SemiBold)
            )

            Spacer(modifier = Modifier.height(Spacing.M))
        }
    }

}

/**
 * The preview renders only the theme with an empty white column, so it needs no IntroViewModel
 * instance.
 */
@Preview(showBackground = true)
@Composable
private fun IntroScreenPreview() {
    PelvibexTheme {
        Column(
            Modifier
                .background(Color.White)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
        }
    }
}
