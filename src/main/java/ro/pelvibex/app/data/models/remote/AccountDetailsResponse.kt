/*
 * Carries a user's account details as one immutable value: identity, contact data, image, Genius
 * and loyalty information, newsletter and abandoned-cart subscriptions, and flags for which
 * prompts to show.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.GeniusDetails
import ro.pelvibex.app.data.models.local.SimpleImage
import ro.pelvibex.app.data.models.remote.loyalty.AccountLoyaltyInfoDto

/**
 * Only id, fullName, email, isGeniusUser, subscribedToNewsletter and geniusTrialEligible are
 * non-null; every other field may be null, so readers must handle its absence.
 */
data class AccountDetailsResponse(
    val id: Long,
    val fullName: String,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val isGeniusUser: Boolean,
    val image: SimpleImage?,
    val email: String,
    val geniusDetails: GeniusDetails?,
    val subscribedToNewsletter: Boolean,
    val salesforceContactKey: String?,
    val geniusTrialEligible: Boolean,
    val shouldShowGeniusPrice: Boolean?,
    val idToken: String?,
    val shouldVerifyPhoneNumber: Boolean?,
    val isGeniusEligible3M10: Boolean?,
    val anonymizationProcessStarted: Boolean?,
    val loyalty: AccountLoyaltyInfoDto?,
    val hasLoyaltyUserConditions: Boolean?,
    val shouldShowBenefitsModal: Boolean?,
    val subscribedToAbandonedCart: Boolean?,
    val shouldShowIntroNotifications: Boolean?,
)
