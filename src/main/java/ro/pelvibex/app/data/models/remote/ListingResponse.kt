/*
 * Wraps the local ProductListing model as the payload of a listing response.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.ProductListing

data class ListingResponse(
    val payload: ProductListing
)
