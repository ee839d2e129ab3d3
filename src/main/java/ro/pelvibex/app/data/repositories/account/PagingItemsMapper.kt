/*
 * Extracts only the item list from a generic paging server response.
 */
package ro.pelvibex.app.data.repositories.account

import ro.pelvibex.app.data.sources.paging.PagingServerResponse

class PagingItemsMapper {
    operator fun invoke(response: PagingServerResponse<*>) = response.items
}
