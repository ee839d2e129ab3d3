/*
 * Plain holder pairing a possibly null Product with its display data: unit price, variant code,
 * labels and optional points state.
 */
package ro.pelvibex.app.ui.card.product.data

import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.core_ui.points.PointsComponentState
import ro.pelvibex.app.data.models.local.Product

class ProductUI(
    val product: Product?,
    val pricePerUnit: String?,
    val variantCode: String?,
    val labels: Labels,
    val freshPoints: PointsComponentState?
)
