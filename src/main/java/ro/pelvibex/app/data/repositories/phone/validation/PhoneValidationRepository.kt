/*
 * Contract for phone validation: send a number, then validate it with a numeric code, each
 * returning a Resource.
 */
package ro.pelvibex.app.data.repositories.phone.validation

import ro.pelvibex.app.data.sources.remote.config.Resource

interface PhoneValidationRepository {
    suspend fun sendNumber(phoneNumbers: String): Resource<Unit>
    suspend fun validateNumber(phoneNumbers: String, code: Int): Resource<Unit>
}
