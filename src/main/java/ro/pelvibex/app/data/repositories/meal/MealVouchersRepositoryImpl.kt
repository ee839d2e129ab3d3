/*
 * Fetches meal vouchers from the API and fills in their balance labels from locally stored text
 * mappings. It also deletes a voucher by its code. handleRequest runs each API call and wraps the
 * outcome in a Resource.
 */
package ro.pelvibex.app.data.repositories.meal

import javax.inject.Inject

import ro.pelvibex.app.data.models.local.MealVoucher
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class MealVouchersRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val mapper: MealVouchersRepositoryMapper,
    private val textMappingDao: TextMappingDao
) : MealVouchersRepository {

    /**
     * The second lambda turns the API response into the voucher list, reading the stored mappings
     * from the DAO on every fetch.
     */
    override suspend fun fetchMealVouchers()  = handleRequest({ apiService.fetchMealVouchers() }) { response ->
        val mealVouchers = textMappingDao.getMealVouchers()
        mapper.fillVouchersResponseData(response, mealVouchers)
    }

    override suspend fun removeMealVoucher(code: String) = handleRequest { apiService.deleteMealVoucher(code) }
}
