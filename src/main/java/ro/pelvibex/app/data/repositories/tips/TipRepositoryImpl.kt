/*
 * Implements the tips contract on top of a remote API and two local DAOs. The tip mapping is read
 * straight from TextMappingDao, with no network call. A tip update goes to the API, and the
 * response is mapped to an Order. Only a successful result is written to OrderDao, and the same
 * Resource is then returned to the caller.
 */
package ro.pelvibex.app.data.repositories.tips

import javax.inject.Inject

import ro.pelvibex.app.data.models.local.CourierTipMapping
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.UpdateTipCourierRequest
import ro.pelvibex.app.data.repositories.order.OrderRepositoryMapper
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class TipRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val orderRepositoryMapper: OrderRepositoryMapper,
    private val textMappingDao: TextMappingDao,
    private val orderDao: OrderDao,
) : TipRepository {

    override suspend fun getCourierTipMapping(): CourierTipMapping? {
        return textMappingDao.getCourierTipMapping()
    }

    override suspend fun updateTipsCourier(
        orderToken: String,
        tips: Int?,
    ): Resource<Order> {
        // handleRequest receives the API call and the response converter as lambdas; tips, null
        // included, goes unchanged into the request body.
        val resource = handleRequest(
            requestFunc = {
                apiService.updateTipsCourier(
                    orderToken = orderToken,
                    requestBody = UpdateTipCourierRequest(tip = tips),
                )
            },
            convertRsp = {
                orderRepositoryMapper.mapOrderResponse(response = it)
            },
        )

        // Cache the updated order locally on success
        if (resource is Resource.Success) {
            orderDao.insertItem(resource.data)
        }

        return resource
    }
}
