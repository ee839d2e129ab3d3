/*
 * Holds the arguments of the custom listing screen and converts them to and from a Bundle or a
 * SavedStateHandle, using the same string keys in all four conversions. The two writers store
 * every property. The two readers throw IllegalArgumentException when code, category or
 * listingType is missing, or when code or listingType is null. When index, filters, sort or page
 * is missing, the readers fill in defaults. listingType and sort are stored as Parcelable or
 * Serializable depending on which interface their class implements, checked by reflection on each
 * call. Renaming a key in one method but not the others would make the round trip lose that value.
 */
package ro.pelvibex.app.ui.promotions.listing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort

/**
 * code and listingType can never be null. category may be null, but the readers still require its
 * key to be present. index defaults to -1 and page to 1, and the readers reuse these values when
 * the key is absent.
 */
data class CustomListingFragmentArgs(
  val code: String,
  val category: String?,
  val listingType: ListingScreenType,
  val index: Int = -1,
  val filters: Array<FilterItem>? = null,
  val sort: Sort? = null,
  val page: Int = 1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("code", this.code)
    result.putString("category", this.category)
    result.putInt("index", this.index)
    // The branch depends on the class ListingScreenType, not on the value, so it resolves the same
    // way on every call. An enum that is not Parcelable takes the Serializable branch, because
    // Java enums implement Serializable.
    if (Parcelable::class.java.isAssignableFrom(ListingScreenType::class.java)) {
      result.putParcelable("listingType", this.listingType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListingScreenType::class.java)) {
      result.putSerializable("listingType", this.listingType as Serializable)
    } else {
      throw UnsupportedOperationException(ListingScreenType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putParcelableArray takes a Parcelable array, so this call requires FilterItem to be a
    // Parcelable.
    result.putParcelableArray("filters", this.filters)
    // sort has no else branch, unlike listingType. If Sort implemented neither interface, the key
    // would not be written and fromBundle would fall back to null.
    if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
      result.putParcelable("sort", this.sort as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
      result.putSerializable("sort", this.sort as Serializable?)
    }
    result.putInt("page", this.page)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("code", this.code)
    result.set("category", this.category)
    result.set("index", this.index)
    if (Parcelable::class.java.isAssignableFrom(ListingScreenType::class.java)) {
      result.set("listingType", this.listingType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListingScreenType::class.java)) {
      result.set("listingType", this.listingType as Serializable)
    } else {
      throw UnsupportedOperationException(ListingScreenType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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
    fun fromBundle(bundle: Bundle): CustomListingFragmentArgs {
      // Lets the bundle unparcel app classes such as ListingScreenType, Sort and FilterItem with
      // this class's loader.
      bundle.setClassLoader(CustomListingFragmentArgs::class.java.classLoader)
      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
        // containsKey can be true while the stored value is null, so a missing key and a null
        // value each get their own message.
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      val __category : String?
      if (bundle.containsKey("category")) {
        // A present key holding null is accepted here. Only a missing key throws.
        __category = bundle.getString("category")
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      val __index : Int
      if (bundle.containsKey("index")) {
        __index = bundle.getInt("index")
      } else {
        __index = -1
      }
      val __listingType : ListingScreenType?
      if (bundle.containsKey("listingType")) {
        if (!Parcelable::class.java.isAssignableFrom(ListingScreenType::class.java) &&
            !Serializable::class.java.isAssignableFrom(ListingScreenType::class.java)) {
          throw UnsupportedOperationException(ListingScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The cast to ListingScreenType? throws ClassCastException if a value of another type is
        // stored under the key.
        __listingType = bundle.get("listingType") as ListingScreenType?
        if (__listingType == null) {
          throw IllegalArgumentException("Argument \"listingType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingType\" is missing and does not have an android:defaultValue")
      }
      val __filters : Array<FilterItem>?
      if (bundle.containsKey("filters")) {
        // The array comes back as Parcelable[], so each element is cast to FilterItem and copied
        // into a new typed array. A stored null stays null through the safe calls.
        __filters = bundle.getParcelableArray("filters")?.map { it as FilterItem }?.toTypedArray()
      } else {
        __filters = null
      }
      val __sort : Sort?
      if (bundle.containsKey("sort")) {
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
        __page = bundle.getInt("page")
      } else {
        __page = 1
      }
      // The arguments are positional in constructor order, where index follows listingType, not in
      // the order they were read.
      return CustomListingFragmentArgs(__code, __category, __listingType, __index, __filters, __sort, __page)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CustomListingFragmentArgs {
      val __code : String?
      if (savedStateHandle.contains("code")) {
        __code = savedStateHandle["code"]
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      val __category : String?
      if (savedStateHandle.contains("category")) {
        __category = savedStateHandle["category"]
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      val __index : Int?
      if (savedStateHandle.contains("index")) {
        __index = savedStateHandle["index"]
        // Unlike category, a present but null index is rejected, because the Int property cannot
        // hold null.
        if (__index == null) {
          throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
        }
      } else {
        __index = -1
      }
      val __listingType : ListingScreenType?
      if (savedStateHandle.contains("listingType")) {
        if (!Parcelable::class.java.isAssignableFrom(ListingScreenType::class.java) &&
            !Serializable::class.java.isAssignableFrom(ListingScreenType::class.java)) {
          throw UnsupportedOperationException(ListingScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        __listingType = savedStateHandle["listingType"]
        if (__listingType == null) {
          throw IllegalArgumentException("Argument \"listingType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingType\" is missing and does not have an android:defaultValue")
      }
      val __filters : Array<FilterItem>?
      if (savedStateHandle.contains("filters")) {
        // The unchecked get returns the stored array as-is. Its elements are then cast to
        // FilterItem one by one and copied into a new array.
        __filters = savedStateHandle.get<Array<Parcelable>?>("filters")?.map { it as FilterItem }?.toTypedArray()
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
        if (__page == null) {
          throw IllegalArgumentException("Argument \"page\" of type integer does not support null values")
        }
      } else {
        __page = 1
      }
      return CustomListingFragmentArgs(__code, __category, __listingType, __index, __filters, __sort, __page)
    }
  }
}
