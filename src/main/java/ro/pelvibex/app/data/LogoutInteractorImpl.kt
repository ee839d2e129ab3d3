/*
 * Runs logout as one suspending sequence on the IO dispatcher. Local account, order, address,
 * favorite and announcement data are deleted first, then the current order is refreshed from the
 * server, and finally cookies and the analytics user ID are cleared.
 */
package ro.pelvibex.app.data

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ro.pelvibex.app.data.interactors.cookies.CookiesInteractor
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.SetUserPropertyEvent

class LogoutInteractorImpl @Inject constructor(
    private val accountRepository: AccountRepository,
    private val orderRepository: OrderRepository,
    private val addressRepository: AddressRepository,
    private val productsRepository: ProductsRepository,
    private val textMappingRepository: TextMappingRepository,
    private val cookiesInteractor: CookiesInteractor,
    private val analyticsService: AnalyticsService,
) : LogoutInteractor {

    override suspend fun onLogout(): Unit =
        withContext(Dispatchers.IO) {
            // Steps run strictly in this order. If one throws, the remaining steps are skipped and
            // the exception reaches the caller.
            accountRepository.cleanupAccount()
            orderRepository.deleteCurrentOrder()
            addressRepository.deleteAddresses()
            addressRepository.deletePartialWIPAddress()
            addressRepository.deleteAllPartialAddresses()
            // This refresh runs only after the local current order and all addresses have been
            // deleted above.
            orderRepository.updateCurrentOrderFromServer()
            productsRepository.deleteAllFavoriteCodes()
            textMappingRepository.deleteAnnouncement()
            accountRepository.onUserLoggedOut()
            cookiesInteractor.clearAll()
            // Clears the userID analytics user property by setting it to null.
            analyticsService.logEvent(SetUserPropertyEvent("userID", null))
        }
}
