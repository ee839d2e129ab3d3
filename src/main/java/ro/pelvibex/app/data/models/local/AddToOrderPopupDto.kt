/*
 * Holds optional popup texts for adding items to an existing order.
 */
package ro.pelvibex.app.data.models.local

data class AddToOrderPopupDto(
    var title: String?,
    var description: String?,
    var noEligibleOrdersDescription: String?,
    val dissociationPrefix: String?,
)
