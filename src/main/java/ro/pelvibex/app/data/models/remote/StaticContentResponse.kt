/*
 * Wraps a non-null list of StaticContent items in one response.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.StaticContent

data class StaticContentResponse(
    val items: List<StaticContent>
)
