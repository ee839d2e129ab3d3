/*
 * Shows a benefits details page driven by the view model's state flow, wrapped in the app theme
 * with a toolbar whose back icon calls onBack. The screen collects benefitDetailsState and hands
 * each snapshot, together with the view model's period-selection handler, to
 * BenefitsContentComponent. That component draws a scrollable details card only for the Content
 * state and leaves the area empty for any other state.
 */
package ro.pelvibex.app.ui.benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.benefits.BenefitsDetailsCard
import ro.pelvibex.app.core_ui.benefits.BenefitsPeriodItem
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.toolbars.Toolbar
import ro.pelvibex.app.data.models.remote.benefits.asMainBenefitsItem

@Composable
fun BenefitsDetailsScreen(viewModel: BenefitsDetailsViewModel) {

    // Delegating with by means reading state inside the Scaffold content subscribes that lambda,
    // so each new emission from the flow recomposes the body with the latest value.
    val state by viewModel.benefitDetailsState.collectAsState()

    PelvibexTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Toolbar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(PelvibexTheme.colors.background),
                    center = {},
                    start = {
                        Icon(painter = painterResource(id = R.drawable.ic_back),
                             contentDescription = "back icon",
                             modifier = Modifier.clickable(onClick = { viewModel.onBack() }),
                             tint = PelvibexTheme.colors.primary
                        )
                    }
                )
            },
            backgroundColor = PelvibexTheme.colors.lightGray,
            content = { _ ->
                BenefitsContentComponent(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    onPeriodSelectionChanged = viewModel::onPeriodSelectionChanged
                )
            }
        )
    }
}

/**
 * Stateless: everything it shows comes from the passed state, and period changes leave only
 * through the callback, so the caller decides how selection updates the state.
 */
@Composable
fun BenefitsContentComponent(modifier: Modifier,
                             state: BenefitsDetailsState,
                             onPeriodSelectionChanged: (BenefitsPeriodItem) -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The is check smart-casts state so content and filters can be read; any non-Content
        // variant renders just the empty Box.
        if (state is BenefitsDetailsState.Content) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Spacing.L)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Several fields of details are nullable; each mapping below uses ?. so a missing
                // list reaches the card as null rather than as an empty list.
                val details = state.content

                // Main benefits pass through asMainBenefitsItem with mapNotNull, so an entry that
                // converts to null is dropped; for example three entries with one null result give
                // a two-item list.
                BenefitsDetailsCard(

                        title = details.title,
                        subtitle = details.image,
                        periodItem = state.filters,
                        onPeriodSelectionChanged = onPeriodSelectionChanged,
                        mainBenefits = details
                            .mainMonthlyBenefit
                            ?.mapNotNull { it.asMainBenefitsItem() },
                        headerText = details.additionalInfo,
                        headerItems = details
                            .secondaryMonthlyBenefit
                            ?.map { it.value to it.label },
                        footerTitle = details.lifetimeBenefits?.title,
                        footerSubtitle = details.lifetimeBenefits?.description,
                        footerItems = details
                            .lifetimeBenefits
                            ?.benefits
                            ?.map {

                                // Pairs here put the icon first and the value second, while
                                // headerItems above put value first and label second.
                                it.icon to it.value
                            },
                        buttonText = details.btnLabel,
                        btnClickListener = { }
                    )
            }
        }
    }
}
