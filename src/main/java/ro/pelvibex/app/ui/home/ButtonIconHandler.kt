/*
 * Forwards a selected icon to the view model's button-icon navigation.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.Icon

class ButtonIconHandler(private val fragment: HomeFragment) {
  fun onButtonIconSelected(icon: Icon) {
    fragment.getViewModel().navigateToButtonIcon(icon)
  }
}
