/*
 * Dialog load states: Init, Error and Empty carry no data, while Success carries the variants and
 * the isGenius flag.
 */
package ro.pelvibex.app.ui.addToCart.dialog

import ro.pelvibex.app.data.models.local.MultipleQuantityVariants

sealed class QuantityVariantsState {
    object Init : QuantityVariantsState()
    object Error : QuantityVariantsState()
    object Empty : QuantityVariantsState()
    class Success(
        val isGenius: Boolean,
        val variants: MultipleQuantityVariants
    ) : QuantityVariantsState()
}
