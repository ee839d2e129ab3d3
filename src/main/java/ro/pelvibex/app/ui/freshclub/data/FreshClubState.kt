/*
 * Models the club screen as loading, an error carrying a message, or loaded content assembled from
 * several sources.
 */
package ro.pelvibex.app.ui.freshclub.data

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyHistoryItem

sealed class FreshClubState {
    data object Loading : FreshClubState()
    /**
     * A loaded screen can still lack the account or the points breakdown, and its history is
     * delivered lazily as a paging flow.
     */
    data class Success(
        val account: Account?,
        val freshPointsBreakdown: FreshPointsBreakdown?,
        val tabsTitle: Pair<String, String>,
        val loyaltyHistory: Flow<PagingData<LoyaltyHistoryItem>>,
        val myFreshClubData: MyFreshClubContentData,
    ) : FreshClubState()

    class Error(val message: String) : FreshClubState()
}
