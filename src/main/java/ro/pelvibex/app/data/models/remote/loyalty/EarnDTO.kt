/*
 * Groups title items, an EarnDataDTO holding the total and summary items; none of the three may be
 * null.
 */
package ro.pelvibex.app.data.models.remote.loyalty

data class EarnDTO(
    val title: List<TextItemDTO>,
    val data: EarnDataDTO,
    val summary: List<SummaryItemDTO>
)
