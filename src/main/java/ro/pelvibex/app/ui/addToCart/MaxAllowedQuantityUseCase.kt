/*
 * Chooses the error text for a requested cart quantity by comparing it with the allowed and
 * available limits. The texts come from TextMappingRepository, apart from the
 * non-positive-quantity text, which the caller passes in. With displayLimit set, a limit message
 * also carries the number, for example "text: 5".
 */
package ro.pelvibex.app.ui.addToCart

import javax.inject.Inject

import ro.pelvibex.app.data.models.local.QuantityErrorsMapping
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.usecase.UseCase

class MaxAllowedQuantityUseCase @Inject constructor(
    private val textMappingRepository: TextMappingRepository
) : UseCase<MaxAllowedQuantityUseCase.MaxAllowedQuantityParams, String?>() {

    override suspend operator fun invoke(params: MaxAllowedQuantityParams): String? {
        return computeQuantityMessage(params)
    }

    private suspend fun getQuantityErrorsMapping(): QuantityErrorsMapping {
        // Throws NullPointerException if the repository has no quantity-error mapping.
        return textMappingRepository.getQuantityErrors()!!
    }

    private suspend fun computeQuantityMessage(
        params: MaxAllowedQuantityParams
    ): String? {
        val quantityErrorsMapping = getQuantityErrorsMapping()

        val currentQuantity = params.currentQuantity
        val maxAllowedQuantity = params.maxAllowedQuantity
        val maxAvailableQuantity = params.maxAvailableQuantity
        val displayLimit = params.displayLimit

        val minLimitPair: Pair<Int, String>
        val maxLimitPair: Pair<Int, String>

        // Orders the two limits so the smaller one is checked first. With allowed 5 and available
        // 10, the min pair is (5, allowed text) and the max pair is (10, available text). On a
        // tie, the available text becomes the min pair.
        if (maxAllowedQuantity < maxAvailableQuantity) {
            minLimitPair = Pair(maxAllowedQuantity, quantityErrorsMapping.CART_ADD_MAX_ALLOWED_QUANTITY)
            maxLimitPair = Pair(maxAvailableQuantity, quantityErrorsMapping.CART_ADD_MAX_AVAILABLE_QUANTITY)
        } else {
            minLimitPair = Pair(maxAvailableQuantity, quantityErrorsMapping.CART_ADD_MAX_AVAILABLE_QUANTITY)
            maxLimitPair = Pair(maxAllowedQuantity, quantityErrorsMapping.CART_ADD_MAX_ALLOWED_QUANTITY)
        }

        return if (displayLimit) {
            when {
                currentQuantity <= 0 -> params.positiveQuantityError
                maxAvailableQuantity <= 0 -> quantityErrorsMapping.CART_ADD_NOT_IN_STOCK
                // With allowed 5, available 10 and quantity 7, this returns the allowed text
                // followed by ": 5".
                currentQuantity >= minLimitPair.first -> "${minLimitPair.second}: ${minLimitPair.first}"
                currentQuantity >= maxLimitPair.first -> "${maxLimitPair.second}: ${maxLimitPair.first}"
                currentQuantity == maxAllowedQuantity -> quantityErrorsMapping.CART_ADD_MAX_ALLOWED_QUANTITY
                currentQuantity == maxAvailableQuantity -> quantityErrorsMapping.CART_ADD_MAX_AVAILABLE_QUANTITY
                else -> null
            }
        } else {
            when {
                // Checks run in order: a quantity of 0 or less gives the caller's error before
                // stock is looked at, and stock of 0 or less gives the not-in-stock text before
                // any limit.
                currentQuantity <= 0 -> params.positiveQuantityError
                maxAvailableQuantity <= 0 -> quantityErrorsMapping.CART_ADD_NOT_IN_STOCK
                // The strict less-than skips the min pair on a tie. With both limits at 5 and
                // quantity 5, this line fails and the next one returns the allowed text. Below
                // both limits, for example quantity 3, the result is null.
                currentQuantity >= minLimitPair.first && minLimitPair.first < maxLimitPair.first -> minLimitPair.second
                currentQuantity >= maxLimitPair.first -> maxLimitPair.second
                else -> null
            }
        }
    }

    data class MaxAllowedQuantityParams(
        val currentQuantity: Int,
        val maxAllowedQuantity: Int,
        val maxAvailableQuantity: Int,
        val displayLimit: Boolean,
        val positiveQuantityError: String
    )
}
