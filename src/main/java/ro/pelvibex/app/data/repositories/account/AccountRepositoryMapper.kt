package ro.pelvibex.app.data.repositories.account

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.data.models.local.AccountOrder
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.models.local.Token
import ro.pelvibex.app.data.models.local.UserPromotion
import ro.pelvibex.app.data.models.local.Voucher
import ro.pelvibex.app.data.models.local.OrderStateMapping
import ro.pelvibex.app.data.models.local.loyalty.AccountLoyaltyInfo
import ro.pelvibex.app.data.models.local.loyalty.LoyaltyBreakdownItem
import ro.pelvibex.app.data.models.remote.AccountDetailsResponse
import ro.pelvibex.app.data.models.remote.AccountOrderDto
import ro.pelvibex.app.data.models.remote.TokenResponse
import ro.pelvibex.app.data.models.remote.UserPromotionResponse
import ro.pelvibex.app.data.models.remote.VoucherDetailsResponse
import ro.pelvibex.app.data.models.remote.VouchersResponse
import ro.pelvibex.app.data.sources.paging.PagingServerResponse
import ro.pelvibex.app.tools.JWTUtils

class AccountRepositoryMapper @Inject constructor() {

    fun mapAccountDetails(response: AccountDetailsResponse): Account {
        // A missing loyalty block stays null. Inside it, a missing optIn becomes false and a
        // missing breakdown becomes an empty list, so those two never reach consumers as null.
        return Account(
            id = response.id,
            fullName = response.fullName,
            firstName = response.firstName,
            lastName = response.lastName,
            phoneNumber = response.phoneNumber,
            isGenius = response.isGeniusUser,
            image = response.image?.default,
            email = response.email,
            geniusDetails = response.geniusDetails,
            subscribedToNewsletter = response.subscribedToNewsletter,
            salesforceContactKey = response.salesforceContactKey,
            geniusTrialEligible = response.geniusTrialEligible,
            shouldShowGeniusPrice = response.shouldShowGeniusPrice,
            idToken = response.idToken,
            shouldVerifyPhoneNumber = response.shouldVerifyPhoneNumber,
            isGeniusEligible3M10 = response.isGeniusEligible3M10,
            anonymizationProcessStarted = response.anonymizationProcessStarted,
            loyalty = response.loyalty?.let { loyaltyInfo ->
                AccountLoyaltyInfo(
                    balance = loyaltyInfo.balance,
                    multiplier = loyaltyInfo.multiplier,
                    amount = loyaltyInfo.amount,
                    optIn = loyaltyInfo.optIn ?: false,
                    breakdown = loyaltyInfo.breakdown?.map {
                        LoyaltyBreakdownItem(
                            text = it.text,
                            value = it.value
                        )
                    } ?: emptyList()
                )
            },
            hasLoyaltyUserConditions = response.hasLoyaltyUserConditions,
            shouldShowBenefitsModal = response.shouldShowBenefitsModal,
            subscribedToAbandonedCart = response.subscribedToAbandonedCart,
            shouldShowIntroNotifications = response.shouldShowIntroNotifications,
        )
    }

    /**
     * Builds a new mutable list in the same order as response.items, so an empty page gives an
     * empty list. Each state is translated through textMapping.
     */
    fun mapOrders(
        response: PagingServerResponse<AccountOrderDto>,
        textMapping: OrderStateMapping
    ): MutableList<AccountOrder> {
        return response.items.map {
            AccountOrder(
                tokenValue = it.tokenValue,
                number = it.number,
                checkoutCompletedAt = it.checkoutCompletedAt,
                deliveryDate = it.deliveryDate,
                total = it.total,
                currency = it.currency,
                stateMapping = it.state.mapToDisplayMappingState(textMapping),
                canBeCancelled = it.canBeCancelled,
                reportProblemTypes = it.reportProblemTypes,
                feedbackUrl = it.feedbackUrl,
                deliveryNotice = it.deliveryNotice
            )
        }.toMutableList()
    }

    /**
     * The expiry date is decoded from the JWT itself rather than taken from a response field, so
     * it always matches what the token carries.
     */
    fun mapToken(response: TokenResponse): Token {
        return Token(
            token = response.token,
            refreshToken = response.refreshToken,
            expire = JWTUtils.getExpDate(response.token),
            isSignup = response.isSignup,
            customerId = response.customerId
        )
    }

    /**
     * Identity pass-through: the same list instance is returned, not a copy.
     */
    fun mapAddresses(response: List<Address>) = response

    /**
     * Identity pass-through, as in mapAddresses.
     */
    fun mapBillings(response: List<Billing>) = response

    fun mapVouchers(vouchersResponse: VouchersResponse): List<Voucher> {
        return vouchersResponse.items.map {
            Voucher(
                title = it.title,
                date = it.dateLabel,
                code = it.code
            )
        }
    }

    /**
     * A null response or null fields still yield a Voucher, with empty title and code, no details
     * and a null description. Details keep the order of the response entries.
     */
    fun mapVoucherDetails(voucherResponse: VoucherDetailsResponse?): Voucher {
        val details = mutableListOf<Voucher.Details>()
        voucherResponse?.details?.forEach {
            details += Voucher.Details(it.key, it.value)
        }

        return Voucher(
            title = voucherResponse?.title.orEmpty(),
            code = voucherResponse?.couponCode.orEmpty(),
            details = details,
            description = voucherResponse?.instructionsHtml
        )
    }

    /**
     * One UserPromotion per item, in the same order; url becomes deepLink.
     */
    fun mapUserPromotions(userPromotionResponse: UserPromotionResponse): List<UserPromotion> {
        return userPromotionResponse.items.map {
            UserPromotion(
                title = it.title,
                dateLabel = it.dateLabel,
                description = it.description,
                url = it.url,
            )
        }
    }
}
