/*
 * Holds the product listing screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same string keys. slug and name are required and non-null, phrase,
 * filters and sort default to null, and page defaults to 1. The to- methods write every field, and
 * the from- methods read each key back. The from- methods throw IllegalArgumentException when a
 * required value is missing or null, and they use the defaults when an optional key is absent.
 * Sort is stored as Parcelable or Serializable, depending on which interface the Sort class
 * implements at runtime.
 */
package ro.pelvibex.app.ui.products.listing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort

data class ProductsListingFragmentArgs(
	val slug: String,
	val name: String,
	val phrase: String? = null,
	val filters: Array<FilterItem>? = null,
	val sort: Sort? = null,
	val page: Int = 1,
) : NavArgs {
	/**
	 * Null optional values are still written as keys, so fromBundle sees the key and reads null
	 * instead of the default.
	 */
	@Suppress("CAST_NEVER_SUCCEEDS")

	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("slug", this.slug)
		result.putString("name", this.name)
		result.putString("phrase", this.phrase)
		result.putParcelableArray("filters", this.filters)
		// Parcelable is checked first, so a Sort that implements both interfaces is stored as
		// Parcelable. If Sort implements neither, no "sort" key is written and fromBundle yields
		// null for it.
		if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
			result.putParcelable("sort", this.sort as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
			result.putSerializable("sort", this.sort as Serializable?)
		}
		result.putInt("page", this.page)
		return result
	}

	/**
	 * Uses the same keys and type dispatch as toBundle, so fromSavedStateHandle can read back a
	 * handle built here.
	 */
	@Suppress("CAST_NEVER_SUCCEEDS")

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("slug", this.slug)
		result.set("name", this.name)
		result.set("phrase", this.phrase)
		result.set("filters", this.filters)
		if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
			result.set("sort", this.sort as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
			result.set("sort", this.sort as Serializable?)
		}
		result.set("page", this.page)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ProductsListingFragmentArgs {
			// The bundle needs the app's class loader to unparcel FilterItem and Sort instances.
			bundle.classLoader = ProductsListingFragmentArgs::class.java.classLoader
			val __slug : String?
			if (bundle.containsKey("slug")) {
				__slug = bundle.getString("slug")
				// A key that is present but holds null is rejected like a missing key, because
				// slug is non-null.
				if (__slug == null) {
					throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
			}
			val __name : String?
			if (bundle.containsKey("name")) {
				__name = bundle.getString("name")
				if (__name == null) {
					throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
			}
			val __phrase : String?
			if (bundle.containsKey("phrase")) {
				__phrase = bundle.getString("phrase")
			} else {
				 __phrase = null
			}
			val __filters : Array<FilterItem>?
			if (bundle.containsKey("filters")) {
				// getParcelableArray returns Array<Parcelable>, so each element is cast to
				// FilterItem and copied into a typed array. An element of another type throws
				// ClassCastException.
				__filters = bundle.getParcelableArray("filters")?.map { it as FilterItem }?.toTypedArray()
			} else {
				 __filters = null
			}
			val __sort : Sort?
			if (bundle.containsKey("sort")) {
				// When the key is present but Sort implements neither interface, this throws
				// instead of returning null.
				if (Parcelable::class.java.isAssignableFrom(Sort::class.java) ||
						Serializable::class.java.isAssignableFrom(Sort::class.java)) {
				 __sort = bundle.get("sort") as Sort?
				} else {
					throw UnsupportedOperationException(Sort::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				 __sort = null
			}
			val __page : Int
			if (bundle.containsKey("page")) {
				// For example, args with page 3 round-trip to 3, and a bundle without "page" gives
				// 1.
				__page = bundle.getInt("page")
			} else {
				 __page = 1
			}
			return ProductsListingFragmentArgs(__slug, __name, __phrase, __filters, __sort, __page)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				ProductsListingFragmentArgs {
			val __slug : String?
			if (savedStateHandle.contains("slug")) {
				__slug = savedStateHandle["slug"]
				if (__slug == null) {
					throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
			}
			val __name : String?
			if (savedStateHandle.contains("name")) {
				__name = savedStateHandle["name"]
				if (__name == null) {
					throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
			}
			val __phrase : String?
			if (savedStateHandle.contains("phrase")) {
				__phrase = savedStateHandle["phrase"]
			} else {
				 __phrase = null
			}
			val __filters : Array<FilterItem>?
			if (savedStateHandle.contains("filters")) {
				// The stored array is read as Parcelable elements and cast one by one, as in
				// fromBundle.
				__filters = savedStateHandle.get<Array<Parcelable>>("filters")?.map { it as FilterItem }?.toTypedArray()
			} else {
				 __filters = null
			}
			val __sort : Sort?
			if (savedStateHandle.contains("sort")) {
				if (Parcelable::class.java.isAssignableFrom(Sort::class.java) ||
						Serializable::class.java.isAssignableFrom(Sort::class.java)) {
				 // The handle's get is an unchecked cast to Sort, so a value of another type fails
				 // only where it is used.
				 __sort = savedStateHandle.get<Sort?>("sort")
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
				// Unlike the Bundle path, a handle can hold a null under "page", so that case is
				// rejected explicitly because page is a non-null Int.
				if (__page == null) {
					throw IllegalArgumentException("Argument \"page\" of type integer does not support null values")
				}
			} else {
				__page = 1
			}
			return ProductsListingFragmentArgs(__slug, __name, __phrase, __filters, __sort, __page)
		}
	}
}
