/*
 * Wraps an optional image URL in a Parcelable type, so it can travel in Android bundles.
 */
package ro.pelvibex.app.data.models.local.recipes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipeImage(
    val url: String?
) : Parcelable
