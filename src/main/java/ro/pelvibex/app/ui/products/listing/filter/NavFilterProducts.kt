/*
 * Navigation events of the filters screen; ToListingScreen carries the chosen filters.
 */
package ro.pelvibex.app.ui.products.listing.filter

import ro.pelvibex.app.data.models.local.FilterItem

sealed class NavFilterProducts {

    class ToListingScreen(val filterItem: Array<FilterItem>) : NavFilterProducts()
}
