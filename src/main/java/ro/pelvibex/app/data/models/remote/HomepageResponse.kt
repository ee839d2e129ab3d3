/*
 * Carries a homepage as an ordered list of slot responses.
 */
package ro.pelvibex.app.data.models.remote

data class HomepageResponse(
    val slots: List<SlotResponse>
)
