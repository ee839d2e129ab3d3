/*
 * Wraps an optional list of BreadcrumbItem categories; callers must handle null.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.BreadcrumbItem

data class SuggestionsResponse(
    val categories: List<BreadcrumbItem>?
)
