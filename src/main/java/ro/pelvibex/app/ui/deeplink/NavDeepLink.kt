/*
 * Defines every destination a deep link can open as a closed set of types, each carrying only the
 * parameters that screen needs. Parameterless destinations are single objects, and the rest are
 * data classes compared by value. Because the base class is both a NavigationEvent and
 * Serializable, one value can be handed to navigation or written out whole.
 */
package ro.pelvibex.app.ui.deeplink

import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.navigation.NavigationEvent
import java.io.Serializable

/**
 * Being sealed lets a `when` over these types be exhaustive. Java serialization also needs each
 * property type, including FilterItem and Sort, to be serializable at runtime.
 */
sealed class NavDeepLink : NavigationEvent, Serializable {
    data class ToWebpage(val url: String) : NavDeepLink()
    data class ToFreshClub(val tabIndex: Int) : NavDeepLink()
    data class ToOrderDetails(val tokenValue: String, val hasRetryAction: Boolean) : NavDeepLink()
    data class ToProductPage(val productSlug: String, val showSaveMe: Boolean) : NavDeepLink()
    data class ToSearchResult(val searchPhrase: String) : NavDeepLink()
    data class ToVoucherDetails(val code: String) : NavDeepLink()
    data class ToCategoriesPage(val categorySlug: String) : NavDeepLink()
    /**
     * The optional category, filters, sort and page all default to null, so a link that gives only
     * a code still builds.
     */
    data class ToCustomListingPage(
        val code: String,
        val category: String? = null,
        val filters: List<FilterItem>? = null,
        val sort: Sort? = null,
        val page: Int? = null
    ) : NavDeepLink()

    data class ToListingPage(
        val categorySlug: String,
        val filters: List<FilterItem>? = null,
        val sort: Sort? = null,
        val page: Int? = null
    ) : NavDeepLink()

    /**
     * The nested destination lets a target be carried through the login step. Null means no
     * follow-up destination.
     */
    data class ToLoginDialog(val destination: NavDeepLink? = null) : NavDeepLink()
    data class ToNewsProductsPage(
        val promotionCode: String,
        val category: String? = null,
        val filters: List<FilterItem>? = null,
        val sort: Sort? = null,
        val page: Int? = null
    ) : NavDeepLink()

    data class ToPromotionPage(
        val promotionCode: String,
        val category: String? = null,
        val filters: List<FilterItem>? = null,
        val sort: Sort? = null,
        val page: Int? = null
    ) : NavDeepLink()

    data class ToSaveMePage(
        val code: String,
        val category: String? = null,
        val filters: List<FilterItem>? = null,
        val sort: Sort? = null,
        val page: Int? = null
    ) : NavDeepLink()

    /**
     * A null page means no page was given.
     */
    data class ToOrderHistory(val page: Int? = null) : NavDeepLink()

    data class ToRecipesByTag(val url: String) : NavDeepLink()
    data class ToRecipe(val url: String) : NavDeepLink()

    /**
     * These objects take no parameters, so one shared instance stands for each destination.
     */
    object ToAllRecipes : NavDeepLink()
    object ToBenefitsDetails : NavDeepLink()
    object ToCartPage : NavDeepLink()
    object ToContactPage : NavDeepLink()
    object ToFreshListPage : NavDeepLink()
    object ToHomePage : NavDeepLink()
    object ToLoginPage : NavDeepLink()
    object ToPromotionsPage : NavDeepLink()
    object ToRecipes : NavDeepLink()
    object ToSearchPage : NavDeepLink()
    object ToAccountPromotions : NavDeepLink()
    object ToAccountVouchers : NavDeepLink()
}
