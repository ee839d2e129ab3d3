/*
 * Declares the account data contract: addresses, billing profiles, account details, vouchers,
 * tokens, order history, loyalty history, and Genius and Fresh Club membership. Calls that can
 * fail return a Resource wrapper. Local reads either return nullable values from one-shot suspend
 * calls or expose a Flow to collect. Paged lists come back either as a PagingData Flow or as a
 * PagingDataResult that also carries extras.
 */
package ro.pelvibex.app.data.repositories.account

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.data.models.local.AccountOrder
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.Token
import ro.pelvibex.app.data.models.local.UserPromotion
import ro.pelvibex.app.data.models.local.Voucher
import ro.pelvibex.app.data.models.local.intro.Intro
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyHistoryExtras
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyHistoryItem
import ro.pelvibex.app.data.models.remote.benefits.BenefitsDetailsDto
import ro.pelvibex.app.data.models.remote.loyalty.history.LoyaltyHistoryDto
import ro.pelvibex.app.data.sources.paging.PagingDataResult
import ro.pelvibex.app.data.sources.remote.config.Resource

interface AccountRepository {

    fun getAccountAddresses(): Flow<List<Address>>

    /**
     * The result is wrapped in Resource. The FromLocal reads below return plain values with no
     * wrapper.
     */
    suspend fun fetchAddresses(): Resource<List<Address>>

    suspend fun getAddressFromLocal(): List<Address>

    fun loadAddressesFromLocal(): Flow<List<Address>>

    /**
     * The nullable result means callers must handle an address that is absent.
     */
    suspend fun getAddressById(addressId: Long): Address?

    suspend fun editAddress(addressId: Long, contactName: String, contactPhone: String): Resource<Address>

    /**
     * The payload type is Any, so a successful deletion gives callers no typed value.
     */
    suspend fun deleteAddress(addressId: Long): Resource<Any>

    suspend fun fetchBillings(): Resource<List<Billing>>

    fun loadBillingsFromLocal(): Flow<List<Billing>>

    suspend fun getBillingById(billingId: Long): Billing?

    suspend fun addBilling(
        companyName: String, companyCUICountry: String, companyCUINumbers: String,
        companyIndicative: String, companyProvinceCode: String, companyNumber: String, companyYear: String,
        companyBank: String, companyIBAN: String,
        companyCounty: String, companyCity: String, companyAddress: String
    ): Resource<Billing>

    suspend fun deleteBilling(billingId: Long): Resource<Any>

    suspend fun isLoggedInUser(): Boolean

    /**
     * Exposes a Flow for observing the account, while getAccountDetails returns a single nullable
     * snapshot.
     */
    fun loadAccountDetails(): Flow<Account?>

    suspend fun getAccountDetails(): Account?

    suspend fun saveAccountDetailsLocal(account: Account)

    suspend fun fetchAndSaveAccountDetails(): Resource<Account>

    suspend fun subscribeToNewsletter(isSubscribed: Boolean): Resource<Account>

    suspend fun subscribeToAbandonedCart(isSubscribed: Boolean): Resource<Account>

    suspend fun getVoucherDetails(code: String): Resource<Voucher>

    suspend fun getUserPromotions(): Resource<List<UserPromotion>>

    suspend fun getVouchers(): Resource<List<Voucher>>

    suspend fun addNewVoucher(couponCode: String): Resource<Unit>

    /**
     * Returns nothing, so the caller gets no success or failure result from this call.
     */
    suspend fun registerForPushNotification(token: String?)

    /**
     * Not suspend, unlike the other registration calls here.
     */
    fun registerMarketingCloudUser(salesforceContactKey: String?)

    suspend fun fetchAccountToken(request: String): Resource<Token>

    suspend fun getToken(): Token?

    suspend fun getIdToken(): String

    /**
     * Emits non-null tokens, whereas getToken can return null.
     */
    fun loadToken(): Flow<Token>

    suspend fun fetchLoginScopes(): Resource<List<String>>

    suspend fun getIntros(): Resource<List<Intro>>

    /**
     * Not suspend; callers collect the returned PagingData stream to receive order pages.
     */
    fun fetchAccountOrders(
        query: String = ""
    ): Flow<PagingData<AccountOrder>>

    /**
     * The Genius checks return plain Booleans with no Resource, so a failed lookup cannot be told
     * apart from false.
     */
    suspend fun isGenius(): Boolean

    suspend fun isGeniusEligible(): Boolean

    suspend fun shouldShowGeniusPrice(): Boolean

    suspend fun isGenius3MEligible(): Boolean

    suspend fun fetchBenefitsModal(): Resource<BenefitsDetailsDto>

    /**
     * filterCode defaults to null. Both benefit calls return the raw BenefitsDetailsDto rather
     * than a local model.
     */
    suspend fun fetchBenefits(filterCode: String? = null): Resource<BenefitsDetailsDto>

    suspend fun startGeniusTrial(): Resource<Account>

    suspend fun activateGeniusTrial3M(): Resource<Unit>

    /**
     * Account is nullable inside the Resource, so a successful result can still carry no account.
     */
    suspend fun optInFreshClub(): Resource<Account?>

    suspend fun optOutFreshClub(): Resource<Account?>

    /**
     * Both parameters default to null. The result pairs paged LoyaltyHistoryItem values with
     * LoyaltyHistoryExtras.
     */
    fun fetchLoyaltyHistory(
        filters: Array<FilterItem>? = null,
        orderBy: Sort? = null
    ): PagingDataResult<LoyaltyHistoryItem, LoyaltyHistoryExtras>

    /**
     * Returns the remote DTO rather than a local model, unlike most other reads.
     */
    suspend fun fetchLoyaltyHistoryFilters(filters: Array<FilterItem>?): Resource<LoyaltyHistoryDto>

    suspend fun cleanupAccount()

    suspend fun deleteAccount(): Resource<Any>

    suspend fun isAnonymizationStarted(): Boolean

    suspend fun onUserLoggedOut()

    suspend fun setSegmentDismissed(segmentId: Int)

    suspend fun fetchFavoriteCodes(): Resource<List<FavoriteCode>>
}
