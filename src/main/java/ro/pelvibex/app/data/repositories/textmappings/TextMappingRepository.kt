/*
 * Declares access to text mappings and related configuration. fetchTextMapping and
 * fetchAnnouncement return Resource wrappers that carry the load outcome. Every other getter
 * returns a plain value, most of them nullable, so callers must handle absence themselves.
 * Announcements appear both as the remote AnnouncementDto and as the local Announcement model,
 * which toUI turns into UI state. deleteAnnouncement removes the announcement, and getMealVouchers
 * returns the meal-voucher mapping.
 */
package ro.pelvibex.app.data.repositories.textmappings

import ro.pelvibex.app.data.models.local.AccountLoyaltyTextMappingDto
import ro.pelvibex.app.data.models.local.AddToOrderPopupDto
import ro.pelvibex.app.data.models.local.CheckoutProblem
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
import ro.pelvibex.app.data.models.remote.AnnouncementDto
import ro.pelvibex.app.data.models.remote.DeliveryIntervalsMapping
import ro.pelvibex.app.data.models.remote.mappings.GeniusTrialDto
import ro.pelvibex.app.data.models.remote.mappings.MobileNotificationsInfoDto
import ro.pelvibex.app.data.sources.remote.config.Resource

interface TextMappingRepository {
    /**
     * The only full-mapping load; its Resource result tells the caller whether the load succeeded.
     */
    suspend fun fetchTextMapping(): Resource<TextMapping>
    suspend fun getTextMappingsAnnouncement(): String?
    suspend fun getTestimonialDisclaimer(): String?
    suspend fun getReportProblems(types: Array<String>): List<OrderProblemTypes>?
    suspend fun getReportProblemByType(type: String): OrderProblemTypes?
    suspend fun getOrderState(): OrderStateMapping?
    suspend fun getCheckoutProblems(): List<CheckoutProblem>
    suspend fun getQuantityErrors(): QuantityErrorsMapping?
    suspend fun getOrderPayment(): OrderPaymentMapping?
    suspend fun getVerifyPhoneNumber(): VerifyPhoneNumberDto?
    suspend fun getAddToOrderPopup(): AddToOrderPopupDto?
    suspend fun getMaxPinRange(): Int?
    suspend fun getNotificationInfo(): MobileNotificationsInfoDto?
    suspend fun getNewsletterInfo(): NewsletterInfo?
    suspend fun getNewsletterSubscribeInfo(): NewsletterSubscribeInfoDto?
    suspend fun getAccountLoyaltyMapping(): AccountLoyaltyTextMappingDto?
    suspend fun getOrderThankYou(): OrderThankYouDto?
    suspend fun getGeniusTrialInfo(): GeniusTrialDto?
    suspend fun getDeliveryIntervals(): DeliveryIntervalsMapping?
    suspend fun getGeniusTrial3M(): GeniusTrial3MDto?
    suspend fun fetchAnnouncement(): Resource<AnnouncementDto>
    /**
     * Nullable, so callers need a default for when no flags are available.
     */
    suspend fun getFeatureFlags(): FeatureFlags?
    suspend fun deleteAnnouncement()
    /**
     * Returns the local model whose toUI chooses between the delivery and simple announcement
     * forms.
     */
    suspend fun getAnnouncement(): Announcement?
    suspend fun getMealVouchers(): MealVouchers?
}
