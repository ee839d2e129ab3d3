/*
 * Holds four non-null string lists: indicatives, province codes, years and countries.
 */
package ro.pelvibex.app.data.models.remote

data class RegistrationNumberResponse(
    val indicatives: List<String>,
    val provinceCodes: List<String>,
    val years: List<String>,
    val country: List<String>,
)
