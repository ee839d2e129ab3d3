/*
 * Content for a loyalty page: text and labels, button captions, timestamps, an image, a list of
 * FAQ items, a breakdown modal and three OptOutInfo blocks for the warning, confirmation and
 * success stages of opting out.
 */
package ro.pelvibex.app.data.models.remote.loyalty.freshclub

import ro.pelvibex.app.data.models.local.loyalty.freshclub.FAQItem
import java.util.Date

/**
 * Only feature is nullable, so every other field must be supplied when an instance is built.
 */
data class LoyaltyPageData(
    val id: Int,
    val title: String,
    val description: String,
    val footer: String,
    val disclaimer: String,
    val optInBtn: String,
    val optOutBtn: String,
    val dataTabLabel: String,
    val infoTabLabel: String,
    val createdAt: Date,
    val updatedAt: Date,
    val optInSuccessNotification: String,
    val image: LoyaltyImage,
    val faqs: List<FAQItem>,
    val optOutWarning: OptOutInfo,
    val optOutConfirmation: OptOutInfo,
    val optOutSuccess: OptOutInfo,
    val breakdownModal: BreakdownModalDTO,
    val feature: StrapiFeatureId?
)
