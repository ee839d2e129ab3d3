/*
 * Describes one quantity option of a product, with its regular, genius and original prices, unit
 * price texts, tax tags, discount labels and image, and flags whether it is selected.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.core_ui.product.data.TagUI

data class ProductQuantityVariant(
    val quantityLabel: String,
    val quantity: String,
    val geniusDiscountLabel: String?,
    val variantCode: String,
    val title: String,
    val price: Double,
    val geniusPrice: Double,
    val originalPrice: Double?,
    val currency: String,
    val currencyCode: String,
    val image: ProductImage,
    val isSelected: Boolean = false,
    val taxes: List<TagUI>?,
    val discountLabel: OptionDiscountLabel?,

    val unitPrice: String?,
    val originalUnitPrice: String?,
    val geniusUnitPrice: String?,
    val originalGeniusUnitPrice: String?,

    val geniusDiscountLabelConfig: OptionDiscountLabel?
) {
    /**
     * Returns a copy that differs only in isSelected, leaving the receiver unchanged, so a
     * selection update must keep the returned instance.
     */
    fun changeSelectionStatus(selected: Boolean): ProductQuantityVariant {
        return this.copy(isSelected = selected)
    }
}
