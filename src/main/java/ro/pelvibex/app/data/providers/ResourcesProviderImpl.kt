/*
 * Implements ResourcesProvider by sending every lookup to the injected application Context.
 * Because that Context belongs to the application rather than a screen, an instance can be held
 * longer than any single screen.
 */
package ro.pelvibex.app.data.providers

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ro.pelvibex.app.tools.color

class ResourcesProviderImpl @Inject constructor(
    @ApplicationContext private val appContext: Context
) : ResourcesProvider {

    /**
     * Resolved through the color extension on Context from the app's tools package.
     */
    override fun getColor(@ColorRes colorResId: Int): Int = appContext.color(colorResId)

    override fun getString(@StringRes stringResId: Int): String = appContext.getString(stringResId)

    override fun getStringArray(@ArrayRes arrayResId: Int): Array<String> = appContext.resources.getStringArray(arrayResId)

    /**
     * The Float, Int and String overloads differ only in the format argument passed to
     * Context.getString.
     */
    override fun getString(@StringRes stringResId: Int, value: Float): String = appContext.getString(stringResId, value)

    override fun getString(stringResId: Int, value: Int): String = appContext.getString(stringResId, value)

    /**
     * The spread operator hands each string to the formatter as its own argument; passing the
     * array as one element would fill only the first placeholder.
     */
    override fun getString(@StringRes stringResId: Int, vararg value: String): String = appContext.getString(stringResId, *value)
}
