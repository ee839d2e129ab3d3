package ro.pelvibex.app.data.models.remote.mappings

/**
 * Nests a DeliveryIntervalsInfoDto and a GeniusTrialAccountDto in one immutable value.
 */
data class GeniusTrialDto(
    val deliveryIntervals: DeliveryIntervalsInfoDto,
    val account: GeniusTrialAccountDto
)
