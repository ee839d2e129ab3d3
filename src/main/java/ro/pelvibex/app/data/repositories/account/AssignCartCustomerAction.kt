/*
 * When invoked, asks the API service to assign the given customer id to a cart.
 */
package ro.pelvibex.app.data.repositories.account

class AssignCartCustomerAction(
    private val repository: AccountRepositoryImpl,
    private val customerId: String
) {

    suspend operator fun invoke() = repository.apiService.assignCustomerToCart(customerId)
}
