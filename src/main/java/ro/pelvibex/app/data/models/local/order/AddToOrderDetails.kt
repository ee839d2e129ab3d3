/*
 * Three string fields nested in AddToOrder, which needs them Parcelable to parcel.
 */
package ro.pelvibex.app.data.models.local.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddToOrderDetails(
    val address: String,
    val interval: String,
    val number: String
) : Parcelable
