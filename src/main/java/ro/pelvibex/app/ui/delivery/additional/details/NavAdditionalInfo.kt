/*
 * The three navigation targets of the additional-info screen, each a data-free singleton.
 */
package ro.pelvibex.app.ui.delivery.additional.details

/**
 * Sealed, so an exhaustive when must handle every navigation target.
 */
sealed class NavAdditionalInfo {

  object ToBackScreen : NavAdditionalInfo()
  object ToStartScreen : NavAdditionalInfo()
  object ToChangeAddress : NavAdditionalInfo()

}
