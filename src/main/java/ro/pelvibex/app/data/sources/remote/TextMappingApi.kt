/*
 * Fetches the announcement config and the text mappings. ApiAuthInterceptor matches the lowercased
 * announcement URL and adds a stored bearer token to it.
 */
package ro.pelvibex.app.data.sources.remote

import retrofit2.http.GET

import ro.pelvibex.app.data.models.remote.AnnouncementDto
import ro.pelvibex.app.data.models.remote.TextMappingDto

interface TextMappingApi {

    @GET("/api/v2/shop/user-config/ro_RO")
    suspend fun fetchAnnouncement(): AnnouncementDto

    @GET("/api/v2/shop/text-mappings/RO_ro")
    suspend fun fetchTextMappings(): TextMappingDto
}
