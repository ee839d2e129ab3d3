/*
 * A Parcelable delivery slot. selected is a constructor property, so it takes part in equals and
 * hashCode and survives parceling.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One delivery slot. selected is var, so marking a slot as chosen changes the instance in place.
 */
@Parcelize
data class DeliveryInterval(
    val scheduleId: Long,
    val interval: Interval,
    val dateLabel: String?,
    val deliveryPrice: Double,
    val currencyCode: String,
    val capacityAvailable: Boolean,
    val genius: Boolean,
    var selected: Boolean = false
) : Parcelable {

    /**
     * Reads selected on each access, so it follows in-place changes.
     */
    val isSelected: Boolean
        get() = selected
}
