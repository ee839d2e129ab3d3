/*
 * For each Unit received, shows an information snackbar on the fragment's root view saying a cart
 * item was removed.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.R
import ro.pelvibex.app.tools.showInformationSnack

internal class RemovedItemSnackCoroutine(private val fragment: NewPromotionsFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        fragment.binding.root.showInformationSnack(fragment.getString(R.string.info_cart_item_removed))
    }
}
