/*
 * Carries the required screen title between navigation destinations. It writes the title into a
 * Bundle under the key "title" and reads it back with checks.
 */
package ro.pelvibex.app.ui.promotions.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class PromotionsFragmentArgs(
    val title: String,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        return result
    }


    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): PromotionsFragmentArgs {
            // Reading fails fast: a missing key and a null value under the key both throw
            // IllegalArgumentException. Because of this, every instance built from a Bundle has a
            // non-null title.
            bundle.classLoader = PromotionsFragmentArgs::class.java.classLoader
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return PromotionsFragmentArgs(__title)
        }
    }
}
