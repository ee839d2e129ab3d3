/*
 * Holds two navigation arguments, an integer index defaulting to 0 and a nullable code, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "index" and "code". The
 * to* methods always write both keys, even when code is null. The from* factories fall back to the
 * same defaults when a key is absent, so writing and reading back returns equal values.
 */
package ro.pelvibex.app.ui.vouchers

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class MyVouchersFragmentArgs(
  val index: Int = 0,
  val code: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("index", this.index)
    result.putString("code", this.code)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("index", this.index)
    result.set("code", this.code)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyVouchersFragmentArgs {
      // The class loader is set on the bundle before any read, so unparceling uses this class's
      // loader.
      bundle.setClassLoader(MyVouchersFragmentArgs::class.java.classLoader)
      val __index : Int
      if (bundle.containsKey("index")) {
        __index = bundle.getInt("index")
      } else {
        __index = 0
      }
      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
      } else {
        __code = null
      }
      return MyVouchersFragmentArgs(__index, __code)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MyVouchersFragmentArgs {
      val __index : Int?
      if (savedStateHandle.contains("index")) {
        __index = savedStateHandle["index"]
        // A key that is present but holds null is rejected rather than defaulted, because index is
        // a non-null Int; only an absent key yields 0.
        if (__index == null) {
          throw IllegalArgumentException("Argument \"index\" of type integer does not support null values")
        }
      } else {
        __index = 0
      }
      val __code : String?
      if (savedStateHandle.contains("code")) {
        __code = savedStateHandle["code"]
      } else {
        __code = null
      }
      return MyVouchersFragmentArgs(__index, __code)
    }
  }
}
