/*
 * Declares a way to read colors, formatted strings and string arrays by resource id, so callers
 * work with resources without holding an Android Context themselves.
 */
package ro.pelvibex.app.data.providers

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

interface ResourcesProvider {

    /**
     * Returns a resolved color value, not the resource id passed in.
     */
    fun getColor(@ColorRes colorResId: Int): Int

    fun getString(@StringRes stringResId: Int): String

    fun getString(@StringRes stringResId: Int, value: Float): String

    fun getString(@StringRes stringResId: Int, value: Int): String

    fun getString(@StringRes stringResId: Int, vararg value: String): String

    fun getStringArray(@ArrayRes arrayResId: Int): Array<String>

}
