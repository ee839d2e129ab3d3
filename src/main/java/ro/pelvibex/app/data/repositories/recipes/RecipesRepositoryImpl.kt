/*
 * Implements the recipes repository on two remote services: the CMS API for recipe content and the
 * main API for product listings and catalog lookups. The account DAO is read only to decide
 * whether Genius prices are shown. The one-shot calls pass a request lambda and a conversion
 * lambda to handleRequest. The paged calls build a Pager whose source loads pages from the CMS and
 * pushes each page's header data into a MutableStateFlow returned with the paged stream. The
 * top-level extensions join catalog products with the recipe's ingredient list by SKU.
 */
package ro.pelvibex.app.data.repositories.recipes

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.Ingredient
import ro.pelvibex.app.data.models.local.recipes.Ingredients
import ro.pelvibex.app.data.models.local.recipes.ProductIngredient
import ro.pelvibex.app.data.models.local.recipes.RecipeDetails
import ro.pelvibex.app.data.models.local.recipes.RecipesListingData
import ro.pelvibex.app.data.repositories.listing.ListingResponseToListingDataMapper
import ro.pelvibex.app.data.repositories.listing.asProducts
import ro.pelvibex.app.data.sources.local.dao.AccountDao
import ro.pelvibex.app.data.sources.paging.PagingServerResponse
import ro.pelvibex.app.data.sources.paging.strapi.RecipesPagingDataResult
import ro.pelvibex.app.data.sources.paging.strapi.RecipesPagingSource
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.CMSApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

const val RECIPES_PER_PAGE = 8

/**
 * Produces one Ingredient per product, in product order. Seeds whose SKU matched no product are
 * dropped. A product with no matching seed gets quantity 0 and no backups, so its flag is false
 * whenever its available maximum is not negative. For example, a seed quantity of 3 against a
 * maxAvailableQuantity of 2 sets the flag to true.
 */
fun List<Product>.asIngredients(seedList: List<Ingredients>): List<Ingredient> =
    this.map {
        // If several seeds share a SKU, only the first one's quantity and backups are used.
        val ingredients = seedList.firstOrNull { _it -> _it.sku == it.sku }
        // Last argument flags a requested quantity above what is available
        Ingredient(
            it.sku,
            it.asProductIngredient(),
            ingredients?.quantity ?: 0,
            ingredients?.backups ?: emptyList(),
            (ingredients?.quantity ?: 0) > it.maxAvailableQuantity
        )
    }

/**
 * Copies every Product field into a ProductIngredient with the same name; nothing is transformed.
 */
fun Product.asProductIngredient(): ProductIngredient =
    ProductIngredient(
        code = code,
        sku = sku,
        name = name,
        variantCode = variantCode,
        slug = slug,
        brand = brand,
        unitPriceLabel = unitPriceLabel,
        price = price,
        originalPrice = originalPrice,
        currencyCode = currencyCode,
        currency = currency,
        image = image,
        labels = labels,
        tags = tags,
        isAvailable = isAvailable,
        maxAllowedQuantity = maxAllowedQuantity,
        maxAvailableQuantity = maxAvailableQuantity,
        breadcrumbs = breadcrumbs,
        banner = banner,
        saveMe = saveMe,
        geniusPrice = geniusPrice,
        taxes = taxes,
        geniusUnitPricePerLabel = geniusUnitPricePerLabel,
        badge = badge,
        quantity = quantity,
    )

class RecipesRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val cmsApiService: CMSApiService,
    private val recipesMapper: RecipesMapper,
    private val accountDao: AccountDao
) : RecipesRepository {

    // The page and limit are always sent. The search key is added only for a non-empty query, and
    // the sort key only when a sort is chosen. For example, page 2 with a sort on field price,
    // direction asc, and an empty query gives page=2, limit=8, sort[price]=asc.
    private fun buildQueryParams(
        page: Int,
        sort: Sort?,
        query: String
    ): Map<String, String> = buildMap {
        put("page", page.toString())
        // The limit equals the Pager's pageSize, so each server page fills exactly one Paging
        // page.
        put("limit", PAGING_ITEMS.toString())

        if (query.isNotEmpty()) put("search", query)

        if (sort != null) put(
            "sort[${sort.field}]",
            sort.direction
        )
    }

    // The sort and query are captured when this is called; changing them needs a new call and a
    // new Pager. The pagingSourceFactory creates a fresh source on each invalidation, while the
    // header flow is shared across those sources.
    override suspend fun getAllRecipes(
        query: String,
        sort: Sort?
    ): RecipesPagingDataResult {
        // Holds null until the first page loads. After that, each page load, including a refresh,
        // replaces it with that page's title and sort.
        val listingDataFlow = MutableStateFlow<RecipesListingData?>(null)

        val recipesFlow = Pager(
            config = PagingConfig(pageSize = PAGING_ITEMS),
            pagingSourceFactory = {
                RecipesPagingSource(
                    loadFunction = { page ->
                        val response = cmsApiService.getAllRecipes(
                            buildQueryParams(page, sort, query)
                        )
                        // Publish the listing metadata of the latest loaded page
                        listingDataFlow.emit(
                            recipesMapper.mapAllRecipesListingData(response)
                        )
                        response
                    },
                    extractRecipes = { paginatedAllRecipes ->
                        recipesMapper.mapRecipes(paginatedAllRecipes.data.recipes)
                    }
                )
            }
        ).flow

        return RecipesPagingDataResult(
            pagedList = recipesFlow,
            extras = listingDataFlow
        )
    }

    // Makes a single CMS request for the landing page and converts it with the landing-screen
    // mapper. The Resource type is inferred from handleRequest.
    override suspend fun getAllRecipesSlots() = handleRequest(
        requestFunc = {
            cmsApiService.getLandingScreenRecipes()
        },
        convertRsp = {
            recipesMapper.mapLandingScreenRecipesResponseToRecipesSlots(it)
        }
    )

    // Always fetches the first page of at most 20 items of the custom listing whose code is the
    // given slug. No further pages are requested here.
    override suspend fun getExtraProducts(listingId: String): Resource<PagingServerResponse<ListingData>> {
        return handleRequest(
            requestFunc = {
                apiService.fetchCustomListing(
                    code = listingId,
                    queries = mapOf(
                        "page" to "1",
                        "itemsPerPage" to "20"
                    )
                )
            },
            convertRsp = {
                val account = accountDao.getAccountDetails()

                PagingServerResponse<ListingData>(
                    page = it.page,
                    itemsPerPage = it.itemsPerPage,
                    limit = null,
                    pages = it.pages,
                    total = it.count,
                    items = ListingResponseToListingDataMapper(
                        isGenius = account?.shouldShowGeniusPrice ?: false,
                        analyticsListId = it.analyticsListId,
                        analyticsListName = it.analyticsListId
                    ).apply(it.items),
                    analyticsListId = it.analyticsListId,
                    analyticsListName = it.analyticsListId,
                    name = it.name
                )
            }
        )
    }

    // Sends all the seed SKUs in one request, then joins the returned products back to the seeds
    // by SKU to attach quantities, backups and the over-availability flag.
    override suspend fun getProducts(seedList: List<Ingredients>): Resource<List<Ingredient>> {
        return handleRequest(
            requestFunc = { apiService.getProducts(seedList.map { it.sku }) },
            convertRsp = { listing ->
                listing.items.asProducts().asIngredients(seedList)
            }
        )
    }

    // The slug is sent to the CMS as is. Only the response's data wrapper is mapped into
    // RecipeDetails.
    override suspend fun getRecipe(recipeId: String): Resource<RecipeDetails> {
        return handleRequest(
            requestFunc = {
                cmsApiService.getRecipe(recipeId)
            },
            convertRsp = {
                recipesMapper.mapRecipeDetails(it.data)
            }
        )
    }

    // Works like getAllRecipes, but the tag is passed to the CMS call. The header data uses the
    // tag's label and optional image instead of a listing title.
    override suspend fun getRecipesByTag(
        tag: String,
        sort: Sort?
    ): RecipesPagingDataResult {
        val listingDataFlow = MutableStateFlow<RecipesListingData?>(null)

        val recipesFlow = Pager(
            config = PagingConfig(pageSize = PAGING_ITEMS),
            pagingSourceFactory = {
                RecipesPagingSource(
                    loadFunction = { page ->
                        val response = cmsApiService.getRecipesByTag(
                            tag,
                            buildQueryParams(page, sort, "")
                        )
                        // Publish the listing metadata of the latest loaded page
                        listingDataFlow.emit(
                            recipesMapper.mapRecipesByTagListingData(response)
                        )
                        response
                    },
                    extractRecipes = { paginatedAllRecipes ->
                        recipesMapper.mapRecipes(paginatedAllRecipes.data.recipes)
                    }
                )
            }
        ).flow

        return RecipesPagingDataResult(
            pagedList = recipesFlow,
            extras = listingDataFlow
        )
    }

    companion object {
        /**
         * Shared by PagingConfig and the limit query parameter, so the two page sizes cannot drift
         * apart.
         */
        private const val PAGING_ITEMS = 8
    }
}
