/*
 * Builds the fresh club screen as a Scaffold with a top bar, a snackbar host tied to the given
 * scaffold state, and a body chosen from the current screen state. The filter, sort, header image
 * and tab values are read from their State holders while the body is composed and passed on to
 * FreshClubSuccessComponent with view model callbacks. Opting out and opening the sheet go to
 * lambdas the caller supplies.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.loading.LoadingComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FreshClubOptOut
import ro.pelvibex.app.ui.freshclub.data.FreshClubState

/**
 * The State parameters are read inside the content lambda rather than here, so a change to any of
 * them is picked up when the body is composed again.
 */
@Composable
fun FreshClubScaffoldLambda(
    viewModel: FreshClubViewModel,
    state: State<FreshClubState>,
    scaffoldState: ScaffoldState,
    onOptOut: (FreshClubOptOut) -> Unit,
    onOptIn: () -> Unit,
    filters: State<Int?>,
    sort: State<Sort?>,
    headerImage: State<String?>,
    selectedTab: State<Int>
) {
    // Loading and Error both show the full-screen LoadingComponent, Success shows the success
    // component, and any other state leaves the body empty.
    Scaffold(
            topBar = topBarContent(viewModel, state, FreshClubScreenSingletons.titleLambda),
            snackbarHost = {
                //render snackbar
                SnackbarHost(scaffoldState.snackbarHostState)
            },
            backgroundColor = PelvibexTheme.colors.background,
            content = { _ ->
                when (state.value) {
                    is FreshClubState.Loading -> LoadingComponent(Modifier.fillMaxSize())
                    is FreshClubState.Error -> LoadingComponent(Modifier.fillMaxSize())
                    is FreshClubState.Success -> (state.value as FreshClubState.Success).run {
                        // A null filter count is passed as 0. The opt-in button calls the view
                        // model directly with true, while the caller's onOptIn is used only to
                        // open the sheet. Opt-out hands the optOut field of myFreshClubData to the
                        // caller.
                        FreshClubSuccessComponent(
                            state = this,
                            currentFilters = filters.value ?: 0,
                            sort = sort.value,
                            headerImage = headerImage.value,
                            selectedTab = selectedTab.value,
                            onTabSelected = viewModel::onTabSelected,
                            onFilters = viewModel::onFilters,
                            onSort = viewModel::onSort,
                            toggleFAQ = viewModel::toggleFAQ,
                            onClickUrl = viewModel::onClickUrl,
                            onOptIn = { viewModel.onFreshClubOptInOrOut(true) },
                            // Reads the current state at click time
                            onOptOut = { onOptOut((state.value as FreshClubState.Success).myFreshClubData.optOut) },
                            openSheet = { onOptIn() },
                            onDownloadPdf = viewModel::onDownloadPdf
                        )
                    }
                    else -> {}
                }
            }
        )
}
