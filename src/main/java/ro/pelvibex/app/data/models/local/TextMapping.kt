/*
 * Room entity holding one row of text mappings and settings, one column per property. Its id
 * defaults to a fixed key, so by default every instance maps to the same single row. The companion
 * object supplies the table name for the @Entity annotation and string keys for the stored
 * sections. Room needs type converters to store the object and list columns.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import ro.pelvibex.app.data.models.local.genius.GeniusTrial3MDto
import ro.pelvibex.app.data.models.local.phone.validation.VerifyPhoneNumberDto
import ro.pelvibex.app.data.models.remote.DeliveryIntervalsMapping
import ro.pelvibex.app.data.models.remote.mappings.GeniusTrialDto
import ro.pelvibex.app.data.models.remote.mappings.MobileNotificationsInfoDto

/**
 * The orders, errors, orderProblemTypes and checkoutProblems properties are non-null and have no
 * defaults, so each instance needs them; every other section may be null. Leaving id at UNIQUE_ID
 * gives primary key 0, so a second instance built the same way writes to the same row.
 */
@Entity(tableName = TextMapping.TABLE_NAME)
data class TextMapping(
    @PrimaryKey
    val id: Long = UNIQUE_ID,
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
    val addToOrderPopup: AddToOrderPopupDto?,
    val testimonialDisclaimer: String?,
    val mobileNotificationsInfo: MobileNotificationsInfoDto?,
    val geniusTrial: GeniusTrialDto?,
    val address: AddressMappingDto?,
    val verifyPhoneNumber: VerifyPhoneNumberDto?,
    val geniusTrial3M: GeniusTrial3MDto?,
    val loyalty: AccountLoyaltyTextMappingDto?
) {
    companion object {
        const val UNIQUE_ID = 0L
        const val TABLE_NAME = "textMapping"
        /**
         * Most key values equal a property name; for example, KEY_NEWSLETTER_SUBSCRIBE_INFO holds
         * "newsletterFooter", the name of the newsletterFooter property.
         */
        const val KEY_ORDERS = "orders"
        const val KEY_ORDER_PAYMENTS = "orderPayments"
        const val KEY_ERRORS = "errors"
        const val KEY_ANNOUNCEMENT = "announcement"
        const val KEY_FEATURE_FLAGS = "featureFlags"
        const val KEY_MEAL_VOUCHERS = "mealVouchers"
        const val KEY_DELIVERY_INTERVALS = "deliveryIntervals"
        const val KEY_NEWSLETTER_INFO = "newsletterInfo"
        const val KEY_COURIER_TIP = "courierTip"
        const val KEY_NEWSLETTER_SUBSCRIBE_INFO = "newsletterFooter"
        const val KEY_DEVICE_ID_PREFIX = "deviceIdPrefix"
        const val KEY_ORDER_THANK_YOU = "orderThankYou"
        const val KEY_ADD_TO_ORDER = "addToOrder"
        const val KEY_ADD_TO_ORDER_POPUP = "addToOrderPopup"
        const val KEY_TESTIMONIAL_DISCLAIMER = "testimonialDisclaimer"
        const val KEY_NOTIFICATION_INFO = "mobileNotificationsInfo"
        const val KEY_GENIUS_TRIAL = "geniusTrial"
        const val KEY_ADDRESS = "address"
        const val KEY_VERIFY_PHONE_NUMBER = "verifyPhoneNumber"
        const val KEY_GENIUS_TRIAL_3M = "geniusTrial3M"
        /**
         * "loyalty" matches the loyalty property, which holds the AccountLoyaltyTextMappingDto
         * section.
         */
        const val KEY_ACCOUNT_LOYALTY = "loyalty"
    }
}
