/*
 * Holds the arguments of the search results screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "phrase" and "filters". The phrase is required and must not be
 * null, while filters may be absent or null. Both readers apply the same rules, so either source
 * yields equal arguments.
 */
package ro.pelvibex.app.ui.search.results

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import ro.pelvibex.app.data.models.local.FilterItem

data class SearchResultFragmentArgs(
  val phrase: String,
  val filters: Array<FilterItem>? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phrase", this.phrase)
    result.putParcelableArray("filters", this.filters)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phrase", this.phrase)
    result.set("filters", this.filters)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchResultFragmentArgs {
      // The app's class loader is set before reading, so the FilterItem parcelables in the array
      // can be rebuilt.
      bundle.setClassLoader(SearchResultFragmentArgs::class.java.classLoader)
      val __phrase : String?
      if (bundle.containsKey("phrase")) {
        __phrase = bundle.getString("phrase")
        if (__phrase == null) {
          throw IllegalArgumentException("Argument \"phrase\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phrase\" is missing and does not have an android:defaultValue")
      }
      val __filters : Array<FilterItem>?
      if (bundle.containsKey("filters")) {
        val __parcelableArray = bundle.getParcelableArray("filters")
        if (__parcelableArray != null) {
          // The stored array comes back typed as Parcelable, so it is copied element by element,
          // with a cast, into a new FilterItem array. An element of any other type throws
          // ClassCastException.
          __filters = Array(__parcelableArray.size) {
              __parcelableArray[it] as FilterItem }

        } else  {
          __filters = null
        }
      } else {
        // A missing key and a stored null both leave filters null.
        __filters = null
      }
      return SearchResultFragmentArgs(__phrase, __filters)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchResultFragmentArgs {
      val __phrase : String?
      if (savedStateHandle.contains("phrase")) {
        __phrase = savedStateHandle["phrase"]
        if (__phrase == null) {
          throw IllegalArgumentException("Argument \"phrase\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phrase\" is missing and does not have an android:defaultValue")
      }
      val __filters : Array<FilterItem>?
      if (savedStateHandle.contains("filters")) {
        val __parcelableArray = savedStateHandle.get<Array<Parcelable>>("filters")
        if (__parcelableArray != null) {
          __filters = Array(__parcelableArray.size) {
              __parcelableArray[it] as FilterItem }

        } else  {
          __filters = null
        }
      } else {
        __filters = null
      }
      return SearchResultFragmentArgs(__phrase, __filters)
    }
  }
}
