/*
 * Contract for reading the cached courier-tip mapping and for sending a courier tip for an order,
 * which returns the updated order.
 */
package ro.pelvibex.app.data.repositories.tips

import ro.pelvibex.app.data.models.local.CourierTipMapping
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.sources.remote.config.Resource

interface TipRepository {

    suspend fun getCourierTipMapping(): CourierTipMapping?

    suspend fun updateTipsCourier(
        orderToken: String,
        tips: Int?,
    ): Resource<Order>
}
