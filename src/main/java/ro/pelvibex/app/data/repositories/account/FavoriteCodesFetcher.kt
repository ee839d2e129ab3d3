/*
 * When invoked, retrieves the account's favorite codes from the API service.
 */
package ro.pelvibex.app.data.repositories.account

class FavoriteCodesFetcher(private val repository: AccountRepositoryImpl) {

    suspend operator fun invoke() = repository.apiService.getFavoriteCodes()
}
