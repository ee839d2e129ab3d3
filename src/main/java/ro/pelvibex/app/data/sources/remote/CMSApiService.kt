/*
 * Declares Retrofit calls for CMS content: intro slides, recipe lists by tag or with caller-given
 * paging queries, one recipe, and the landing and loyalty pages.
 */
package ro.pelvibex.app.data.sources.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ro.pelvibex.app.data.models.remote.intro.IntroSlidesDTO
import ro.pelvibex.app.data.models.remote.loyalty.freshclub.LoyaltyPageDTO
import ro.pelvibex.app.data.models.remote.recipes.AllRecipesDTO
import ro.pelvibex.app.data.models.remote.recipes.LandingScreenRecipesDataDTO
import ro.pelvibex.app.data.models.remote.recipes.RecipeDetailsDataDTO
import ro.pelvibex.app.data.models.remote.recipes.RecipesByTagDTO
import ro.pelvibex.app.data.sources.paging.strapi.RecipesPagingServerResponse

/**
 * Retrofit API for the CMS content (intro slides, recipes and loyalty page).
 */
interface CMSApiService {

    @GET("/api/cms/features/{id}")
    suspend fun getIntroSlides(@Path(value = "id") introId: Int): IntroSlidesDTO

    /**
     * encoded = true sends the tag unescaped, so the caller must escape it. The endpoint is the
     * one getAllRecipes uses, plus this filter.
     */
    @GET("/api/cms/recipes")
    suspend fun getRecipesByTag(
        @Query(value = "tag", encoded = true) tag: String,
        @QueryMap queries: Map<String, String>
    ): RecipesPagingServerResponse<RecipesByTagDTO>

    @GET("/api/cms/recipes")
    suspend fun getAllRecipes(@QueryMap queries: Map<String, String>): RecipesPagingServerResponse<AllRecipesDTO>

    /**
     * Because the path value is marked encoded, slashes in slug are kept, so it may span several
     * path segments.
     */
    @GET("/api/cms/recipes/{path_with_slug}")
    suspend fun getRecipe(@Path(value = "path_with_slug", encoded = true) slug: String): RecipeDetailsDataDTO

    @GET("/api/cms/recipes-landing-page")
    suspend fun getLandingScreenRecipes(): LandingScreenRecipesDataDTO

    @GET("/api/cms/loyalty-page")
    suspend fun getLoyaltyPage(): LoyaltyPageDTO
}
