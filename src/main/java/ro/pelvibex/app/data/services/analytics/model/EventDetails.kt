/*
 * Holds the fields of one analytics event: action and label are required, and every other field is
 * optional and defaults to null.
 */
package ro.pelvibex.app.data.services.analytics.model

data class EventDetails(
    val action: String,
    val label: String,

    val eventParam1: String? = null,
    val eventParam2: String? = null,
    val eventParam3: String? = null,

    val itemId: String? = null,
    val itemName: String? = null,

    val itemListId: String? = null,
    val itemListName: String? = null,

    val pageType: String? = null,
)
