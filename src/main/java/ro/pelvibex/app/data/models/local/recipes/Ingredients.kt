/*
 * Parcelable ingredient reference by sku, quantity and id; backups nest recursively as further
 * Ingredients.
 */
package ro.pelvibex.app.data.models.local.recipes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ingredients(
    val sku: String,
    val quantity: Int,
    val id: String,
    val backups: List<Ingredients>,
) : Parcelable
