/*
 * Passes an optional, possibly null link to the view model's delivery-intervals navigation.
 */
package ro.pelvibex.app.ui.home

class DeliveryIntervalsHandler(private val fragment: HomeFragment) {
  fun onDeliveryIntervalsSelected(link: String?) {
    fragment.getViewModel().navigateToDeliveryIntervals(link)
  }
}
