/*
 * Renders the body of the my-vouchers screen: a pill-shaped tab row above either the voucher list
 * or the offers list. The selected tab index is a MutableState that the caller owns. Clicking a
 * tab writes to it, and recomposition then swaps the content below. Voucher actions go to the view
 * model, most of them tagged with the vouchers page name. Opening a voucher's details runs in the
 * supplied coroutine scope and then shows the modal bottom sheet.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.alwaysWhite
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.services.analytics.model.PageType

/**
 * Holds the screen's state holders, view model, scope and sheet state so that the composable body
 * needs none of them as parameters. The scaffold calls an instance like a function, passing its
 * content padding.
 */
internal class MyVouchersScaffoldContent(
    private val model: MyVouchersViewModel,
    private val tabIndex: MutableState<Int>,
    private val tabs: List<String>,
    private val vouchersState: State<VouchersState>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val promotionsState: State<PromotionsState>,
) {
    /**
     * Lets the code compile against the ripple-theme composition local, which newer Material
     * releases deprecate at error level.
     */
    @Suppress("DEPRECATION_ERROR")
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Fills the screen with the temporary background and stacks the tab row above the tab
        // content from the top-left.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(PelvibexTheme.colors.temporaryBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // RoundedCornerShape(50) means corners at 50 percent of the size, which makes a pill.
            // The 1.dp padding after the clip insets the tabs so the box background shows as a
            // thin rim. The indicator lambda is empty, so the selected tab is marked only by its
            // own fill colour.
            TabRow(
                selectedTabIndex = tabIndex.value,
                modifier = Modifier
                    .padding(horizontal = Spacing.M, vertical = Spacing.L)
                    .clip(RoundedCornerShape(50))
                    .padding(1.dp),
                backgroundColor = PelvibexTheme.colors.boxBackground,
                indicator = { tabPositions -> },
                tabs = {
                    tabs.forEachIndexed { index, title ->
                        val isSelected = tabIndex.value == index
                        // Each tab is wrapped so that NoRippleTheme.INSTANCE is the ripple theme
                        // for its click feedback.
                        CompositionLocalProvider(
                            LocalRippleTheme provides NoRippleTheme.INSTANCE
                        ) {
                            // The selected tab is clipped to the same pill shape and filled with
                            // the primary colour. Unselected tabs use the row's box background, so
                            // they blend into it.
                            Tab(
                                selected = isSelected,
                                onClick = {
                                    tabIndex.value = index
                                },
                                modifier = Modifier
                                    .clip(RoundedCornerShape(50))
                                    .background(
                                        if (isSelected) PelvibexTheme.colors.primary
                                        else PelvibexTheme.colors.boxBackground
                                    )
                                    .padding(
                                        horizontal = 0.dp,
                                        vertical = Spacing.M,
                                    ),
                            ) {
                                // Selected titles are always white, to stay readable on the
                                // primary fill. Other titles use the subtle dark gray.
                                Text(
                                    text = title,
                                    color = if (isSelected) alwaysWhite
                                    else PelvibexTheme.colors.subtleDarkGray,
                                    style = freshTypography.body2.copy(fontWeight = FontWeight.Bold)
                                )
                            }
                        }
                    }
                }
            )

            // Only index 0 and index 1 have content. Any other value, for example index 2 if a
            // third title were passed, leaves the area under the row empty.
            when (tabIndex.value) {
                0 -> VouchersTab(
                    openAddVoucher = model::navigateToAddVoucher,
                    seeVoucherDetails = { voucherId ->
                        scope.launch { // showing the details
                            // This call completes inside the coroutine before show() runs, so the
                            // sheet opens only after the details request has returned.
                            model.getVoucherDetails(
                                voucherId,
                                PageType.VOUCHERS.displayName
                            )
                            sheetState.show()
                        }
                    },
                    applyVoucher = { model.applyVoucher(it, PageType.VOUCHERS.displayName) },
                    getVouchers = { model.getVouchers(PageType.VOUCHERS.displayName) },
                    state = vouchersState.value,
                )

                // Promotions are loaded and opened through method references that take no page
                // name, unlike the voucher callbacks above.
                1 -> OffersTab(
                    state = promotionsState.value,
                    seePromotions = model::seePromotions,
                    getPromotions = model::getUserPromotions,
                )
            }
        }
    }
}
