/*
 * Row types for the interval list; Interval wraps one DeliveryInterval.
 */
package ro.pelvibex.app.ui.home.intervals

import ro.pelvibex.app.data.models.local.DeliveryInterval

sealed class IntervalUI {
    class Interval(val interval: DeliveryInterval) : IntervalUI()
}
