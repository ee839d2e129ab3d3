/*
 * Maps the JSON key event-stream, which is not a legal Kotlin identifier, onto the eventStream
 * string.
 */
package ro.pelvibex.app.data.models.remote.sse

import com.google.gson.annotations.SerializedName

data class InfoDto(
    @SerializedName("event-stream") val eventStream: String
)
