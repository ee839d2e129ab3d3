/*
 * Request model holding a single benefits segment id in a field named segment_id.
 */
package ro.pelvibex.app.data.models.remote.benefits

data class BenefitsSegmentRequest(
    val segment_id: Int
)
