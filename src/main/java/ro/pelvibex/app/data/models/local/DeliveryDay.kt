/*
 * Groups one day's date and label with its delivery intervals.
 */
package ro.pelvibex.app.data.models.local

data class DeliveryDay(
    val date: String,
    val label: String,
    val deliveryIntervals: List<DeliveryInterval>
)
