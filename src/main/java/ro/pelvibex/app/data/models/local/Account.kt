/*
 * Defines the Room entity holding an account's profile, contact data, Genius details and flags as
 * one row of the account table.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ro.pelvibex.app.data.models.local.loyalty.AccountLoyaltyInfo

/**
 * The key localId defaults to 1, separate from the server id, so every row built with that default
 * gets the same key.
 */
@Entity(tableName = Account.TABLE_NAME)
data class Account(
    @PrimaryKey
    val localId: Long = 1L,

    val id: Long,
    val fullName: String,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val isGenius: Boolean,
    val image: String?,
    val email: String,

    @Embedded(prefix = "geniusDetails_")
    val geniusDetails: GeniusDetails?,
    val subscribedToNewsletter: Boolean,
    val salesforceContactKey: String?,

    val geniusTrialEligible: Boolean?,
    val shouldShowGeniusPrice: Boolean?,
    val idToken: String?,
    val shouldVerifyPhoneNumber: Boolean?,
    val isGeniusEligible3M10: Boolean?,

    val anonymizationProcessStarted: Boolean?,
    val loyalty: AccountLoyaltyInfo?,
    val hasLoyaltyUserConditions: Boolean?,
    val shouldShowBenefitsModal: Boolean?,
    val subscribedToAbandonedCart: Boolean?,
    val shouldShowIntroNotifications: Boolean?,
) {
    companion object {
        const val TABLE_NAME = "account"
    }
}
