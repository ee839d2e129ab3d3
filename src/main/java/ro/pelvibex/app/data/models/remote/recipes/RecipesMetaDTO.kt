/*
 * Carries page, pageCount, limit and total counts plus a list of Sort orderings.
 */
package ro.pelvibex.app.data.models.remote.recipes

import ro.pelvibex.app.data.models.local.Sort

data class RecipesMetaDTO(val page: Int, val pageCount: Int, val limit: Int, val total: Int, val orderBy: List<Sort>)
