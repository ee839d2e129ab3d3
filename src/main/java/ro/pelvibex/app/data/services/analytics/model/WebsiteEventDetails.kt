/*
 * Holds a website event's required action and label, plus three optional parameters and a string
 * page type that default to null.
 */
package ro.pelvibex.app.data.services.analytics.model

data class WebsiteEventDetails(
    val action: String,
    val label: String,
    val eventParam1: String? = null,
    val eventParam2: String? = null,
    val eventParam3: String? = null,
    val pageType: String? = null
)
