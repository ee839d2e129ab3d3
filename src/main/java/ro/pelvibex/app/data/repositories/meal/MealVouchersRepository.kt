/*
 * Declares how meal vouchers are listed and removed, each result wrapped in a Resource.
 */
package ro.pelvibex.app.data.repositories.meal

import ro.pelvibex.app.data.models.local.MealVoucher
import ro.pelvibex.app.data.sources.remote.config.Resource

interface MealVouchersRepository {

    suspend fun fetchMealVouchers() : Resource<out List<MealVoucher>>

    suspend fun removeMealVoucher(code : String) : Resource<out Any?>
}
