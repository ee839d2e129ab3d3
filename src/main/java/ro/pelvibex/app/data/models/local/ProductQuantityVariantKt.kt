/*
 * Converts a remote quantity discount label into the local OptionDiscountLabel, passing text,
 * background colour and text colour by position.
 */
@file:JvmName("ProductQuantityVariantKt")

package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.models.remote.QuantityOptionsDiscountLabel

fun QuantityOptionsDiscountLabel.asUI(): OptionDiscountLabel {
    return OptionDiscountLabel(text, backgroundColor, textColor)
}
