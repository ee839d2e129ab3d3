/*
 * Invoking this action opens the customer reviews screen through the fragment.
 */
package ro.pelvibex.app.ui.home

class HomeRefreshAction(private val fragment: HomeFragment) {
  operator fun invoke() {
    fragment.navigateToCustomerReviews()
  }
}
