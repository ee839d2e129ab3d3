/*
 * Implements the account repository by joining backend calls through apiService with local DAOs,
 * token storage and the push, analytics and marketing SDKs. Most write operations follow one
 * pattern: the call is wrapped in handleRequest, and only on Resource.Success is the returned data
 * mirrored into the matching local table, so the cache changes only after the server confirms.
 * Login runs through fetchAccountToken, which stores the token first and then registers push and
 * refreshes favorites, addresses, billings and the cart. fetchAndSaveAccountDetails and
 * onUserLoggedOut set or blank the user identity in the SDKs. Paged lists are exposed as Flows of
 * PagingData built on the shared PagingSource.
 */
package ro.pelvibex.app.data.repositories.account

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.data.models.local.AccountOrder
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.SubscribeToAbandonedCart
import ro.pelvibex.app.data.models.local.SubscribeToNewsletter
import ro.pelvibex.app.data.models.local.Token
import ro.pelvibex.app.data.models.local.UserPromotion
import ro.pelvibex.app.data.models.local.Voucher
import ro.pelvibex.app.data.models.local.intro.Intro
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyHistoryExtras
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyHistoryItem
import ro.pelvibex.app.data.models.remote.AddressRequest
import ro.pelvibex.app.data.models.remote.BillingRequest
import ro.pelvibex.app.data.models.remote.RegisterPushRequest
import ro.pelvibex.app.data.models.remote.VoucherRequestBody
import ro.pelvibex.app.data.models.remote.benefits.BenefitsDetailsDto
import ro.pelvibex.app.data.models.remote.benefits.DismissSegmentRequest
import ro.pelvibex.app.data.models.remote.loyalty.freshclub.OptInOptOutRequest
import ro.pelvibex.app.data.models.remote.loyalty.history.LoyaltyHistoryDto
import ro.pelvibex.app.data.repositories.order.OrderRepositoryMapper
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.data.sources.local.dao.AccountDao
import ro.pelvibex.app.data.sources.local.dao.AddressDao
import ro.pelvibex.app.data.sources.local.dao.BillingDao
import ro.pelvibex.app.data.sources.local.dao.FavoriteCodeDao
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.PartialAddressDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.paging.PagingDataResult
import ro.pelvibex.app.data.sources.paging.PagingServerResponse
import ro.pelvibex.app.data.sources.paging.PagingSource
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest
import javax.inject.Inject

/**
 * Constructor-injected. mapper converts account-side responses, while mapperOrder is used only to
 * map the cart returned when a customer is assigned to it in syncCurrentOrderToken.
 */
class AccountRepositoryImpl @Inject constructor(
    internal val apiService: ApiService,
    private val tokenStorageService: TokenStorageService,
    internal val textMappingDao: TextMappingDao,
    private val accountDao: AccountDao,
    private val addressDao: AddressDao,
    private val partialAddressDao: PartialAddressDao,
    private val billingDao: BillingDao,
    private val orderDao: OrderDao,
    private val favoriteCodeDao: FavoriteCodeDao,
    private val mapper: AccountRepositoryMapper,
    private val mapperOrder: OrderRepositoryMapper,
    private val dataStore: DataStoreManager,
) : AccountRepository {

    /**
     * A null token stops everything, including SFMC. A non-null token is always handed to SFMC,
     * but the backend only receives it when a token is stored in tokenStorageService.
     */
    override suspend fun registerForPushNotification(token: String?) {
        if (token == null) {
            return
        }

        // Register on SFMC regardless of App-side login
        SFMCSdk.requestSdk { sdk -> registerSfmcUser(token, sdk) }

        if (isLoggedInUser().not()) {
            return
        }

        val deviceTokenRequest = RegisterPushRequest(token)
        handleRequest { apiService.registerForPushNotification(deviceTokenRequest) }
    }

    /**
     * Only the push token is set here. The contact key and profile id are set separately by
     * setSfmcProfileId.
     */
    private fun registerSfmcUser(token: String, sdk: SFMCSdk) {
        sdk.mp { component ->
            component.pushMessageManager.setPushToken(token)
        }
    }

    /**
     * The same value becomes both the SDK-wide profile id and the push registration contact key,
     * so both parts of SFMC refer to one contact.
     */
    private fun setSfmcProfileId(profileId: String, sdk: SFMCSdk) {
        sdk.identity.setProfileId(profileId)
        sdk.mp { component ->
            component.registrationManager.edit().run {
                setContactKey(profileId)
                // The registration editor collects changes, and the contact key is applied only
                // when commit runs.
                commit()
            }
        }
    }

    private fun setAnalyticsUserId(userId: String) {
        Firebase.analytics.run {
            setUserId(userId)
        }
    }

    private fun setCrashlyticsUserId(userId: String) {
        Firebase.crashlytics.run {
            setUserId(userId)
        }
    }

    private fun setFacebookUserId(userId: String) {
        AppEventsLogger.setUserID(userId)
    }

    /**
     * Does nothing when no cart token is stored locally. On success, the server's order, now
     * assigned to the customer, replaces the local current order. A failed request leaves the
     * local cart as it was.
     */
    private suspend fun syncCurrentOrderToken() {
        val orderToken = orderDao.getCurrentOrderToken() ?: return
        val resource = handleRequest(
            requestFunc = { apiService.assignCustomerToCart(orderToken) },
            convertRsp = { mapperOrder.mapOrderResponse(it) }
        )
        if (resource is Resource.Success) {
            orderDao.insertItem(resource.data)
        }
    }

    /**
     * Any failure while reading the Firebase token is printed and turned into null, which makes
     * registerForPushNotification return before touching SFMC or the backend.
     */
    private suspend fun fetchPushToken(): String? {
        return try {
            FirebaseMessaging.getInstance().token.await()
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * On success the returned account replaces the cached one, so the local Genius flags reflect
     * the started trial.
     */
    override suspend fun startGeniusTrial(): Resource<Account> {
        val resource = handleRequest(
            requestFunc = { apiService.startGeniusTrial() },
            convertRsp = { mapper.mapAccountDetails(it) }
        )

        if (resource is Resource.Success) {
            saveAccountDetailsLocal(resource.data)
        }

        return resource
    }

    /**
     * Nothing is cached here, unlike startGeniusTrial, so the cached account keeps its old flags
     * until account details are fetched again.
     */
    override suspend fun activateGeniusTrial3M(): Resource<Unit> {
        return handleRequest {
            apiService.activateGeniusTrial3M()
        }
    }

    /**
     * A failure returns early, so neither the cache nor any SDK identity changes. On success the
     * account is cached, and its Salesforce contact key becomes the SFMC identity if it is
     * non-empty. The account id's string form is then set as the user id for Crashlytics, Firebase
     * Analytics and Facebook.
     */
    override suspend fun fetchAndSaveAccountDetails(): Resource<Account> {
        val resource = handleRequest(
            requestFunc = { apiService.fetchAccountDetails() },
            convertRsp = { mapper.mapAccountDetails(it) }
        )

        if (resource !is Resource.Success) {
            return resource
        }

        saveAccountDetailsLocal(resource.data)

        registerMarketingCloudUser(resource.data.salesforceContactKey)

        setCrashlyticsUserId(resource.data.id.toString())
        setAnalyticsUserId(resource.data.id.toString())
        setFacebookUserId(resource.data.id.toString())

        return resource
    }

    /**
     * Builds the query map for paged backend lists. Example: page 2, pageSize 30, a Sort with
     * field date and direction desc, and a filter with code type whose value earn is selected give
     * page=2, limit=30, sort[date]=desc and filter[type]=earn. Unselected values add nothing. The
     * key depends only on the filter code, so a second selected value of the same filter replaces
     * the first.
     */
    internal fun buildQueryParams(
        page: Int,
        pageSize: Int,
        sort: Sort? = null,
        filter: Array<FilterItem>? = null,
    ): Map<String, String> {
        val map = mutableMapOf(
            "page" to "$page",
            "limit" to "$pageSize"
        )

        sort?.run { map["sort[${sort.field}]"] = sort.direction }
        filter?.forEach { filterItem ->
            filterItem.values.forEach { filterValue ->
                if (filterValue.isSelected) {
                    map["filter[${filterItem.code}]"] = filterValue.code
                }
            }
        }

        return map
    }

    /**
     * Null or empty keys are ignored, so an account without a contact key leaves the current SFMC
     * identity in place.
     */
    override fun registerMarketingCloudUser(salesforceContactKey: String?) {
        if (salesforceContactKey.isNullOrEmpty()) {
            return
        }

        SFMCSdk.requestSdk { sdk -> setSfmcProfileId(salesforceContactKey, sdk) }
    }

    /**
     * Both subscription toggles receive the full account back, and that account replaces the
     * cached one on success.
     */
    override suspend fun subscribeToNewsletter(subscribe: Boolean): Resource<Account> {
        val resource = handleRequest(
            requestFunc = { apiService.subscribeToNewsletter(SubscribeToNewsletter(subscribe)) },
            convertRsp = { mapper.mapAccountDetails(it) }
        )

        if (resource is Resource.Success) {
            saveAccountDetailsLocal(resource.data)
        }

        return resource
    }

    override suspend fun subscribeToAbandonedCart(subscribe: Boolean): Resource<Account> {
        val resource = handleRequest(
            requestFunc = { apiService.subscribeToAbandonedCart(SubscribeToAbandonedCart(subscribe)) },
            convertRsp = { mapper.mapAccountDetails(it) }
        )

        if (resource is Resource.Success) {
            saveAccountDetailsLocal(resource.data)
        }

        return resource
    }

    /**
     * On success the address table is replaced wholesale by the server list. Partial addresses are
     * cleared only when the server returned at least one address; an empty list keeps them.
     */
    override suspend fun fetchAddresses(): Resource<List<Address>> {
        val resource = handleRequest(
            requestFunc = { apiService.getAddresses() },
            convertRsp = { mapper.mapAddresses(it) }
        )

        if (resource !is Resource.Success) {
            return resource
        }

        addressDao.deleteAndInsertAll(list = resource.data)
        if (resource.data.isNotEmpty()) {
            partialAddressDao.deleteAll()
        }

        return resource
    }

    /**
     * Same replace-all sync as fetchAddresses, but with no partial-data cleanup.
     */
    override suspend fun fetchBillings(): Resource<List<Billing>> {
        val resource = handleRequest(
            requestFunc = { apiService.getBillings() },
            convertRsp = { mapper.mapBillings(it) }
        )

        if (resource is Resource.Success) {
            billingDao.deleteAndInsertAll(list = resource.data)
        }

        return resource
    }

    /**
     * The request carries no id. On success only the billing entry returned by the server is
     * inserted locally; on failure nothing is stored.
     */
    override suspend fun addBilling(
        type: String,
        companyName: String,
        street: String,
        streetNumber: String,
        locality: String,
        fiscalCode: String,
        taxIdentificationCode: String,
        vatCode: String,
        subdivision: String,
        country: String,
        email: String,
        block: String,
    ): Resource<Billing> {
        val resource = handleRequest(
            requestFunc = {
                apiService.addBilling(
                    BillingRequest(
                        null,
                        type,
                        companyName,
                        street,
                        streetNumber,
                        locality,
                        fiscalCode,
                        taxIdentificationCode,
                        vatCode,
                        subdivision,
                        country,
                        null,
                        email,
                        block
                    )
                )
            }
        )

        if (resource is Resource.Success) {
            billingDao.insertItem(resource.data)
        }

        return resource
    }

    override suspend fun deleteBilling(billingId: Long): Resource<Any> {
        val resource = handleRequest(
            requestFunc = {
                apiService.deleteBilling(billingId)
            }
        )

        // The local row is removed only after the server confirms the deletion.
        if (resource is Resource.Success) {
            billingDao.deleteBillingById(billingId)
        }

        return resource
    }

    override suspend fun deleteAddress(addressId: Long): Resource<Any> {
        val resource = handleRequest(
            requestFunc = { apiService.deleteAddress(addressId) }
        )

        if (resource !is Resource.Success) {
            return resource
        }

        addressDao.deleteAddressById(addressId)

        // The current order must not keep pointing at the deleted address
        orderDao.getCurrentOrder()?.run {
            // The delivery date is cleared together with the address, and insertItem(this) writes
            // the changed order back. An order that points at a different address, or has none, is
            // left untouched.
            if (shippingAddressId != null && shippingAddressId == addressId) {
                shippingAddressId = null
                deliveryDate = null
                orderDao.insertItem(this)
            }
        }

        return resource
    }

    override suspend fun editAddress(
        addressId: Long,
        contactName: String,
        contactPhone: String,
    ): Resource<Address> {
        // The cached address supplies province, city, street and geolocation, so this method can
        // change only the contact name and phone. It relies on the address already being stored
        // locally under addressId.
        val address = addressDao.findById(id = addressId)
        val resource = handleRequest(
            requestFunc = {
                apiService.editAddress(
                    addressId = addressId,
                    request = AddressRequest(
                        address.province,
                        address.city,
                        address.streetAddress,
                        contactName,
                        contactPhone,
                        address.geoLocation
                    ),
                )
            }
        )

        if (resource is Resource.Success) {
            addressDao.insertItem(resource.data)
        }

        return resource
    }

    override suspend fun fetchBenefits(filterCode: String?): Resource<BenefitsDetailsDto> {
        // Example: "month" sends filter[period]=month, while null sends no query parameters at
        // all.
        val queryMap = filterCode?.let { mapOf("filter[period]" to it) } ?: emptyMap()
        return handleRequest(
            requestFunc = { apiService.fetchBenefits(queryMap) }
        )
    }

    override suspend fun fetchBenefitsModal(): Resource<BenefitsDetailsDto> = handleRequest(
        requestFunc = { apiService.fetchBenefitsModal() },
    )

    override suspend fun optInFreshClub(): Resource<Account?> = updateFreshClubOptIn(optIn = true)

    override suspend fun optOutFreshClub(): Resource<Account?> = updateFreshClubOptIn(optIn = false)

    /**
     * A failed dismissal is dropped without effect. On success the whole account is refetched,
     * which also repeats the SFMC and analytics identity steps.
     */
    override suspend fun setSegmentDismissed(id: Int) {
        val resource = handleRequest(
            requestFunc = { apiService.dismissSegment(DismissSegmentRequest(segment_id = id)) }
        )
        if (resource is Resource.Success) {
            fetchAndSaveAccountDetails()
        }
    }

    /**
     * Each page asks the backend for 15 orders matching query, using the page number supplied by
     * PagingSource. Each mapped page uses the order-state text mapping read from textMappingDao at
     * that time.
     */
    override fun fetchAccountOrders(query: String): Flow<PagingData<AccountOrder>> {
        val config = PagingConfig(pageSize = 15)
        return Pager(
            config = config,
            pagingSourceFactory = {
                PagingSource(
                    backendCall = { page -> apiService.getAccountOrders(page, config.pageSize, query) },
                    mappingCall = { response -> mapper.mapOrders(response, textMappingDao.getOrderStateMapping()!!) }
                )
            }
        ).flow
    }

    override suspend fun addNewVoucher(code: String): Resource<Unit> {
        return handleRequest(
            requestFunc = { apiService.addNewVoucher(VoucherRequestBody(code)) }
        )
    }

    override suspend fun getVouchers(): Resource<List<Voucher>> {
        return handleRequest(
            requestFunc = { apiService.getUserVouchers() },
            convertRsp = { mapper.mapVouchers(it) }
        )
    }

    override suspend fun getUserPromotions(): Resource<List<UserPromotion>> {
        return handleRequest(
            requestFunc = { apiService.getUserPromotions() },
            convertRsp = { mapper.mapUserPromotions(it) }
        )
    }

    override suspend fun getVoucherDetails(code: String): Resource<Voucher> {
        return handleRequest(
            requestFunc = { apiService.getVoucherDetails(code) },
            convertRsp = { mapper.mapVoucherDetails(it) }
        )
    }

    /**
     * Example: with the fallback prefix "unknown-" and app id abc, SFMC switches to the contact
     * key unknown-abc, so marketing data stays tied to the device. The three analytics user ids
     * are then blanked.
     */
    override suspend fun onUserLoggedOut() {
        val deviceId = dataStore.getAppId()
        val deviceIdPrefix = textMappingDao.getDeviceIdPrefix() ?: "unknown-"
        // Register an SFMC user keyed by the device id when logged out
        registerMarketingCloudUser("$deviceIdPrefix$deviceId")

        setCrashlyticsUserId(userId = "")
        setAnalyticsUserId(userId = "")
        setFacebookUserId(userId = "")
    }

    override suspend fun fetchFavoriteCodes(): Resource<List<FavoriteCode>> {
        // Without a stored token, no request is made and an empty success is returned, and the
        // cached favorites are not touched. On success the server list is passed to refreshList.
        tokenStorageService.getToken() ?: return Resource.Success(emptyList())

        val resource = handleRequest(requestFunc = { apiService.getFavoriteCodes() })
        if (resource is Resource.Success) {
            favoriteCodeDao.refreshList(resource.data)
        }

        return resource
    }

    override suspend fun fetchLoginScopes(): Resource<List<String>> = handleRequest(
        requestFunc = { apiService.getLoginInfo() },
        convertRsp = { ScopeSplitter()(it) }
    )

    /**
     * pagingExtras starts as EMPTY. Each page the backend returns overwrites it with that
     * response's sort options and filters, so it always reflects the most recently loaded page,
     * and every PagingSource this Pager creates writes to the same flow. Pages hold 30 items and
     * reuse the sort and filters captured at call time, so new criteria need a new call.
     */
    override fun fetchLoyaltyHistory(filters: Array<FilterItem>?, sort: Sort?): PagingDataResult<LoyaltyHistoryItem, LoyaltyHistoryExtras> {
        val config = PagingConfig(pageSize = 30)
        val pagingExtras = MutableStateFlow(LoyaltyHistoryExtras.EMPTY)
        val pager = Pager(
            config = config,
            pagingSourceFactory = {
                PagingSource(
                    backendCall = { page ->
                        val data = apiService.getLoyaltyHistory(buildQueryParams(page, config.pageSize, sort, filters))
                        pagingExtras.emit(LoyaltyHistoryExtras(data.orderBy, data.filters))
                        PagingServerResponse(
                            data.page,
                            data.limit,
                            data.limit,
                            data.pages,
                            data.total,
                            data.items.asLoyaltyItems(),
                            null,
                            null
                        )
                    },
                    mappingCall = { response -> response.items }
                )
            }
        )
        return PagingDataResult(pagedList = pager.flow, extras = pagingExtras)
    }

    /**
     * Requests only the first page with a single item and no sort, using the given filters, and
     * returns the DTO unmapped.
     */
    override suspend fun fetchLoyaltyHistoryFilters(filters: Array<FilterItem>?): Resource<LoyaltyHistoryDto> = handleRequest(
        requestFunc = { apiService.getLoyaltyHistory(buildQueryParams(page = 1, pageSize = 1, filter = filters)) }
    )

    /**
     * The response body is ignored, because convertRsp reads the cached account instead. On
     * success that account is saved again with loyalty.optIn set to the requested value. With no
     * cached account the result is Success(null) and nothing is written. An account whose loyalty
     * is null keeps it null.
     */
    private suspend fun updateFreshClubOptIn(optIn: Boolean): Resource<Account?> {
        val resource: Resource<Account?> = handleRequest(
            requestFunc = { apiService.freshClubOptInOptOut(OptInOptOutRequest(optIn = optIn)) },
            convertRsp = { accountDao.getAccountDetails() }
        )

        if (resource is Resource.Success) {
            resource.data?.run {
                saveAccountDetailsLocal(copy(loyalty = loyalty?.copy(optIn = optIn)))
            }
        }

        return resource
    }

    override suspend fun getIntros(): Resource<List<Intro>> {
        return handleRequest(
            requestFunc = { apiService.getIntros() },
            convertRsp = { IntroMapper()(it) }
        )
    }

    /**
     * Only the server call is made here. Local data is cleared separately through cleanupAccount.
     */
    override suspend fun deleteAccount(): Resource<Any> {
        return handleRequest(
            requestFunc = { apiService.deleteAccount() }
        )
    }

    /**
     * Removes the cached account and the stored token without contacting the server. After this,
     * isLoggedInUser returns false.
     */
    override suspend fun cleanupAccount() {
        accountDao.deleteAll()
        tokenStorageService.deleteToken()
    }

    /**
     * Order matters: the token is saved before anything else, so the isLoggedInUser check in
     * registerForPushNotification and the token check in fetchFavoriteCodes see a logged-in user.
     * The results of the follow-up syncs are not checked, and the method always returns the token
     * resource.
     */
    override suspend fun fetchAccountToken(
        deviceId: String
    ): Resource<Token> {
        val resource = handleRequest(
            requestFunc = { apiService.getAccountToken(deviceId) },
            convertRsp = { mapper.mapToken(it) }
        )

        if (resource !is Resource.Success) {
            return resource
        }

        tokenStorageService.saveTokenLocal(token = resource.data)

        // While account anonymization is in progress, an empty string is passed instead of the
        // Firebase token. Because it is non-null, it still reaches SFMC and, with a token now
        // stored, the backend.
        if (isAnonymizationStarted()) {
            registerForPushNotification("")
        } else {
            val token = fetchPushToken()
            registerForPushNotification(token = token)
        }

        // Each of these syncs writes to its own local data only when its own request succeeds.
        fetchFavoriteCodes()
        fetchAddresses()
        fetchBillings()
        syncCurrentOrderToken()

        return resource
    }

    /**
     * Returns the same DAO flow as loadAddressesFromLocal; both observe the cached address table.
     */
    override fun getAccountAddresses(): Flow<List<Address>> =
        addressDao.loadAddresses()

    override fun loadAddressesFromLocal(): Flow<List<Address>> =
        addressDao.loadAddresses()

    override suspend fun getAddressFromLocal(): List<Address> =
        addressDao.getAddresses()

    override suspend fun getAddressById(addressId: Long) =
        addressDao.findById(id = addressId)

    override suspend fun getAccountDetails(): Account? =
        accountDao.getAccountDetails()

    override fun loadAccountDetails(): Flow<Account?> =
        accountDao.loadAccountDetails()

    /**
     * Only checks that a token is stored locally, not whether the server still accepts it.
     */
    override suspend fun isLoggedInUser() = tokenStorageService.getToken() != null

    override suspend fun getToken() = tokenStorageService.getToken()

    override fun loadToken() = tokenStorageService.loadToken()

    override suspend fun saveAccountDetailsLocal(account: Account) {
        accountDao.insertItem(item = account)
    }

    /**
     * This flag and the Genius flags below read the cached account and fall back to false when no
     * account is stored.
     */
    override suspend fun isAnonymizationStarted(): Boolean =
        accountDao.getAccountDetails()?.anonymizationProcessStarted ?: false

    /**
     * Returns an empty string when there is no cached account or it has no id token.
     */
    override suspend fun getIdToken(): String =
        accountDao.getAccountDetails()?.idToken.orEmpty()

    override suspend fun isGenius(): Boolean =
        accountDao.getAccountDetails()?.isGenius ?: false

    override suspend fun isGeniusEligible(): Boolean =
        accountDao.getAccountDetails()?.geniusTrialEligible ?: false

    override suspend fun isGenius3MEligible(): Boolean =
        accountDao.getAccountDetails()?.isGeniusEligible3M10 ?: false

    override suspend fun shouldShowGeniusPrice(): Boolean =
        accountDao.getAccountDetails()?.shouldShowGeniusPrice ?: false

    override suspend fun getBillingById(billingId: Long): Billing = billingDao.findById(billingId)

    override fun loadBillingsFromLocal(): Flow<List<Billing>> = billingDao.getBillings()
}
