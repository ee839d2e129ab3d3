/*
 * Implements phone validation by sending request DTOs through ApiService inside handleRequest,
 * which wraps each call's outcome in a Resource.
 */
package ro.pelvibex.app.data.repositories.phone.validation

import javax.inject.Inject
import ro.pelvibex.app.data.models.remote.phone.validation.PhoneValidationRequestDto
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class PhoneValidationRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : PhoneValidationRepository {

    /**
     * The first step sends only the number; validateNumber builds the same DTO type with the code
     * added.
     */
    override suspend fun sendNumber(phoneNumbers: String): Resource<Unit> = handleRequest {
        apiService.sendPhoneNumber(
            PhoneValidationRequestDto(phoneNumbers)
        )
        // Ending the block with Unit makes its result Unit, whatever the API call returns,
        // matching Resource<Unit>.
        Unit
    }

    override suspend fun validateNumber(phoneNumbers: String, code: Int): Resource<Unit> = handleRequest {
        apiService.validatePhoneNumber(
            PhoneValidationRequestDto(phoneNumbers, code)
        )
        Unit
    }
}
