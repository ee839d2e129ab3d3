/*
 * Wraps a list of local ProductCategory values under one children field.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.ProductCategory

data class CategoryResponse(
    val children: List<ProductCategory>
)
