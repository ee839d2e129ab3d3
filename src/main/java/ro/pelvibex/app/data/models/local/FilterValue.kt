/*
 * Parcelable filter option with code, label, selection flag and count; visibility defaults to
 * shown.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterValue(
    val code: String,
    val name: String,
    val isSelected: Boolean,
    val count: Int,
    val visibility: Boolean = true
): Parcelable {
    /**
     * Returns a changed copy and leaves this instance as it was.
     */
    fun updateVisibility(visibility: Boolean): FilterValue = copy(visibility = visibility)
}
