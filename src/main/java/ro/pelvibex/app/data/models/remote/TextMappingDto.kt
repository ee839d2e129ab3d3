/*
 * Holds many separate typed sections in one immutable value with no logic of its own. Most section
 * types come from the local models package. Four properties are non-null: orders, errors,
 * orderProblemTypes and checkoutProblems. The other eighteen are nullable, so every reader has to
 * handle their absence.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.AccountLoyaltyTextMappingDto
import ro.pelvibex.app.data.models.local.AddToOrderPopupDto
import ro.pelvibex.app.data.models.local.AddressMappingDto
import ro.pelvibex.app.data.models.local.CheckoutProblem
import ro.pelvibex.app.data.models.local.CourierTipMapping
import ro.pelvibex.app.data.models.local.FeatureFlags
import ro.pelvibex.app.data.models.local.MealVouchers
import ro.pelvibex.app.data.models.local.NewsletterInfo
import ro.pelvibex.app.data.models.local.NewsletterSubscribeInfoDto
import ro.pelvibex.app.data.models.local.OrderPaymentMapping
import ro.pelvibex.app.data.models.local.OrderProblemTypes
import ro.pelvibex.app.data.models.local.OrderStateMapping
import ro.pelvibex.app.data.models.local.OrderThankYouDto
import ro.pelvibex.app.data.models.local.QuantityErrorsMapping
import ro.pelvibex.app.data.models.local.genius.GeniusTrial3MDto
import ro.pelvibex.app.data.models.local.phone.validation.VerifyPhoneNumberDto
import ro.pelvibex.app.data.models.remote.mappings.GeniusTrialDto
import ro.pelvibex.app.data.models.remote.mappings.MobileNotificationsInfoDto

/**
 * Because it is a data class, equality and hashCode compare all twenty-two properties, and copy
 * can replace a single section. Destructuring follows declaration order, as do positional
 * constructor calls, so reordering or inserting parameters silently changes what component1,
 * component2 and later components return.
 */
data class TextMappingDto(
    val orders: OrderStateMapping,
    val orderPayments: OrderPaymentMapping?,
    val errors: QuantityErrorsMapping,
    val orderProblemTypes: List<OrderProblemTypes>,
    val checkoutProblems: List<CheckoutProblem>,
    val announcement: String?,
    val featureFlags: FeatureFlags?,
    val mealVouchers: MealVouchers?,
    val deliveryIntervals: DeliveryIntervalsMapping?,
    val newsletterInfo: NewsletterInfo?,
    val courierTip: CourierTipMapping?,
    val newsletterFooter: NewsletterSubscribeInfoDto?,
    val deviceIdPrefix: String?,
    val orderThankYou: OrderThankYouDto?,
    val add2OrderPopup: AddToOrderPopupDto?,
    val testimonialDisclaimer: String?,
    val mobileNotificationsInfo: MobileNotificationsInfoDto?,
    val geniusTrial: GeniusTrialDto?,
    val address: AddressMappingDto?,
    val verifyPhoneNumber: VerifyPhoneNumberDto?,
    val geniusTrial3M: GeniusTrial3MDto?,
    val loyalty: AccountLoyaltyTextMappingDto?
)
