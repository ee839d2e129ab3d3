/*
 * Copies each voucher's available-balance label from the local mappings onto that voucher's
 * balance, matching by voucher code.
 */
package ro.pelvibex.app.data.repositories.meal

import javax.inject.Inject

import ro.pelvibex.app.data.models.local.MealVoucher
import ro.pelvibex.app.data.models.local.MealVouchers

class MealVouchersRepositoryMapper @Inject constructor() {

    fun fillVouchersResponseData(response: List<MealVoucher>, mealVouchers: MealVouchers?): List<MealVoucher> {
        // With null mappings, or for vouchers without a balance, the list passes through
        // unchanged.
        mealVouchers?.let { vouchers ->
            for (voucher in response) {
                voucher.balance?.let { balance ->
                    val mappedLabel = vouchers.labels.firstOrNull { it.code == voucher.code }?.availableBalance ?: ""
                    balance.label = mappedLabel
                }
            }
        }
        // The same list is returned, with its vouchers changed in place.
        return response
    }

}
