/*
 * Holds the tip section's title, subtitle, option list and selected option, if there is one.
 */
package ro.pelvibex.app.ui.checkout.tips

import ro.pelvibex.app.data.models.ui.TipOptionUI

data class TipsSectionUI(
    val tipTitle: String,
    val tipSubtitle: String,
    val tipOptions: List<TipOptionUI>,
    val currentSelected: Int?
)
