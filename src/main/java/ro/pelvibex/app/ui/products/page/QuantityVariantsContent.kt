/*
 * Composes a padded, top-aligned column listing a success state's quantity variants for the
 * product page. Each row gets the genius flag from the state and the caller's selectable flag.
 * Each row also gets a selection callback that reports the chosen quantity to the fragment's view
 * model.
 */
package ro.pelvibex.app.ui.products.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariant
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsState

internal class QuantityVariantsContent(
    private val success: QuantityVariantsState.Success,
    private val selectable: Boolean,
    private val fragment: ProductPageFragment
) {
    @Composable
    fun invoke() {
        Column(modifier = Modifier.padding(vertical = Spacing.M),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Variants whose quantity converts to 1 are left out, while a quantity of 2 or 0 still
            // gets a row.
            success.variants.products.filter { it.quantity.toInt() != 1 }.forEach { quantityVariant ->
                QuantityVariant(
                    quantityVariant,
                    success.isGenius,
                    VariantSelectedLambda(fragment),
                    true,
                    selectable
                )
            }
        }
    }
}
