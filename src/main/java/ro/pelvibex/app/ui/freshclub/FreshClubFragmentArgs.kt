/*
 * Carries the four navigation arguments of the fresh club screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "type", "filters", "sort" and "tabIndex". The two
 * writers and the two readers share these keys, so renaming one means changing all four methods.
 * Only "type" is required: both readers throw IllegalArgumentException when it is absent or null.
 * A missing "filters" or "sort" becomes null, and a missing "tabIndex" becomes 0. Sort is stored
 * and read only when a run-time reflection check finds it Parcelable or Serializable.
 */
package ro.pelvibex.app.ui.freshclub

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort

/**
 * Instances come either from callers directly or from the companion readers; the constructor's
 * tabIndex default of 0 matches what both readers use when the key is absent.
 */
data class FreshClubFragmentArgs(
    val type: String,
    val filters: Array<FilterItem>? = null,
    val sort: Sort? = null,
    val tabIndex: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        // A null filters array is still stored under "filters", and fromBundle turns it back into
        // null.
        result.putParcelableArray("filters", this.filters)
        // The reflection check picks the Bundle method that matches how Sort can be stored; when
        // Sort is neither Parcelable nor Serializable, no "sort" entry is written.
        if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
            result.putParcelable("sort", this.sort as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
            result.putSerializable("sort", this.sort as Serializable?)
        }
        result.putInt("tabIndex", this.tabIndex)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle key for key, but stores the array and the sort as plain object values
        // in the handle instead of using typed Bundle calls.
        val result = SavedStateHandle()
        result.set("type", this.type)
        result.set("filters", this.filters)
        if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
            result.set("sort", this.sort as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
            result.set("sort", this.sort as Serializable?)
        }
        result.set("tabIndex", this.tabIndex)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FreshClubFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable classes,
            // such as FilterItem and Sort.
            bundle.classLoader = FreshClubFragmentArgs::class.java.classLoader
            // A key that is present but null fails with a different message from a missing key, so
            // the two cases can be told apart.
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __filters : Array<ro.pelvibex.app.data.models.local.FilterItem>?
            if (bundle.containsKey("filters")) {
                val parcelableArray = if (bundle.containsKey("filters")) bundle.getParcelableArray("filters") else null
                __filters = if (parcelableArray != null) {
                    // getParcelableArray returns Array<Parcelable>, which cannot be cast to
                    // Array<FilterItem> as a whole, so each element is cast into a fresh array of
                    // the same size. A stored array of 3 items gives a 3-element
                    // Array<FilterItem>, and any element that is not a FilterItem throws
                    // ClassCastException.
                    Array(parcelableArray.size) { parcelableArray[it] as ro.pelvibex.app.data.models.local.FilterItem }
                } else {
                    null
                }
            } else {
                __filters = null
            }
            val __sort : ro.pelvibex.app.data.models.local.Sort?
            if (bundle.containsKey("sort")) {
                if (Parcelable::class.java.isAssignableFrom(ro.pelvibex.app.data.models.local.Sort::class.java) ||
                        Serializable::class.java.isAssignableFrom(ro.pelvibex.app.data.models.local.Sort::class.java)) {
                    // bundle.get returns Any?, so this cast accepts a stored null but throws
                    // ClassCastException for a value of another type.
                    __sort = bundle.get("sort") as ro.pelvibex.app.data.models.local.Sort?
                } else {
                    throw UnsupportedOperationException(ro.pelvibex.app.data.models.local.Sort::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __sort = null
            }
            val __tabIndex : Int
            if (bundle.containsKey("tabIndex")) {
                __tabIndex = bundle.getInt("tabIndex")
            } else {
                __tabIndex = 0
            }
            return FreshClubFragmentArgs(__type, __filters, __sort, __tabIndex)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FreshClubFragmentArgs {
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __filters : Array<ro.pelvibex.app.data.models.local.FilterItem>?
            if (savedStateHandle.contains("filters")) {
                // The handle holds the array as Array<Parcelable>, so it is rebuilt element by
                // element, as in fromBundle.
                val parcelableArray = savedStateHandle.get<Array<Parcelable>?>("filters")
                __filters = if (parcelableArray != null) {
                    Array<ro.pelvibex.app.data.models.local.FilterItem>(parcelableArray.size) {
                            parcelableArray[it] as ro.pelvibex.app.data.models.local.FilterItem
                        }
                } else {
                    null
                }
            } else {
                __filters = null
            }
            val __sort : ro.pelvibex.app.data.models.local.Sort?
            if (savedStateHandle.contains("sort")) {
                if (Parcelable::class.java.isAssignableFrom(ro.pelvibex.app.data.models.local.Sort::class.java) ||
                        Serializable::class.java.isAssignableFrom(ro.pelvibex.app.data.models.local.Sort::class.java)) {
                    __sort = savedStateHandle["sort"]
                } else {
                    throw UnsupportedOperationException(ro.pelvibex.app.data.models.local.Sort::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __sort = null
            }
            // Unlike getInt in fromBundle, the handle can hold an explicit null here, and that
            // null is rejected rather than replaced by the default 0.
            val __tabIndex : Int?
            if (savedStateHandle.contains("tabIndex")) {
                __tabIndex = savedStateHandle["tabIndex"]
                if (__tabIndex == null) {
                    throw IllegalArgumentException("Argument \"tabIndex\" of type integer does not support null values")
                }
            } else {
                __tabIndex = 0
            }
            return FreshClubFragmentArgs(__type, __filters, __sort, __tabIndex)
        }
    }
}
