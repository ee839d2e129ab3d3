/*
 * Shows benefit details as a sheet pinned to the bottom of the screen, driven by the view model's
 * benefitDetailsState flow. The screen collects that state and applies the theme and a transparent
 * Scaffold. It hands the current value, plus the view model's onSeeMore and onDismiss, to
 * BenefitsSheetComponent. The component shows a loading spinner or a scrollable BenefitsContent
 * built from the remote content model. A close icon is drawn over the content's top-start corner.
 */
package ro.pelvibex.app.ui.benefits.bottom.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.benefits.BenefitsContent
import ro.pelvibex.app.core_ui.loading.LoadingComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.data.models.remote.benefits.asMainBenefitsItem
import ro.pelvibex.app.ui.benefits.BenefitsDetailsState

@Composable
fun BenefitsDetailsSheetScreen(viewModel: BenefitsDetailsBottomSheetViewModel) {

    // Each new value emitted by the flow recomposes the sheet with the latest state.
    val state = viewModel.benefitDetailsState.collectAsState()

    PelvibexTheme {
        // The transparent background lets whatever is behind show above the sheet, and the
        // bottom-centred Box keeps the sheet anchored to the bottom edge while it wraps its own
        // height.
        Scaffold(backgroundColor = Color.Transparent) { paddings ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Only the top corners are rounded, at twice cornerRadius: a cornerRadius of 8
                // would give 16 dp corners.
                BenefitsSheetComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            PelvibexTheme.colors.background,
                            RoundedCornerShape(
                                topStart = (cornerRadius * 2).dp,
                                topEnd = (cornerRadius * 2).dp,
                            )
                        ),
                    state = state.value,
                    onSeeMore = viewModel::onSeeMore,
                    onDismiss = viewModel::onDismiss
                )
            }
        }
    }

}

@Composable
fun BenefitsSheetComponent(
    modifier: Modifier,
    state: BenefitsDetailsState,
    onSeeMore: (link: String?) -> Unit,
    onDismiss: () -> Unit
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier.padding(Spacing.XL),
            contentAlignment = Alignment.TopStart
        ) {
            when (state) {
                BenefitsDetailsState.Loading -> {
                    // The 200 dp minimum height keeps the sheet from collapsing to almost nothing
                    // while loading.
                    LoadingComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 200.dp)
                    )
                }
                is BenefitsDetailsState.Content -> {
                    // Vertical scrolling lets content taller than the screen scroll inside the
                    // wrap-content sheet.
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val content = state.content
                        // Optional sections stay null when their source field is null. Main
                        // benefits use mapNotNull, so any item whose asMainBenefitsItem returns
                        // null is dropped. Secondary benefits become (value, label) pairs and
                        // lifetime benefits become (icon, value) pairs. The period list is empty
                        // and its callback does nothing, so no period selector is driven here. The
                        // button passes btnLink through to onSeeMore, which accepts a nullable
                        // link.
                        BenefitsContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(start = Spacing.S, end = Spacing.S),
                            title = content.title,
                            mainImageUrl = content.image,
                            periodItems = emptyList(),
                            onPeriodSelectionChanged = {},
                            mainBenefitsItems = content.mainMonthlyBenefit?.mapNotNull { it.asMainBenefitsItem() },
                            subtitle = content.additionalInfo,
                            statisticItems = content.secondaryMonthlyBenefit?.map { Pair(it.value, it.label) },
                            boldText = content.lifetimeBenefits?.title,
                            bodyText = content.lifetimeBenefits?.description,
                            lifetimeBenefits = content.lifetimeBenefits?.benefits?.map { Pair(it.icon, it.value) },
                            buttonText = content.btnLabel,
                            buttonValue = content.btnLink,
                            btnClickListener = onSeeMore
                        )
                    }
                }
            }
            // The icon is declared after the content in the same padded Box, so it is drawn on top
            // of it at the same inset. Because clickable comes before size, the tap target is the
            // 24 dp icon.
            Icon(
                painter = painterResource(id = R.drawable.ic_close_big),
                contentDescription = "close",
                modifier = Modifier
                    .clickable(onClick = onDismiss)
                    .size(24.dp)
                    .align(Alignment.TopStart),
                tint = PelvibexTheme.colors.primary
            )
        }
    }
}
