/*
 * Parcelable group of filter items plus a separately stored selected count.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filters(
    val countSelected: Int,
    var items: List<FilterItem>
) : Parcelable {
    companion object {
        /**
         * One shared instance with nothing selected and no items.
         */
        val EMPTY = Filters(countSelected = 0, items = emptyList())
    }
}
