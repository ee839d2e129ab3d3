/*
 * Builds the Fresh Club loyalty screen from a view model's state flows. FreshClubScreen collects
 * those flows and shows a one-shot opt-in snackbar. It wraps the screen's scaffold in a modal
 * bottom sheet, handing down the collected states, the sheet opener and the navigation callback.
 * FreshClubSuccessComponent is stateless and draws a loaded state: a header image behind a profile
 * header and a card with two tabs. Those tabs switch between the paged loyalty history and the
 * programme content, and every user action goes back out through callbacks.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FAQItem
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FreshClubOptOut
import ro.pelvibex.app.ui.freshclub.components.LoyaltyHistoryContent
import ro.pelvibex.app.ui.freshclub.components.MyFreshClubContent
import ro.pelvibex.app.ui.freshclub.components.UserProfileHeader
import ro.pelvibex.app.ui.freshclub.data.FreshClubState

@Composable
fun FreshClubScreen(
    viewModel: FreshClubViewModel,
    onNavigateToDeleteScreen: (FreshClubOptOut) -> Unit
) {

    // Starts hidden and is only shown through openBottomSheet; the same state object is also
    // handed to the sheet content.
    val bottonSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
    val coroutineScope = rememberCoroutineScope()

    // Showing the sheet runs in a coroutine, so it is launched on the composition-bound scope,
    // which is cancelled when the screen leaves composition.
    val openBottomSheet: () -> Unit =
        {
            coroutineScope.launch { BottomSheetShowCoroutine(bottonSheetState) }
        }

    val scaffoldState = rememberScaffoldState()

    // These are passed down as State objects rather than read values, so the reads happen in the
    // composables that use them.
    val freshClubState = viewModel.freshClubState.collectAsState()
    // This overload needs an initial value, so the filter id reads as 0 until the flow first
    // emits.
    val currentFilters = viewModel.currentFilters.collectAsState(initial = 0)
    val sort = viewModel.currentSort.collectAsState()
    val headerImage = viewModel.headerImage.collectAsState()
    val selectedTabIndex = viewModel.selectedTabIndex.collectAsState()
    val showOptInSnackbar by viewModel.showOptInSnackbar.collectAsState()


    // Restarts whenever the flag changes. showSnackbar suspends until the snackbar is dismissed or
    // its short duration ends, so snackbarShown runs only afterwards. If the flag changes
    // meanwhile, the coroutine is cancelled before that call.
    LaunchedEffect(showOptInSnackbar) {
        if (showOptInSnackbar) {
            (freshClubState.value as? FreshClubState.Success)?.let { data ->
                scaffoldState.snackbarHostState.showSnackbar(
                    message = data.myFreshClubData.optIn.optInMessage,
                    duration = SnackbarDuration.Short,
                )
            }

            // Also reached when the state is not Success, in which case no snackbar was shown.
            viewModel.snackbarShown()
        }
    }

    // Both the sheet and the scaffold sit inside the theme, so they read PelvibexTheme colors.
    PelvibexTheme {
        // bottomSheetLayoutContent returns a lambda that is invoked with the sheet's column scope
        // as its receiver; the sheet is rounded only at its top corners.
        ModalBottomSheetLayout(
            sheetState = bottonSheetState,
            sheetContent = {
                bottomSheetLayoutContent(
                    coroutineScope,
                    bottonSheetState,
                    freshClubState
                )(this)
            },
            sheetShape =
            RoundedCornerShape(
                topStart = Spacing.L,
                topEnd = Spacing.L,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
        ) {
            FreshClubScaffoldLambda(
                viewModel,
                freshClubState,
                scaffoldState,
                onNavigateToDeleteScreen,
                openBottomSheet,
                currentFilters,
                sort,
                headerImage,
                selectedTabIndex
            )
        }
    }
}

/**
 * Previews only the history item content, since the full screen needs a view model.
 */
@Preview(showBackground = true)
@Composable
fun FreshClubScreenWithThemePreview() {
    PelvibexTheme {
        FreshClubScreenSingletons.historyItemPreviewLambda()
    }
}

/**
 * Stateless: the selected tab, filters and sort come in as values, and every action leaves through
 * a callback.
 */
@Composable
fun FreshClubSuccessComponent(
    state: FreshClubState.Success,
    currentFilters: Int,
    sort: Sort?,
    headerImage: String?,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
    onFilters: () -> Unit,
    onSort: () -> Unit,
    toggleFAQ: (FAQItem) -> Unit,
    onClickUrl: (String) -> Unit,
    onOptIn: () -> Unit,
    onOptOut: () -> Unit,
    openSheet: () -> Unit,
    onDownloadPdf: (String, String) -> Unit,
) {
    // A null account gives an empty name and image and a null balance.
    val fullName = state.account?.fullName.orEmpty()
    val image = state.account?.image.orEmpty()
    val balance = state.account?.loyalty?.balance
    // True only when the amount is non-null and not blank, e.g. "" or "  " give false.
    val hasFreeProduct = !state.account?.loyalty?.amount.isNullOrBlank()

    // The Box stacks the column on top of the header image, so the profile and card are drawn over
    // it.
    Box(
        Modifier.fillMaxSize()
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(headerImage)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        )

        Column(modifier = Modifier.fillMaxWidth()) {

            Spacer(Modifier.height(Spacing.L))

            UserProfileHeader(
                modifier = Modifier.fillMaxWidth(),
                name = fullName,
                imageUrl = image,
                points = balance,
                showInfo = hasFreeProduct,
                onBalanceClick = {
                    if (state.account?.loyalty?.amount != null) {
                        // Opens only when the account has a loyalty amount; a null account or
                        // loyalty makes the click do nothing.
                        openSheet()
                    }
                }
            )

            // Fills the remaining space with only its top corners rounded, so it reads as a sheet
            // rising from the bottom.
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Spacing.L),
                shape = RoundedCornerShape(
                    topStart = cornerRadius.dp,
                    topEnd = cornerRadius.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                ),
                backgroundColor = PelvibexTheme.colors.background,
                elevation = 0.dp
            ) {
                Column {
                    // The order sets the tab indices: first is index 0 (history), second is index
                    // 1, and must match the when below.
                    val titles = listOf(
                        state.tabsTitle.first,
                        state.tabsTitle.second,
                    )
                    // Uses a custom indicator and an empty divider, so no line is drawn under the
                    // tabs.
                    TabRow(
                        selectedTabIndex = selectedTab,
                        modifier = Modifier.padding(
                            horizontal = Spacing.M,
                            vertical = Spacing.M
                        ),
                        backgroundColor = PelvibexTheme.colors.background,
                        contentColor = PelvibexTheme.colors.primary,
                        indicator = FreshClubScreenSingletons.tabIndicatorLambda,
                        divider = FreshClubScreenSingletons.emptyContentLambda
                    ) {
                        // A click only reports the index; the highlighted tab changes once the
                        // caller passes back a new selectedTab.
                        titles.forEachIndexed { index, title ->
                            Tab(
                                text = { Text(title) },
                                selected = selectedTab == index,
                                onClick = { onTabSelected(index) },
                                selectedContentColor = PelvibexTheme.colors.primary,
                                unselectedContentColor = PelvibexTheme.colors.primary,
                                modifier = Modifier.background(PelvibexTheme.colors.boxBackground)
                            )
                        }
                    }
                    Spacer(Modifier.height(Spacing.M))

                    // Any index other than 0 or 1 leaves the area under the tabs empty.
                    when (selectedTab) {
                        // The paging items are collected only while this tab is composed, so
                        // switching away drops that collection.
                        0 -> LoyaltyHistoryContent(
                            loyaltyHistory = state.loyaltyHistory.collectAsLazyPagingItems(),
                            filterId = currentFilters,
                            sort = sort,
                            onFilters = onFilters,
                            onSort = onSort,
                            onDownloadPdf = onDownloadPdf
                        )

                        // optIn falls back to false when the account or its loyalty is null.
                        1 -> MyFreshClubContent(
                            state.myFreshClubData.about,
                            state.account?.loyalty?.optIn ?: false,
                            state.myFreshClubData.optIn,
                            state.myFreshClubData.optOut,
                            state.myFreshClubData.info,
                            state.myFreshClubData.footer,
                            state.myFreshClubData.disclaimer,
                            toggleFAQ,
                            onClickUrl,
                            onOptIn,
                            onOptOut
                        )
                    }
                }

            }
        }

    }
}
