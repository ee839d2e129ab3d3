/*
 * Holds one required integer segment id, stored in the field segment_id.
 */
package ro.pelvibex.app.data.models.remote.benefits

data class DismissSegmentRequest(
    val segment_id: Int
)
