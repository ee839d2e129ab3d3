/*
 * Request body whose channel name is written and read under the JSON key channel_name.
 */
package ro.pelvibex.app.data.models.remote.sse

import com.google.gson.annotations.SerializedName

data class GeniusAuthRequestDto(
    @SerializedName("channel_name") val channelName: String
)
