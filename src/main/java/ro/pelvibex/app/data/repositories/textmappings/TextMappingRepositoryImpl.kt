/*
 * Keeps texts and settings supplied by the server in local storage and serves them back to
 * callers. The two fetch methods call the remote API through handleRequest. On success they store
 * the result through a DAO. The announcement is converted with toEntity, while the text mapping
 * goes through the injected mapper. Every getter reads only from the DAOs, so it returns null, or
 * an empty list, until a fetch has stored data.
 */
package ro.pelvibex.app.data.repositories.textmappings

import javax.inject.Inject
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
import ro.pelvibex.app.data.models.local.toModel
import ro.pelvibex.app.data.models.local.genius.GeniusTrial3MDto
import ro.pelvibex.app.data.models.local.phone.validation.VerifyPhoneNumberDto
import ro.pelvibex.app.data.models.remote.AnnouncementDto
import ro.pelvibex.app.data.models.remote.DeliveryIntervalsMapping
import ro.pelvibex.app.data.models.remote.toEntity
import ro.pelvibex.app.data.models.remote.mappings.GeniusTrialDto
import ro.pelvibex.app.data.models.remote.mappings.MobileNotificationsInfoDto
import ro.pelvibex.app.data.models.remote.mappings.TextMappingDtoToEntityMapper
import ro.pelvibex.app.data.sources.local.dao.AnnouncementDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.TextMappingApi
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

/**
 * Holds no state of its own beyond the injected API, DAOs and mapper, so each call reads or writes
 * the storage behind them.
 */
class TextMappingRepositoryImpl @Inject constructor(
    private val api: TextMappingApi,
    private val textMappingDao: TextMappingDao,
    private val announcementDao: AnnouncementDao,
    private val dtoToEntityMapper: TextMappingDtoToEntityMapper
) : TextMappingRepository {

    /**
     * The resource from handleRequest is returned unchanged, so callers see the original error on
     * failure. Only a success writes the entity, so after a failed request the stored announcement
     * is still the one from the last successful fetch.
     */
    override suspend fun fetchAnnouncement(): Resource<AnnouncementDto> {
        val resource = handleRequest { api.fetchAnnouncement() }
        if (resource is Resource.Success) {
            val dto = resource.data
            val entity = dto.toEntity()
            announcementDao.insertItem(entity)
        }
        return resource
    }

    /**
     * Any result other than success is replaced by Resource.Error.somethingWentWrong(), so the
     * specific error from handleRequest is not passed on. On success the caller gets the mapped
     * entity that was stored, not the raw response.
     */
    override suspend fun fetchTextMapping(): Resource<TextMapping> {
        val resource = handleRequest { api.fetchTextMappings() }
        if (resource is Resource.Success) {
            val textMapping = dtoToEntityMapper.apply(resource.data)
            textMappingDao.insertItem(textMapping)
            return Resource.Success(textMapping)
        }
        return Resource.Error.somethingWentWrong()
    }

    override suspend fun getAddToOrderPopup(): AddToOrderPopupDto? = textMappingDao.getAddToOrderPopup()

    override suspend fun getGeniusTrialInfo(): GeniusTrialDto? = textMappingDao.getGeniusTrial()

    /**
     * Reads the stored announcement entity and converts it with toModel. Returns null when none is
     * stored.
     */
    override suspend fun getAnnouncement(): Announcement? = announcementDao.getAnnouncement()?.toModel()

    /**
     * Reads first and deletes only the entity it found, so the call does nothing when no
     * announcement is stored.
     */
    override suspend fun deleteAnnouncement() {
        announcementDao.getAnnouncement()?.let { announcementDao.deleteItems(it) }
    }

    /**
     * Returns the announcement text held in the text mapping. This is separate from the
     * announcement table that fetchAnnouncement fills.
     */
    override suspend fun getTextMappingsAnnouncement(): String? {
        return textMappingDao.getAnnouncement()
    }

    override suspend fun getNotificationInfo(): MobileNotificationsInfoDto? {
        return textMappingDao.getNotificationInfo()
    }

    override suspend fun getVerifyPhoneNumber(): VerifyPhoneNumberDto? {
        return textMappingDao.getVerifyPhone()
    }

    override suspend fun getCheckoutProblems(): List<CheckoutProblem> {
        return textMappingDao.getCheckoutProblems()
    }

    /**
     * Loads the whole stored mapping and keeps the problem types whose type value appears in
     * types. For example, types ["a"] keeps only entries whose value is "a". A missing mapping, a
     * missing list or an empty array all give an empty list.
     */
    override suspend fun getReportProblems(types: Array<String>): List<OrderProblemTypes> {
        return textMappingDao.getTextMapping()?.orderProblemTypes?.filter { types.contains(it.type.value) } ?: emptyList()
    }

    /**
     * The lookup is done by a DAO query, not by filtering the full mapping in memory as
     * getReportProblems does.
     */
    override suspend fun getReportProblemByType(type: String): OrderProblemTypes? {
        return textMappingDao.loadReportProblemByType(type)
    }

    override suspend fun getTestimonialDisclaimer(): String? {
        return textMappingDao.getTestimonialDisclaimer()
    }

    /**
     * Returns null when no address section is stored or when its maxPinRange is null.
     */
    override suspend fun getMaxPinRange(): Int? {
        return textMappingDao.getAddress()?.maxPinRange
    }

    override suspend fun getQuantityErrors(): QuantityErrorsMapping? {
        return textMappingDao.getQuantityErrorsMapping()
    }

    override suspend fun getOrderThankYou(): OrderThankYouDto? {
        return textMappingDao.getOrderThankYou()
    }

    override suspend fun getFeatureFlags(): FeatureFlags? {
        return textMappingDao.getFeatureFlags()
    }

    override suspend fun getGeniusTrial3M(): GeniusTrial3MDto? {
        return textMappingDao.getGeniusTrial3M()
    }

    override suspend fun getOrderPayment(): OrderPaymentMapping? {
        return textMappingDao.getOrderPaymentMapping()
    }

    override suspend fun getOrderState(): OrderStateMapping? {
        return textMappingDao.getOrderStateMapping()
    }

    override suspend fun getAccountLoyaltyMapping(): AccountLoyaltyTextMappingDto? {
        return textMappingDao.getAccountLoyaltyMapping()
    }

    override suspend fun getMealVouchers(): MealVouchers? {
        return textMappingDao.getMealVouchers()
    }

    override suspend fun getDeliveryIntervals(): DeliveryIntervalsMapping? {
        return textMappingDao.getDeliveryIntervals()
    }

    override suspend fun getNewsletterInfo(): NewsletterInfo? {
        return textMappingDao.getNewsletterInfo()
    }

    override suspend fun getNewsletterSubscribeInfo(): NewsletterSubscribeInfoDto? {
        return textMappingDao.getNewsletterSubscribeInfo()
    }
}
