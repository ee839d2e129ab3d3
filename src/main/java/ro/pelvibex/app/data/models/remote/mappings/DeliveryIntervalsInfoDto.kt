/*
 * Holds the delivery-intervals texts: a title, two string lists, a disclaimer and button captions.
 */
package ro.pelvibex.app.data.models.remote.mappings

data class DeliveryIntervalsInfoDto(
    val title: String,
    val listItems: List<String>,
    val additionalListItems: List<String>,
    val moreButtonText: String,
    val disclaimer: String,
    val activateButtonText: String
)
