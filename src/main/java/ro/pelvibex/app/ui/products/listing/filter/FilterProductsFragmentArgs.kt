/*
 * Holds the filters screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * checks every key: a missing key always throws IllegalArgumentException, as does a null type,
 * filters or category.
 */
package ro.pelvibex.app.ui.products.listing.filter

import android.os.Bundle
import androidx.navigation.NavArgs
import ro.pelvibex.app.data.models.local.FilterItem

/**
 * Arguments written by the *_to_filterProductsFragment actions. Only slug may be null.
 */
data class FilterProductsFragmentArgs(
  val type: String,
  val slug: String?,
  val filters: Array<FilterItem>,
  val category: String,
  val singleChoice: Boolean
) : NavArgs {

  companion object {
    /**
     * JvmStatic lets Java call fromBundle on the class itself.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterProductsFragmentArgs {
      // Without the app class loader, the FilterItem parcelables could not be unparcelled.
      bundle.setClassLoader(FilterProductsFragmentArgs::class.java.classLoader)
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        // getString gives null both for a stored null and for a value of another type, and both
        // are rejected here.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      // slug must be present, but its value may be null.
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      val __filters : Array<FilterItem>?
      if (bundle.containsKey("filters")) {
        // Each parcelable is cast to FilterItem, so an element of another type fails with
        // ClassCastException rather than IllegalArgumentException.
        __filters = bundle.getParcelableArray("filters")?.map { it as FilterItem }?.toTypedArray()
        if (__filters == null) {
          throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
      }
      val __category : String?
      if (bundle.containsKey("category")) {
        __category = bundle.getString("category")
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      val __singleChoice : Boolean
      if (bundle.containsKey("singleChoice")) {
        // getBoolean gives false when the stored value is not a Boolean, so this argument cannot
        // fail on type.
        __singleChoice = bundle.getBoolean("singleChoice")
      } else {
        throw IllegalArgumentException("Required argument \"singleChoice\" is missing and does not have an android:defaultValue")
      }
      // Only reached once all five arguments have passed their checks.
      return FilterProductsFragmentArgs(__type, __slug, __filters, __category, __singleChoice)
    }
  }
}
