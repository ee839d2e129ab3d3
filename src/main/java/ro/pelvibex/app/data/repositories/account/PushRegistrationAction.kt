/*
 * When invoked, sends a prebuilt push-notification registration request through the repository's
 * API service.
 */
package ro.pelvibex.app.data.repositories.account

import ro.pelvibex.app.data.models.remote.RegisterPushRequest

class PushRegistrationAction(
    private val repository: AccountRepositoryImpl,
    private val request: RegisterPushRequest
) {

    suspend operator fun invoke() = repository.apiService.registerForPushNotification(request)
}
