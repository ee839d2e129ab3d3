/*
 * Holds one entry's flags, title, details, token, and error and warning messages.
 */
package ro.pelvibex.app.data.models.local.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates its Parcel code.
 */
@Parcelize
data class AddToOrder(
    val eligible: Boolean,
    val title: String,
    val details: AddToOrderDetails,
    val tokenValue: String,
    val isSelected: Boolean,
    val errors: List<String>,
    val warnings: List<String>
) : Parcelable
