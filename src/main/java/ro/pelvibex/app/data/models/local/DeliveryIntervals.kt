package ro.pelvibex.app.data.models.local

/**
 * A negative firstAvailableIndex means that no interval can be chosen.
 */
data class DeliveryIntervals(
    val availabilityDays: List<DeliveryDay>,
    val customerIsGenius: Boolean,
    val firstAvailableIndex: Int,
    val discountInfo: String?
)
