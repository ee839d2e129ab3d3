/*
 * Reads cached app texts and configuration from the textMapping table through Room. getTextMapping
 * loads the whole row. Each single-column query loads one field of that row and depends on Room
 * turning the stored column into the declared return type. getCheckoutProblems and
 * loadReportProblemByType build on getTextMapping and filter its lists in memory, so each call
 * reads the full row. deleteAll clears the table, and writes come from BaseDao.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Query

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
import ro.pelvibex.app.data.models.local.TextMapping
import ro.pelvibex.app.data.models.local.genius.GeniusTrial3MDto
import ro.pelvibex.app.data.models.local.phone.validation.VerifyPhoneNumberDto
import ro.pelvibex.app.data.models.remote.DeliveryIntervalsMapping
import ro.pelvibex.app.data.models.remote.mappings.GeniusTrialDto
import ro.pelvibex.app.data.models.remote.mappings.MobileNotificationsInfoDto

@Dao
interface TextMappingDao : BaseDao<TextMapping> {

    /**
     * With a single-object return type, Room maps only the first row, and an empty table gives
     * null.
     */
    @Query("SELECT * FROM textMapping")
    suspend fun getTextMapping(): TextMapping?

    @Query("DELETE FROM textMapping")
    suspend fun deleteAll()

    /**
     * Like the column queries below, this reads the column from the first row and yields null when
     * the table is empty or the stored value is null.
     */
    @Query("SELECT orders FROM textMapping")
    suspend fun getOrderStateMapping(): OrderStateMapping?

    @Query("SELECT loyalty FROM textMapping")
    suspend fun getAccountLoyaltyMapping(): AccountLoyaltyTextMappingDto?

    @Query("SELECT errors FROM textMapping")
    suspend fun getQuantityErrorsMapping(): QuantityErrorsMapping?

    @Query("SELECT orderPayments FROM textMapping")
    suspend fun getOrderPaymentMapping(): OrderPaymentMapping?

    @Query("SELECT address FROM textMapping")
    suspend fun getAddress(): AddressMappingDto?

    @Query("SELECT courierTip FROM textMapping")
    suspend fun getCourierTipMapping(): CourierTipMapping?

    @Query("SELECT deviceIdPrefix FROM textMapping")
    suspend fun getDeviceIdPrefix(): String?

    @Query("SELECT newsletterInfo FROM textMapping")
    suspend fun getNewsletterInfo(): NewsletterInfo?

    @Query("SELECT newsletterFooter FROM textMapping")
    suspend fun getNewsletterSubscribeInfo(): NewsletterSubscribeInfoDto?

    @Query("SELECT verifyPhoneNumber FROM textMapping")
    suspend fun getVerifyPhone(): VerifyPhoneNumberDto?

    @Query("SELECT featureFlags FROM textMapping")
    suspend fun getFeatureFlags(): FeatureFlags?

    @Query("SELECT geniusTrial FROM textMapping")
    suspend fun getGeniusTrial(): GeniusTrialDto?

    @Query("SELECT geniusTrial3M FROM textMapping")
    suspend fun getGeniusTrial3M(): GeniusTrial3MDto?

    @Query("SELECT announcement FROM textMapping")
    suspend fun getAnnouncement(): String?

    @Query("SELECT testimonialDisclaimer FROM textMapping")
    suspend fun getTestimonialDisclaimer(): String?

    @Query("SELECT deliveryIntervals FROM textMapping")
    suspend fun getDeliveryIntervals(): DeliveryIntervalsMapping?

    @Query("SELECT mobileNotificationsInfo FROM textMapping")
    suspend fun getNotificationInfo(): MobileNotificationsInfoDto?

    @Query("SELECT mealVouchers FROM textMapping")
    suspend fun getMealVouchers(): MealVouchers?

    @Query("SELECT orderThankYou FROM textMapping")
    suspend fun getOrderThankYou(): OrderThankYouDto?

    @Query("SELECT addToOrderPopup FROM textMapping")
    suspend fun getAddToOrderPopup(): AddToOrderPopupDto?

    suspend fun getCheckoutProblems(): List<CheckoutProblem> {
        // Both a missing row and a null checkoutProblems list fall back to an empty list, so
        // callers never receive null here.
        return getTextMapping()?.checkoutProblems ?: emptyList()
    }

    /**
     * Returns the first entry whose type value equals the given string exactly, or null when there
     * is no row, no list or no match; for example, with entries of types A and B, type "B" returns
     * the second entry and "b" returns null.
     */
    suspend fun loadReportProblemByType(type: String): OrderProblemTypes? {
        return getTextMapping()?.orderProblemTypes?.find {
            it.type.value == type
        }
    }
}
