/*
 * True only when the tips section exists and has tip options; null gives false.
 */
package ro.pelvibex.app.ui.checkout

import ro.pelvibex.app.ui.checkout.tips.TipsSectionUI

object TipsPresenceCheck {
    fun hasTipOptions(ui: TipsSectionUI?): Boolean = ui?.tipOptions?.isNotEmpty() == true
}
