/*
 * Writes the holiday mode on or off switch into the holiday view model.
 */
package ro.pelvibex.app.ui.home

class HolidayModeHandler(private val fragment: HomeFragment) {
  fun onHolidayModeChanged(isEnabled: Boolean) {
    fragment.getHolidayViewModel().setHolidayMode(isEnabled)
  }
}
