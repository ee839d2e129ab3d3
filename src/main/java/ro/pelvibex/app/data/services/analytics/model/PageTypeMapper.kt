/*
 * A contract for resolving a possibly null list name to a non-null PageType.
 */
package ro.pelvibex.app.data.services.analytics.model

interface PageTypeMapper {
    fun determinePageType(analyticsListName: String?): PageType
}
