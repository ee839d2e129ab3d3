/*
 * Holds one address suggestion: a place ID with two display labels.
 */
package ro.pelvibex.app.data.models.local

data class AddressPrediction(
    val placeId: String,
    val label: String,
    val subLabel: String,
) {
    companion object {
        /**
         * Builds a prediction carrying only the place ID, with both labels empty.
         */
        fun placeholder(placeId: String) = AddressPrediction(placeId, "", "")
    }
}
