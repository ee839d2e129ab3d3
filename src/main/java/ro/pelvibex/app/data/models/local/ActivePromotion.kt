package ro.pelvibex.app.data.models.local

/**
 * An active promotion.
 *
 * @property code Promotion code.
 * @property name Label of the promotion.
 * @property targetQuantity Target quantity of the promotion.
 */
data class ActivePromotion(
    val code: String,
    val name: String,
    val targetQuantity: Int,
)
