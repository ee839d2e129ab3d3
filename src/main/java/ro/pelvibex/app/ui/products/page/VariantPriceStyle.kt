/*
 * Declares the price display styles for quantity variants, of which MINIMAL is the only one.
 */
package ro.pelvibex.app.ui.products.page

/**
 * How the quantity variants show their prices.
 */
enum class VariantPriceStyle {
    MINIMAL
}
