/*
 * Response that pairs a token with an InfoDto of further details.
 */
package ro.pelvibex.app.data.models.remote.sse

data class GeniusAuthResponseDto(
    val token: String,
    val info: InfoDto
)
