/*
 * Holds the promotions screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. The two to-methods write each field under its own string key, and the two
 * from-methods read those keys back. When a key is absent, the from-methods use the constructor
 * defaults: null, -1 for index and 1 for page. The key strings must match across all four methods,
 * or a round trip quietly returns defaults. Sort is stored as Parcelable or Serializable depending
 * on which interface its class implements, checked at run time.
 */
package ro.pelvibex.app.ui.promotions.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort

/**
 * Args Class for [ro.pelvibex.app.ui.promotions.main.NewPromotionsFragment]
 */
data class NewPromotionsFragmentArgs(
    val code: String? = null,
    val category: String? = null,
    val index: Int = -1,
    val filters: Array<FilterItem>? = null,
    val sort: Sort? = null,
    val page: Int = 1,
) : NavArgs {
    /**
     * Every field except sort is written even when its value is null, so fromBundle finds those
     * keys present and reads back the nulls rather than the defaults.
     */
    @Suppress("CAST_NEVER_SUCCEEDS") fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("code", this.code)
        result.putString("category", this.category)
        result.putInt("index", this.index)
        result.putParcelableArray("filters", this.filters)
        // The check uses Sort's class, not the value, so a null sort still takes this branch and
        // is stored as a null entry; if Sort implements neither interface, no sort key is written.
        if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
            result.putParcelable("sort", this.sort as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
            result.putSerializable("sort", this.sort as Serializable?)
        }
        result.putInt("page", this.page)
        return result
    }

    /**
     * Mirrors toBundle key for key, using the handle's set operator instead of typed puts.
     */
    @Suppress("CAST_NEVER_SUCCEEDS") fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["code"] = this.code
        result["category"] = this.category
        result["index"] = this.index
        result["filters"] = this.filters
        if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
            result["sort"] = this.sort as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
            result["sort"] = this.sort as Serializable?
        }
        result["page"] = this.page
        return result
    }

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): NewPromotionsFragmentArgs {
            // The class loader is set before any read so Parcelable values such as FilterItem and
            // Sort can be unmarshalled.
            bundle.classLoader = NewPromotionsFragmentArgs::class.java.classLoader
            val __code : String?
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code")
            } else {
                __code = null
            }
            val __category : String?
            if (bundle.containsKey("category")) {
                __category = bundle.getString("category")
            } else {
                __category = null
            }
            val __index : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // replace the -1 default.
            if (bundle.containsKey("index")) {
                __index = bundle.getInt("index")
            } else {
                __index = -1
            }
            val __filters : Array<FilterItem>?
            if (bundle.containsKey("filters")) {
                // Elements come back as Parcelable and are each cast to FilterItem, which throws
                // ClassCastException on any other type; a stored null array stays null.
                __filters = bundle.getParcelableArray("filters")?.map{ it as FilterItem }?.toTypedArray()
            } else {
                __filters = null
            }
            val __sort : Sort?
            if (bundle.containsKey("sort")) {
                if (Parcelable::class.java.isAssignableFrom(Sort::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sort::class.java)) {
                    // A key stored with a null value gives null through the nullable cast, while a
                    // value of another type throws ClassCastException.
                    __sort = bundle.get("sort") as Sort?
                } else {
                    // Reached only when the sort key is present and Sort implements neither
                    // interface.
                    throw UnsupportedOperationException(Sort::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __sort = null
            }
            val __page : Int
            if (bundle.containsKey("page")) {
                __page = bundle.getInt("page")
            } else {
                // With neither key present, the result is index -1 and page 1.
                __page = 1
            }
            return NewPromotionsFragmentArgs(__code, __category, __index, __filters, __sort,
                    __page)
        }

        @JvmStatic fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NewPromotionsFragmentArgs {
            val __code : String?
            if (savedStateHandle.contains("code")) {
                __code = savedStateHandle["code"]
            } else {
                __code = null
            }
            val __category : String?
            if (savedStateHandle.contains("category")) {
                __category = savedStateHandle["category"]
            } else {
                __category = null
            }
            val __index : Int?
            if (savedStateHandle.contains("index")) {
                __index = savedStateHandle["index"]
                // Unlike fromBundle, a present but null index is rejected, because the constructor
                // needs a non-null Int.
                if (__index == null) {
                    throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
                }
            } else {
                __index = -1
            }
            val __filters : Array<FilterItem>?
            if (savedStateHandle.contains("filters")) {
                __filters = savedStateHandle.get<Array<Parcelable>>("filters")?.map{ it as FilterItem }?.toTypedArray()
            } else {
                __filters = null
            }
            val __sort : Sort?
            if (savedStateHandle.contains("sort")) {
                if (Parcelable::class.java.isAssignableFrom(Sort::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sort::class.java)) {
                    __sort = savedStateHandle["sort"]
                } else {
                    throw UnsupportedOperationException(Sort::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __sort = null
            }
            val __page : Int?
            if (savedStateHandle.contains("page")) {
                __page = savedStateHandle["page"]
                // Same rule as index: an explicitly stored null page throws instead of defaulting
                // to 1.
                if (__page == null) {
                    throw IllegalArgumentException("Argument \"page\" of type integer does not support null values")
                }
            } else {
                __page = 1
            }
            return NewPromotionsFragmentArgs(__code, __category, __index, __filters, __sort,
                    __page)
        }
    }
}
