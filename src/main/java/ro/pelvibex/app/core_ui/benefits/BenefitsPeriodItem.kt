/*
 * Adds a period code to the name and selection flag passed on to SelectableItem.
 */
package ro.pelvibex.app.core_ui.benefits

import ro.pelvibex.app.core_ui.dropdown.SelectableItem

class BenefitsPeriodItem (
    val code: String,
    name : String,
    isSelected: Boolean
    ) : SelectableItem(name, isSelected)
