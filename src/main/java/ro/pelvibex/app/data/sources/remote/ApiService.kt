/*
 * Describes the shop's HTTP API under /api/v2/shop for Retrofit, with one suspend function per
 * endpoint that returns the decoded response model. Most order (cart) changes put an order token
 * in the path, send a model body as a merge-patch PATCH, and return the whole updated
 * OrderResponse, so one reply is enough to refresh cart state. Account, address, billing,
 * favorites, loyalty and cookie calls use customers/me or account routes. Most catalog, search and
 * address lookup routes carry no @Authorized marker. Only authGeniusBroadcast and
 * getGeniusFastCheckoutEvents take a caller-supplied @Url instead of a fixed path.
 */
package ro.pelvibex.app.data.sources.remote

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.AddressPrediction
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.models.local.BillingURL
import ro.pelvibex.app.data.models.local.DeliveryInterval
import ro.pelvibex.app.data.models.local.DeliveryIntervals
import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.IngredientProductsListing
import ro.pelvibex.app.data.models.local.MealVoucher
import ro.pelvibex.app.data.models.local.PartialAddress
import ro.pelvibex.app.data.models.local.PaymentMethod
import ro.pelvibex.app.data.models.local.RecommendedProductsResponse
import ro.pelvibex.app.data.models.local.SubscribeToAbandonedCart
import ro.pelvibex.app.data.models.local.SubscribeToNewsletter
import ro.pelvibex.app.data.models.local.TextMapping
import ro.pelvibex.app.data.models.remote.AccountDetailsResponse
import ro.pelvibex.app.data.models.remote.AccountOrderDto
import ro.pelvibex.app.data.models.remote.AddProductToOrderRequest
import ro.pelvibex.app.data.models.remote.AddToFavoriteRequest
import ro.pelvibex.app.data.models.remote.AddressRequest
import ro.pelvibex.app.data.models.remote.AgeConfirmationRequest
import ro.pelvibex.app.data.models.remote.ApplyInstructionRequest
import ro.pelvibex.app.data.models.remote.AssignBillingRequest
import ro.pelvibex.app.data.models.remote.AssignCostumerRequest
import ro.pelvibex.app.data.models.remote.AssignIntervalRequest
import ro.pelvibex.app.data.models.remote.AssignPaymentMethodRequest
import ro.pelvibex.app.data.models.remote.AssignShippingRequest
import ro.pelvibex.app.data.models.remote.BillingRequest
import ro.pelvibex.app.data.models.remote.CancelOrderRequest
import ro.pelvibex.app.data.models.remote.CategoryResponse
import ro.pelvibex.app.data.models.remote.ChangeProductQuantityRequest
import ro.pelvibex.app.data.models.remote.CitiesResponse
import ro.pelvibex.app.data.models.remote.CloseOrderFeedbackRequest
import ro.pelvibex.app.data.models.remote.CompleteOrderRequest
import ro.pelvibex.app.data.models.remote.CreateCartRequest
import ro.pelvibex.app.data.models.remote.DeliveryAreaRequest
import ro.pelvibex.app.data.models.remote.DeliveryAreaResponse
import ro.pelvibex.app.data.models.remote.ForceUpdateResponse
import ro.pelvibex.app.data.models.remote.GiftProductsResponse
import ro.pelvibex.app.data.models.remote.HomepageResponse
import ro.pelvibex.app.data.models.remote.ListingResponse
import ro.pelvibex.app.data.models.remote.LoginInfoResponse
import ro.pelvibex.app.data.models.remote.MultipleQuantityVariantsResponse
import ro.pelvibex.app.data.models.remote.NewPromotionListingResponse
import ro.pelvibex.app.data.models.remote.OrderDetailsResponse
import ro.pelvibex.app.data.models.remote.OrderFeedbackResponse
import ro.pelvibex.app.data.models.remote.OrderResponse
import ro.pelvibex.app.data.models.remote.ProductPageResponse
import ro.pelvibex.app.data.models.remote.ProductSlugResponse
import ro.pelvibex.app.data.models.remote.PromotionListingResponse
import ro.pelvibex.app.data.models.remote.PromotionResponse
import ro.pelvibex.app.data.models.remote.ProvincesResponse
import ro.pelvibex.app.data.models.remote.RateOrderRequest
import ro.pelvibex.app.data.models.remote.RateOrderResponse
import ro.pelvibex.app.data.models.remote.ReasonResponse
import ro.pelvibex.app.data.models.remote.RegisterPushRequest
import ro.pelvibex.app.data.models.remote.RegistrationNumberResponse
import ro.pelvibex.app.data.models.remote.RepeatOrderRequest
import ro.pelvibex.app.data.models.remote.ReportProblemRequest
import ro.pelvibex.app.data.models.remote.RetryPaymentResponse
import ro.pelvibex.app.data.models.remote.SearchResponse
import ro.pelvibex.app.data.models.remote.SetUseMealVoucherRequest
import ro.pelvibex.app.data.models.remote.SlotResponse
import ro.pelvibex.app.data.models.remote.StaticContentResponse
import ro.pelvibex.app.data.models.remote.SuggestionsResponse
import ro.pelvibex.app.data.models.remote.TokenResponse
import ro.pelvibex.app.data.models.remote.UpdateGiftsRequest
import ro.pelvibex.app.data.models.remote.UpdateTipCourierRequest
import ro.pelvibex.app.data.models.remote.UserPromotionResponse
import ro.pelvibex.app.data.models.remote.VoucherDetailsResponse
import ro.pelvibex.app.data.models.remote.VoucherRequestBody
import ro.pelvibex.app.data.models.remote.VouchersResponse
import ro.pelvibex.app.data.models.remote.benefits.BenefitsDetailsDto
import ro.pelvibex.app.data.models.remote.benefits.BenefitsDto
import ro.pelvibex.app.data.models.remote.benefits.DismissSegmentRequest
import ro.pelvibex.app.data.models.remote.cookies.CookieConsentDTO
import ro.pelvibex.app.data.models.remote.cookies.CookiesDefinitionDTO
import ro.pelvibex.app.data.models.remote.cookies.SetCookieConsentDTO
import ro.pelvibex.app.data.models.remote.intro.IntroDataDTO
import ro.pelvibex.app.data.models.remote.loyalty.FreshPointsDataDTO
import ro.pelvibex.app.data.models.remote.loyalty.UseFreshpointsDTO
import ro.pelvibex.app.data.models.remote.loyalty.freshclub.OptInOptOutRequest
import ro.pelvibex.app.data.models.remote.loyalty.history.LoyaltyHistoryDto
import ro.pelvibex.app.data.models.remote.order.AddMultipleProductsToOrderDto
import ro.pelvibex.app.data.models.remote.order.AddToOrderDto
import ro.pelvibex.app.data.models.remote.order.AddToOrderRequest
import ro.pelvibex.app.data.models.remote.phone.validation.PhoneValidationRequestDto
import ro.pelvibex.app.data.models.remote.product.ProductDto
import ro.pelvibex.app.data.models.remote.sse.GeniusAuthRequestDto
import ro.pelvibex.app.data.models.remote.sse.GeniusAuthResponseDto
import ro.pelvibex.app.data.sources.paging.PagingServerResponse
import ro.pelvibex.app.data.sources.paging.homepage.HomepageServerResponse
import ro.pelvibex.app.data.sources.remote.config.Authorized

/**
 * Retrofit builds the implementation at runtime. A suspend function declared with a model return
 * type resolves with the converted body on a 2xx status and throws HttpException on any other
 * status; those declared as Response<...> return the status for the caller to check. Paths with a
 * leading slash resolve from the host root of the base URL, while the few written without one
 * resolve against the base URL's own path. The two forms reach the same route only when the base
 * URL has no path.
 */
interface ApiService {

    /**
     * The Kotlin default fills in an empty CreateCartRequest, so callers can omit the body. Later
     * order calls in this interface identify the order by a token in their path.
     */
    @Authorized
    @POST("/api/v2/shop/orders")
    suspend fun getOrderFromServer(@Body request: CreateCartRequest = CreateCartRequest()): OrderResponse

    @POST("/api/v2/shop/authentication-token")
    suspend fun getAccountToken(@Query("code") code: String): TokenResponse

    @GET("/api/v2/shop/login/info")
    suspend fun getLoginInfo(): LoginInfoResponse

    /**
     * Both -v2 interval lookups return the same DeliveryIntervals model. This one is keyed by an
     * address token; the next one is keyed by an order token.
     */
    @GET("/api/v2/shop/addresses/{addressToken}/delivery-intervals-v2")
    @Authorized
    suspend fun getDeliveryIntervalsByAddress(
        @Path("addressToken") addressToken: String
    ): DeliveryIntervals


    /**
     * The Kotlin parameter is named orderToken but fills the {tokenValue} segment.
     */
    @GET("/api/v2/shop/orders/{tokenValue}/delivery-intervals-v2")
    @Authorized
    suspend fun getDeliveryIntervalsByOrder(
        @Path("tokenValue") orderToken: String
    ): DeliveryIntervals

    /**
     * Returns a single DeliveryInterval for the address from the unversioned route, not the
     * DeliveryIntervals list.
     */
    @GET("/api/v2/shop/addresses/{addressToken}/delivery-intervals/next")
    @Authorized
    suspend fun getNextDeliveryInterval(
        @Path("addressToken") addressToken: String
    ): DeliveryInterval

    /**
     * The Content-Type header marks the body as a merge-patch partial update, as on every other
     * PATCH here. The template says {cartToken} while the Kotlin name is orderToken; both refer to
     * the same path segment.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{cartToken}/set-delivery-interval")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun setDeliveryIntervalOnOrder(
        @Path("cartToken") orderToken: String,
        @Body requestBody: AssignIntervalRequest
    ): OrderResponse

    /**
     * Same merge-patch pattern, with the shipping address carried in AssignShippingRequest. The
     * reply is the whole updated order.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{cartToken}/set-shipping-address")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun setShippingAddressOnOrder(
        @Path("cartToken") orderToken: String,
        @Body requestBody: AssignShippingRequest
    ): OrderResponse

    /**
     * Attaches billing data to the cart through AssignBillingRequest and returns the updated
     * order.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{cartToken}/set-billing-address")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun setBillingOnOrder(
        @Path("cartToken") orderToken: String,
        @Body requestBody: AssignBillingRequest
    ): OrderResponse

    /**
     * Lists the saved billing entries. addBilling returns the stored entry, and deleteBilling
     * removes one by its Long id.
     */
    @Authorized
    @GET("/api/v2/shop/account/billings")
    suspend fun getBillings(): List<Billing>

    /**
     * Creates a billing entry from BillingRequest and replies with the stored Billing.
     */
    @Authorized
    @POST("/api/v2/shop/account/billings")
    suspend fun addBilling(@Body request: BillingRequest): Billing

    /**
     * Several calls below also return AccountDetailsResponse: phone send and validate, newsletter
     * and abandoned-cart subscription, and startGeniusTrial. Callers can therefore refresh the
     * account from those replies.
     */
    @Authorized
    @GET("/api/v2/shop/customers/me")
    suspend fun fetchAccountDetails(): AccountDetailsResponse

    /**
     * encoded = true keeps slashes in url as written, so a caller can pass a multi-segment path:
     * url = "a/b" sends PATCH /api/v2/shop/a/b. Any characters that need escaping must already be
     * escaped by the caller. The default string body lets callers send the PATCH without building
     * a model.
     */
    @Authorized
    @PATCH("/api/v2/shop/{url}")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun removeVoucherFromSummary(
        @Path("url", encoded = true) url: String,
        @Body requestBody: String = "{}"
    ): OrderResponse

    /**
     * Uses the same empty default body as removeVoucherFromSummary, but the route is fixed. Only
     * the token is substituted, and it is also inserted without further encoding.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{tokenValue}/remove-discount/voucher")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun removeVoucherFromList(
        @Path(value = "tokenValue", encoded = true) tokenValue: String,
        @Body requestBody: String = "{}"
    ): OrderResponse

    /**
     * Returns every saved address as a list, with no paging parameters.
     */
    @Authorized
    @GET("/api/v2/shop/account/addresses")
    suspend fun getAddresses(): List<Address>

    /**
     * addAddress creates an address from AddressRequest. editAddress sends the same model with PUT
     * for an existing id, and both return the stored Address.
     */
    @Authorized
    @POST("/api/v2/shop/account/addresses")
    suspend fun addAddress(@Body request: AddressRequest): Address

    /**
     * The typed street text is sent as the streetName query parameter, and the candidates come
     * back as a list.
     */
    @GET("/api/v2/shop/address-auto-complete/search")
    suspend fun getAddressPredictions(@Query("streetName") streetName: String): List<AddressPrediction>

    /**
     * Both coordinates fill one path segment, separated by a literal comma. Each Double is
     * rendered with toString, so latitude 44.43 and longitude 26.1 give /geo/44.43,26.1.
     */
    @GET("/api/v2/shop/address-auto-complete/geo/{latitude},{longitude}")
    suspend fun getAddressSuggestionByGeo(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double
    ): PartialAddress

    /**
     * Looks up a partial address by a place id placed in the path. It returns the same
     * PartialAddress model as the geo and find lookups.
     */
    @GET("/api/v2/shop/address-auto-complete/place/{placeId}")
    suspend fun getAddressSuggestionByPlaceId(@Path("placeId") placeId: String): PartialAddress

    /**
     * streetAndNumber is path-encoded by Retrofit because encoded defaults to false, so spaces and
     * slashes are escaped: "Main 5/2" becomes Main%205%2F2. Each entry of queries is added as its
     * own query parameter, and an empty map adds none.
     */
    @GET("/api/v2/shop/address-auto-complete/find/{streetAndNumber}")
    suspend fun findAddressSuggestionByDetails(
        @Path("streetAndNumber") streetAndNumber: String,
        @QueryMap() queries: Map<String, String>
    ): PartialAddress

    /**
     * Phone verification uses a PATCH to .../send and a POST to .../validate. Both send the same
     * PhoneValidationRequestDto and both return the refreshed account.
     */
    @PATCH("/api/v2/shop/customers/me/verify-phone-number/send")
    @Authorized
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun sendPhoneNumber(@Body requestBody: PhoneValidationRequestDto): AccountDetailsResponse

    @POST("/api/v2/shop/customers/me/verify-phone-number/validate")
    @Authorized
    suspend fun validatePhoneNumber(@Body requestBody: PhoneValidationRequestDto): AccountDetailsResponse

    /**
     * The slug is a single path segment; getProductSlugByBarcode below returns a
     * ProductSlugResponse for an EAN.
     */
    @GET("/api/v2/shop/product-by-slug/{slug}")
    suspend fun getProductPage(
        @Path("slug") slug: String
    ): ProductPageResponse

    /**
     * The Kotlin parameter is named ean but fills the {barcode} segment.
     */
    @GET("/api/v2/shop/product-slug-by-ean/{barcode}")
    suspend fun getProductSlugByBarcode(@Path("barcode") ean: String): ProductSlugResponse

    /**
     * Takes no parameters. Products for a single category come from getProductsListing by slug.
     */
    @GET("/api/v2/shop/categories")
    suspend fun getCategory(): CategoryResponse

    /**
     * Targets one cart line, identified by the order token plus the numeric item id. The
     * instruction text travels in the merge-patch body.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{tokenValue}/items/{orderItemId}/comment")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun applyInstruction(
        @Path("tokenValue") tokenValue: String,
        @Path("orderItemId") orderItemId: Long,
        @Body requestBody: ApplyInstructionRequest
    ): OrderResponse

    /**
     * Posts the coupon to the customer's account rather than to a cart; applyVoucherCode sends the
     * same VoucherRequestBody to a cart. The reply is the raw ResponseBody, not converted, and is
     * declared nullable.
     */
    @POST("/api/v2/shop/customers/me/coupons")
    @Authorized
    suspend fun addNewVoucher(@Body couponCode: VoucherRequestBody): ResponseBody?

    @Authorized
    @PATCH("/api/v2/shop/orders/{cartToken}/age-check-confirmation")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun setAgeConfirmation(
        @Path("cartToken") orderToken: String,
        @Body requestBody: AgeConfirmationRequest
    ): OrderResponse

    /**
     * PUT sends the full AddressRequest for an existing address id, unlike the PATCH routes used
     * for orders.
     */
    @PUT("/api/v2/shop/account/addresses/{addressId}")
    @Authorized
    suspend fun editAddress(
        @Path("addressId") addressId: Long,
        @Body request: AddressRequest
    ): Address

    /**
     * Each entry of queries becomes a query parameter and an empty map sends none. The reply uses
     * the same PromotionListingResponse model as fetchNewProducts and fetchSaveMeProducts.
     */
    @GET("/api/v2/shop/custom-listings/{code}")
    suspend fun fetchCustomListing(
        @Path("code") code: String,
        @QueryMap queries: Map<String, String>
    ): PromotionListingResponse

    /**
     * No path parameter. Everything the caller needs is sent through the query map.
     */
    @GET("/api/v2/shop/new-products")
    suspend fun fetchNewProducts(@QueryMap queries: Map<String, String>): PromotionListingResponse

    /**
     * Same shape as fetchNewProducts, on a different route.
     */
    @GET("/api/v2/shop/accelerated-sale-products")
    suspend fun fetchSaveMeProducts(@QueryMap queries: Map<String, String>): PromotionListingResponse

    /**
     * Returns Response<Unit>, so a non-2xx status does not throw and the caller must check
     * isSuccessful().
     */
    @DELETE("/api/v2/shop/account/addresses/{addressId}")
    @Authorized
    suspend fun deleteAddress(@Path("addressId") addressId: Long): Response<Unit>

    /**
     * Like deleteAddress, it reports failure through the Response status instead of an exception.
     */
    @Authorized
    @DELETE("/api/v2/shop/account/billings/{id}")
    suspend fun deleteBilling(@Path("id") id: Long): Response<Unit>


    /**
     * Lists the customer's coupons. getVoucherDetails fetches one coupon by the code placed in its
     * path.
     */
    @GET("/api/v2/shop/customers/me/coupons")
    @Authorized
    suspend fun getUserVouchers(): VouchersResponse

    @GET("/api/v2/shop/customers/me/coupons/{code}")
    @Authorized
    suspend fun getVoucherDetails(@Path("code") code: String): VoucherDetailsResponse

    /**
     * The path has no leading slash, so it resolves relative to the base URL's path. The locale
     * segment is fixed in the route.
     */
    @GET("api/v2/shop/mobile/menu/ro_RO")
    suspend fun fetchStaticContent(): StaticContentResponse

    /**
     * orderId is inserted as a single encoded path segment.
     */
    @GET("/api/v2/shop/orders/{orderId}/retry-payment-url")
    @Authorized
    suspend fun getRetryPaymentUrl(@Path("orderId") orderId: String): RetryPaymentResponse

    /**
     * Lists the orders that the order identified by orderToken can be added to. addToOrder PATCHes
     * the same path with the chosen target in AddToOrderRequest.
     */
    @GET("/api/v2/shop/orders/{orderToken}/add-to")
    @Authorized
    suspend fun getAddToEligibleOrders(@Path("orderToken") orderToken: String): List<AddToOrderDto>

    @Authorized
    @PATCH("/api/v2/shop/orders/{orderToken}/add-to")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun addToOrder(
        @Path("orderToken") orderToken: String,
        @Body requestBody: AddToOrderRequest
    ): OrderResponse

    /**
     * paymentId names an existing payment record of the order in the path, and the chosen method
     * goes in the body. This route and the three after it have no leading slash.
     */
    @Authorized
    @PATCH("api/v2/shop/orders/{orderToken}/payments/{paymentId}")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun setPaymentMethodOnOrder(
        @Path("orderToken") orderToken: String,
        @Path("paymentId") paymentId: Long,
        @Body requestBody: AssignPaymentMethodRequest
    ): OrderResponse

    /**
     * Toggles meal-voucher use on the order through SetUseMealVoucherRequest and returns the
     * updated order.
     */
    @Authorized
    @PATCH("api/v2/shop/orders/{orderToken}/use-meal-vouchers")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun setMealVoucherByOrder(
        @Path("orderToken") orderToken: String,
        @Body requestBody: SetUseMealVoucherRequest
    ): OrderResponse

    /**
     * Returns the payment methods for this order token as a list.
     */
    @Authorized
    @GET("api/v2/shop/orders/{orderToken}/payment-methods")
    suspend fun getPaymentMethodsByOrder(@Path("orderToken") orderToken: String): List<PaymentMethod>

    /**
     * billingURL is a single path segment encoded by Retrofit, so a value containing '/' arrives
     * as %2F.
     */
    @Authorized
    @GET("api/v2/shop/orders/{orderToken}/download/invoice/{billingURL}")
    suspend fun fetchBillingURL(
        @Path("orderToken") orderToken: String,
        @Path("billingURL") billingURL: String
    ): BillingURL

    /**
     * Sends a merge-patch with the empty default body. The Response<Unit> return leaves success
     * checking to the caller.
     */
    @Authorized
    @PATCH("/api/v2/shop/customers/me/anonymize")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun deleteAccount(
        @Body requestBody: String = "{}"
    ): Response<Unit>

    @GET("/api/v2/shop/registration-number/RO_ro")
    suspend fun fetchRegistrationNumber(): RegistrationNumberResponse

    /**
     * page defaults to 1 and itemsPerPage to 30, and both are always sent as query parameters.
     * Results are wrapped in PagingServerResponse, the same wrapper getFavoriteListing and
     * getAccountOrders use.
     */
    @Authorized
    @GET("/api/v2/shop/my-usuals")
    suspend fun getHistoryListing(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 30
    ): PagingServerResponse<ProductDto>

    /**
     * Uses the same paging defaults and wrapper as getHistoryListing, on the wishlist route.
     */
    @Authorized
    @GET("/api/v2/shop/wishlists/product-variants")
    suspend fun getFavoriteListing(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 30
    ): PagingServerResponse<ProductDto>

    /**
     * Returns codes only, with no paging. addProductToFavorite and removeProductFromFavorite also
     * reply with the full updated code list, so a caller can replace its set from either reply.
     */
    @Authorized
    @GET("/api/v2/shop/wishlists/product-variants-codes")
    suspend fun getFavoriteCodes(): List<FavoriteCode>

    @Authorized
    @POST("/api/v2/shop/wishlists/product-variants")
    suspend fun addProductToFavorite(@Body request: AddToFavoriteRequest): List<FavoriteCode>

    /**
     * The variant code is the path segment to delete. Unlike the other DELETEs here, this one
     * returns a body.
     */
    @Authorized
    @DELETE("/api/v2/shop/wishlists/product-variants/{variantCode}")
    suspend fun removeProductFromFavorite(@Path("variantCode") variantCode: String): List<FavoriteCode>

    /**
     * Sets a line's quantity by its Long item id. removeProductFromOrder takes the item id as a
     * String, so callers holding a Long convert it.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{cartToken}/items/{orderItemId}")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun changeProductQuantity(
        @Path("cartToken") orderToken: String,
        @Path("orderItemId") orderItemId: Long,
        @Body requestBody: ChangeProductQuantityRequest
    ): OrderResponse

    @GET("/api/v2/shop/orders/{cartToken}")
    @Authorized()
    suspend fun getOrderByToken(@Path("cartToken") cartTokenValue: String): OrderResponse

    /**
     * The phrase goes in the path and is encoded, so a space becomes %20. Other parameters travel
     * in queries.
     */
    @GET("/api/v2/shop/search/{phrase}")
    suspend fun getSearchResult(
        @Path("phrase") phrase: String,
        @QueryMap queries: Map<String, String>
    ): SearchResponse

    /**
     * Retrofit sends one sku[] parameter per list element, so two SKUs send the parameter twice.
     * An empty list sends none.
     */
    @GET("/api/v2/shop/products-multi-sku")
    suspend fun getProducts(@Query("sku[]") sku: List<String>): IngredientProductsListing

    /**
     * The placeholder name contains a hyphen, which Retrofit accepts in path parameter names.
     */
    @GET("/api/v2/shop/suggestions/{search-term}")
    suspend fun getSearchSuggestions(@Path("search-term") phrase: String): SuggestionsResponse

    /**
     * The category slug selects the listing and queries adds the remaining parameters.
     */
    @GET("/api/v2/shop/categories/{slug}")
    suspend fun getProductsListing(
        @Path("slug") slug: String,
        @QueryMap queries: Map<String, String>
    ): ListingResponse

    @Authorized
    @GET("/api/v2/shop/my-usuals/search/{phrase}")
    suspend fun getSearchResultMyFreshlist(
        @Path("phrase") phrase: String,
        @QueryMap queries: Map<String, String>
    ): SearchResponse

    /**
     * The Kotlin default builds the body from the same orderToken used in the path, so a single
     * argument is enough.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{cartToken}/assign-customer")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun assignCustomerToCart(
        @Path("cartToken") orderToken: String,
        @Body requestBody: AssignCostumerRequest = AssignCostumerRequest(orderToken)
    ): OrderResponse

    /**
     * Applies a coupon to the cart and returns the recalculated order.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{cartToken}/apply-coupon")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun applyVoucherCode(
        @Path("cartToken") orderToken: String,
        @Body requestBody: VoucherRequestBody
    ): OrderResponse

    /**
     * The province id selects the resource that returns the cities. fetchProvinces supplies the
     * province list.
     */
    @GET("/api/v2/shop/provinces/{id}")
    suspend fun fetchCityFromProvinces(@Path(value = "id") id: Long): CitiesResponse

    /**
     * The version string is sent as a query parameter on an Android-specific route.
     */
    @GET("/api/v2/shop/mobile-update/android")
    suspend fun getUpdateApp(@Query("version") version: String): ForceUpdateResponse

    /**
     * Returns the order after cancellation. The reason and details travel in CancelOrderRequest.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{tokenValue}/cancel")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun cancelOrder(
        @Path("tokenValue") tokenValue: String,
        @Body requestBody: CancelOrderRequest
    ): OrderResponse

    /**
     * The Kotlin name orderToken fills {tokenValue}, and the reply is an OrderResponse.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{tokenValue}/duplicate")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun repeatOrder(
        @Path("tokenValue") orderToken: String,
        @Body requestBody: RepeatOrderRequest
    ): OrderResponse

    /**
     * Returns Any?, so no specific model is bound and callers can only rely on success or an
     * exception.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{tokenValue}/problems")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun sentReportProblem(
        @Path("tokenValue") tokenValue: String,
        @Body requestBody: ReportProblemRequest
    ): Any?

    @Authorized
    @POST("/api/v2/shop/customers/me/dismiss/segment/announcement")
    suspend fun dismissSegment(@Body request: DismissSegmentRequest): Any?

    @POST("/api/v2/shop/addresses/check")
    suspend fun checkDeliveryArea(@Body request: DeliveryAreaRequest): DeliveryAreaResponse

    /**
     * searchQuery has no default and follows two defaulted parameters. Kotlin callers therefore
     * pass it by name to keep page = 1 and itemsPerPage = 15; it is sent as q.
     */
    @Authorized
    @GET("/api/v2/shop/orders")
    suspend fun getAccountOrders(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 15,
        @Query("q") searchQuery: String
    ): PagingServerResponse<AccountOrderDto>

    /**
     * Fetches one campaign by code, with queries appended, into NewPromotionListingResponse.
     * fetchPromotions instead lists active campaigns as PromotionResponse.
     */
    @GET("/api/v2/shop/campaigns-v2/{code}")
    suspend fun fetchPromotionInfo(
        @Path("code") code: String,
        @QueryMap queries: Map<String, String>
    ): NewPromotionListingResponse

    /**
     * PUT to customers/me, the same route used by subscribeToNewsletter and
     * subscribeToAbandonedCart. Only the body model differs between the three.
     */
    @Authorized
    @PUT("/api/v2/shop/customers/me")
    suspend fun closeOrderFeedback(@Body requestBody: CloseOrderFeedbackRequest): Any?

    @Authorized
    @GET("/api/v2/shop/customers/me/promotions")
    suspend fun getUserPromotions(): UserPromotionResponse

    /**
     * Adds a product through a merge-patch on the items collection and returns the updated order.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{cartToken}/items")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun addProductToOrder(
        @Path("cartToken") orderToken: String,
        @Body requestBody: AddProductToOrderRequest
    ): OrderResponse

    /**
     * Sends several products in one PATCH instead of one addProductToOrder call per product.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{cartToken}/multiple-items")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun addMultipleProductsToOrder(
        @Path("cartToken") orderToken: String,
        @Body requestBody: AddMultipleProductsToOrderDto
    ): OrderResponse

    /**
     * Both segments are path-encoded. The item id is typed String here but Long in
     * changeProductQuantity and applyInstruction.
     */
    @Authorized
    @DELETE("/api/v2/shop/orders/{cartToken}/items/{itemId}")
    suspend fun removeProductFromOrder(
        @Path("cartToken") orderToken: String,
        @Path("itemId") orderItemId: String,
    ): OrderResponse

    /**
     * Uses the separate myaccount_orders route and takes orderId rather than a cart token.
     */
    @Authorized
    @GET("/api/v2/shop/myaccount_orders/{orderId}")
    suspend fun getOrderDetails(
        @Path("orderId") orderId: String
    ): OrderDetailsResponse

    /**
     * Takes no parameters and returns the active campaigns as a plain list.
     */
    @GET("/api/v2/shop/campaigns/active")
    suspend fun fetchPromotions(): List<PromotionResponse>

    /**
     * Homepage paging uses three query parameters: page (default 1), limit (default 10) and
     * nextStartIndex (default 0). It is wrapped in HomepageServerResponse, not in the
     * PagingServerResponse used by the other listings.
     */
    @GET("/api/v2/shop/homepage-android")
    suspend fun getHomepage(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
        @Query("nextStartIndex") nextStartIndex: Int = 0
    ): HomepageServerResponse<SlotResponse>


    /**
     * Returns the HomepageResponse model for the campaigns/incomplete route of this order.
     */
    @GET("/api/v2/shop/orders/{tokenValue}/campaigns/incomplete")
    @Authorized
    suspend fun fetchPromotionCart(@Path("tokenValue") tokenValue: String): HomepageResponse

    @GET("/api/v2/shop/orders/{tokenValue}/{variantCode}/multiple-quantity")
    suspend fun getMultipleQuantity(
        @Path("tokenValue") tokenValue: String,
        @Path("variantCode") variantCode: String
    ): MultipleQuantityVariantsResponse

    /**
     * Takes no parameters. sendOrderFeedback posts the rating in RateOrderRequest.
     */
    @Authorized
    @GET("/api/v2/shop/order-feedback/remind")
    suspend fun checkSendOrderFeedback(): OrderFeedbackResponse

    @Authorized
    @POST("/api/v2/shop/order-feedback")
    suspend fun sendOrderFeedback(@Body requestBody: RateOrderRequest): RateOrderResponse

    /**
     * Sends CompleteOrderRequest as a merge-patch and replies with the resulting order.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{tokenValue}/complete")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun completeOrder(
        @Path("tokenValue") orderToken: String,
        @Body requestBody: CompleteOrderRequest
    ): OrderResponse

    @GET("/api/v2/shop/order-cancellation-reasons")
    suspend fun fetchOrderReasons(): List<ReasonResponse>

    /**
     * subscribeToNewsletter and subscribeToAbandonedCart PUT different body models to
     * customers/me. Both return the refreshed account.
     */
    @PUT("/api/v2/shop/customers/me")
    @Authorized
    suspend fun subscribeToNewsletter(@Body requestBody: SubscribeToNewsletter): AccountDetailsResponse

    @PUT("/api/v2/shop/customers/me")
    @Authorized
    suspend fun subscribeToAbandonedCart(@Body requestBody: SubscribeToAbandonedCart): AccountDetailsResponse

    /**
     * Lists provinces. fetchCityFromProvinces then takes one province id.
     */
    @GET("/api/v2/shop/provinces")
    suspend fun fetchProvinces(): List<ProvincesResponse>

    // push notifications
    @POST("/api/v2/shop/push-tokens")
    @Authorized
    suspend fun registerForPushNotification(@Body requestBody: RegisterPushRequest): Any?

    @GET("/api/v2/shop/recommend/{place}")
    @Authorized
    suspend fun getRecommendedProducts(
        @Path("place") place: String,
        @Query("ab") abVariant: String?
    ): RecommendedProductsResponse

    /**
     * Fetches the text mappings for the fixed RO_ro segment, with the same casing as the
     * registration-number route.
     */
    @GET("/api/v2/shop/text-mappings/RO_ro")
    suspend fun fetchTextMappings(): TextMapping

    /**
     * Consent is read in two parts: the current choices here and the definitions in the next call.
     */
    @GET("/api/v2/shop/cookie-consents/me/all")
    @Authorized
    suspend fun getAllCookiesConsent(): CookieConsentDTO

    @GET("/api/v2/shop/cookie-definitions/consent")
    @Authorized
    suspend fun getCookiesDefinitions(): CookiesDefinitionDTO

    /**
     * Writes consent back as a merge-patch. The Response<Unit> return reports failure as a status
     * rather than an exception.
     */
    @PATCH("/api/v2/shop/cookie-consents/me")
    @Authorized
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun setCookiesConsent(@Body requestBody: SetCookieConsentDTO): Response<Unit>

    /**
     * Takes no parameters and returns IntroDataDTO for the current customer.
     */
    @Authorized
    @GET("/api/v2/shop/customers/me/intro")
    suspend fun getIntros(): IntroDataDTO

    // Loyalty flow
    @Authorized
    @GET("/api/v2/shop/customers/me/loyalty-transactions")
    suspend fun getLoyaltyHistory(@QueryMap queries: Map<String, String>): LoyaltyHistoryDto

    /**
     * Reads the loyalty points state for an order. setUsedPoints PATCHes the same path and replies
     * with the updated order.
     */
    @Authorized
    @GET("/api/v2/shop/orders/{tokenValue}/loyalty")
    suspend fun getLoyaltyFreshpoints(
        @Path("tokenValue") tokenValue: String
    ): FreshPointsDataDTO

    @Authorized
    @PATCH("/api/v2/shop/orders/{tokenValue}/loyalty")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun setUsedPoints(
        @Path("tokenValue") tokenValue: String,
        @Body requestBody: UseFreshpointsDTO
    ): OrderResponse

    // User promoted status
    @Authorized
    @GET("/api/v2/shop/customers/me/benefits/modal")
    suspend fun fetchBenefitsModal(): BenefitsDetailsDto

    /**
     * Returns the same BenefitsDetailsDto as fetchBenefitsModal, with caller-supplied query
     * parameters appended.
     */
    @Authorized
    @GET("/api/v2/shop/customers/me/benefits")
    suspend fun fetchBenefits(
        @QueryMap queries: Map<String, String>
    ): BenefitsDetailsDto

    /**
     * The parameter named version fills the {tokenValue} segment. updateGiftProducts PATCHes the
     * same path and also returns the gift list.
     */
    @Authorized
    @GET("/api/v2/shop/orders/{tokenValue}/gifts")
    suspend fun getGiftProducts(
        @Path("tokenValue") version: String,
    ): GiftProductsResponse

    @Authorized
    @PATCH("/api/v2/shop/orders/{tokenValue}/gifts")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun updateGiftProducts(
        @Path("tokenValue") version: String,
        @Body requestBody: UpdateGiftsRequest
    ): GiftProductsResponse

    /**
     * Updates the courier tip through UpdateTipCourierRequest and returns the updated order.
     */
    @Authorized
    @PATCH("/api/v2/shop/orders/{cartToken}/tips")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun updateTipsCourier(
        @Path("cartToken") orderToken: String,
        @Body requestBody: UpdateTipCourierRequest
    ): OrderResponse

    /**
     * This trial call returns the raw body unconverted, while startGeniusTrial returns the account
     * model. The two use different routes, and both send the default empty body.
     */
    @Authorized
    @PATCH("/api/v2/shop/customers/activate-genius-trial")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun activateGeniusTrial3M(@Body requestBody: String = "{}"): ResponseBody

    @Headers("Content-Type: application/merge-patch+json")
    @PATCH("/api/v2/shop/customers/me/trial-genius")
    @Authorized
    suspend fun startGeniusTrial(@Body requestBody: String = "{}"): AccountDetailsResponse

    /**
     * refreshBenefits and getBenefits take the same order token and return the same BenefitsDto.
     * They differ only in route.
     */
    @Authorized
    @GET("/api/v2/shop/orders/{tokenValue}/refresh-benefits")
    suspend fun refreshBenefits(@Path("tokenValue") cartTokenValue: String): BenefitsDto

    @Authorized
    @GET("/api/v2/shop/orders/{tokenValue}/benefits")
    suspend fun getBenefits(@Path("tokenValue") cartTokenValue: String): BenefitsDto

    /**
     * Lists meal vouchers. deleteMealVoucher removes one by the code in its path and returns
     * Response<Unit>.
     */
    @Authorized
    @GET("/api/v2/shop/meal-vouchers")
    suspend fun fetchMealVouchers(): List<MealVoucher>

    @Authorized
    @DELETE("/api/v2/shop/meal-vouchers/{code}")
    suspend fun deleteMealVoucher(@Path("code") code: String): Response<Unit>

    @POST
    suspend fun authGeniusBroadcast(
        @Url url: String= "broadcasting/auth",
        @Header("authorization") authorization: String,
        @Body requestBody: GeniusAuthRequestDto
    ): GeniusAuthResponseDto

    @GET()
    @Streaming
    suspend fun getGeniusFastCheckoutEvents(
        @Url url: String
    ): Response<ResponseBody?>

    /**
     * Returns Any?, so only success or an exception is meaningful to callers.
     */
    @Authorized
    @PATCH("/api/v2/shop/customers/me/loyalty")
    @Headers("Content-Type: application/merge-patch+json")
    suspend fun freshClubOptInOptOut(@Body requestBody: OptInOptOutRequest): Any?
}
