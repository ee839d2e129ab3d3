package ro.pelvibex.app.data.sources.paging.strapi

import ro.pelvibex.app.data.models.remote.recipes.RecipesMetaDTO

/**
 * One page of a CMS recipe listing: the page data and its paging meta.
 */
data class RecipesPagingServerResponse<T>(
    val data: T,
    val meta: RecipesMetaDTO
)
