/*
 * Bundles the warning, confirmation and success OptOutInfo values with a button string.
 */
package ro.pelvibex.app.data.models.local.loyalty.freshclub

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import ro.pelvibex.app.data.models.remote.loyalty.freshclub.OptOutInfo

@Parcelize
data class FreshClubOptOut(
    val optOutWarning: OptOutInfo,
    val optOutConfirmation: OptOutInfo,
    val optOutSuccess: OptOutInfo,
    val optOutBtn: String
): Parcelable
