/*
 * Builds the navigation requests that the root deeplink screen hands to the Navigation component:
 * each companion factory returns a NavDirections that pairs one action id from R.id with that
 * destination's arguments. Factories that take parameters wrap them in a private, immutable holder
 * class, so callers only ever see the NavDirections interface. Factories without parameters return
 * ActionOnlyNavDirections, which has an empty argument Bundle. A holder packs its fields into a
 * new Bundle each time arguments is read, under string keys the destination must read back with
 * the same names and types.
 */
package ro.pelvibex.app.ui.deeplink

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.ui.promotions.listing.ListingScreenType

/**
 * Holds no state of its own. Every holder class is private, so the companion factories are the
 * only way to get a request from outside.
 */
class RootDeeplinkFragmentDirections {
  /**
   * Request for the deeplink-login action, carrying an optional direction that may be null.
   */
  private class ActionToDeeplinkLogin(
    public val direction: NavDeepLink? = null,
  ) : NavDirections {
    /**
     * Fixed per class; NavController resolves this action id from the current destination in the
     * navigation graph.
     */
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_deeplinkLogin

    /**
     * Rebuilt on every read, so each caller gets its own Bundle. The keys must match the argument
     * names the destination reads.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses the put method by the static type NavDeepLink, not by the value, so a null
        // direction is still stored as a null entry. If NavDeepLink is neither Parcelable nor
        // Serializable, no branch runs and the Bundle has no direction key. The login-dialog
        // action below throws in that case instead.
        if (Parcelable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
          // The nullable cast keeps a null direction as null rather than throwing.
          result.putParcelable("direction", this.direction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
          result.putSerializable("direction", this.direction as Serializable?)
        }
        return result
      }

    /**
     * Identity short-circuits first. Otherwise the other object must be exactly this class with an
     * equal direction.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The class check rejects objects of any other type, including other holders that happen to
      // carry the same values.
      if (other == null || other::class != this::class) return false

      other as ActionToDeeplinkLogin

      if (direction != other.direction) return false

      return true
    }

    public override fun hashCode(): Int {
      // A null direction hashes to 0, so two requests with null directions agree in both equals
      // and hashCode.
      var result = direction?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String = "ActionRootDeeplinkFragmentToDeeplinkLogin(direction=${direction})"
  }

  /**
   * Request for the custom listing graph. code and listingType are required; index defaults to -1,
   * page to 1, and category, filters and sort to null.
   */
  private class ActionToGraphCustomListing(
    public val code: String,
    public val category: String? = null,
    public val listingType: ListingScreenType,
    public val index: Int = -1,
    public val filters: Array<FilterItem>? = null,
    public val sort: Sort? = null,
    public val page: Int = 1,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_graph_custom_listing

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // A null category is stored under its key as a null string rather than being left out of
        // the Bundle.
        result.putString("code", this.code)
        result.putString("category", this.category)
        // index is always written, so the receiver sees -1 when the caller passes none, never a
        // missing key.
        result.putInt("index", this.index)
        // The filters array goes in as a Parcelable array. The cast needs the runtime array to be
        // an array of Parcelable, and a null array is stored as null.
        result.putParcelableArray("filters", this.filters as Array<Parcelable>?)
        // Uses the same type-based choice as direction. If Sort fits neither interface, the sort
        // key is simply absent and no error is raised.
        if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putParcelable("sort", this.sort as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putSerializable("sort", this.sort as Serializable?)
        }
        result.putInt("page", this.page)
        // listingType is non-null, so these casts are non-nullable. An enum type passes the
        // Serializable test, because every Java enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(ListingScreenType::class.java)) {
          result.putParcelable("listingType", this.listingType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingScreenType::class.java)) {
          result.putSerializable("listingType", this.listingType as Serializable)
        } else {
          // Reached only if ListingScreenType fits neither interface. The exception surfaces when
          // arguments is read, not when the request is constructed.
          throw UnsupportedOperationException(ListingScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Compares all seven constructor fields and returns false at the first one that differs.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToGraphCustomListing

      if (code != other.code) return false
      if (category != other.category) return false
      if (listingType != other.listingType) return false
      if (index != other.index) return false
      if (filters != other.filters) return false
      if (sort != other.sort) return false
      if (page != other.page) return false

      return true
    }

    /**
     * Folds each field into the running value with a multiplier of 31, in the same order that
     * equals checks them; Int overflow wraps silently. For example, with code hash c, category
     * null, listingType hash t, index -1 and the rest at defaults, the steps are: c, 31c, 961c+t,
     * 31(961c+t)-1, then two more ×31 steps adding 0 each, then ×31 plus 1 for page.
     */
    public override fun hashCode(): Int {
      var result = code.hashCode()
      result = 31 * result + (category?.hashCode() ?: 0)
      result = 31 * result + (listingType.hashCode())
      result = 31 * result + (index.hashCode())
      // contentHashCode hashes the array elements and returns 0 for a null array.
      result = 31 * result + (filters.contentHashCode())
      result = 31 * result + (sort?.hashCode() ?: 0)
      result = 31 * result + (page.hashCode())
      return result
    }

    /**
     * contentToString prints the elements, or the text null for a null array, instead of the
     * array's identity.
     */
    public override fun toString(): String = "ActionRootDeeplinkFragmentToGraphCustomListing(code=${code}, category=${category}, listingType=${listingType}, index=${index}, filters=${filters.contentToString()}, sort=${sort}, page=${page})"
  }

  /**
   * Request for order details. hasRetryAction is false unless the caller sets it.
   */
  private class ActionToGraphOrderDetails(
    public val orderId: String,
    public val hasRetryAction: Boolean = false,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_graph_order_details

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putBoolean("hasRetryAction", this.hasRetryAction)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToGraphOrderDetails

      if (orderId != other.orderId) return false
      if (hasRetryAction != other.hasRetryAction) return false

      return true
    }

    /**
     * Boolean hashCode is 1231 for true and 1237 for false. So an orderId hashing to h gives 31*h
     * + 1231 when a retry action is requested, and 31*h + 1237 otherwise.
     */
    public override fun hashCode(): Int {
      var result = orderId.hashCode()
      result = 31 * result + (hasRetryAction.hashCode())
      return result
    }

    public override fun toString(): String = "ActionRootDeeplinkFragmentToGraphOrderDetails(orderId=${orderId}, hasRetryAction=${hasRetryAction})"
  }

  /**
   * Request for a product listing by slug and display name, with optional filters and sort, and a
   * page that defaults to 1.
   */
  private class ActionToGraphProductListing(
    public val slug: String,
    public val name: String,
    public val filters: Array<FilterItem>? = null,
    public val sort: Sort? = null,
    public val page: Int = 1,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_graph_product_listing

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("name", this.name)
        // Handles the array as in the custom listing: passed as a Parcelable array, with null
        // allowed.
        result.putParcelableArray("filters", this.filters as Array<Parcelable>?)
        // Stores sort by the same type test. With neither interface the key is left out silently,
        // and unlike listingType there is no throwing branch.
        if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putParcelable("sort", this.sort as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putSerializable("sort", this.sort as Serializable?)
        }
        result.putInt("page", this.page)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToGraphProductListing

      if (slug != other.slug) return false
      if (name != other.name) return false
      if (filters != other.filters) return false
      if (sort != other.sort) return false
      if (page != other.page) return false

      return true
    }

    /**
     * Uses the same fold as the other holders. Null filters and null sort each add 0 before the
     * next multiplication by 31.
     */
    public override fun hashCode(): Int {
      var result = slug.hashCode()
      result = 31 * result + (name.hashCode())
      result = 31 * result + (filters.contentHashCode())
      result = 31 * result + (sort?.hashCode() ?: 0)
      result = 31 * result + (page.hashCode())
      return result
    }

    public override fun toString(): String = "ActionRootDeeplinkFragmentToGraphProductListing(slug=${slug}, name=${name}, filters=${filters.contentToString()}, sort=${sort}, page=${page})"
  }

  /**
   * Request for a single product page, identified only by its slug.
   */
  private class ActionToGraphProductPage(
    public val slug: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_graph_product_page

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToGraphProductPage

      if (slug != other.slug) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = slug.hashCode()
      return result
    }

    public override fun toString(): String = "ActionRootDeeplinkFragmentToGraphProductPage(slug=${slug})"
  }

  /**
   * Request for the promotion listing. It carries the custom listing's fields except listingType,
   * so nothing in its arguments getter can throw.
   */
  private class ActionToGraphPromotionListing(
    public val code: String,
    public val category: String? = null,
    public val index: Int = -1,
    public val filters: Array<FilterItem>? = null,
    public val sort: Sort? = null,
    public val page: Int = 1,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_graph_promotion_listing

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("code", this.code)
        result.putString("category", this.category)
        result.putInt("index", this.index)
        // A null filters array is written as a null entry, so the key is present even when no
        // filters were given.
        result.putParcelableArray("filters", this.filters as Array<Parcelable>?)
        if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putParcelable("sort", this.sort as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
          result.putSerializable("sort", this.sort as Serializable?)
        }
        result.putInt("page", this.page)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToGraphPromotionListing

      if (code != other.code) return false
      if (category != other.category) return false
      if (index != other.index) return false
      if (filters != other.filters) return false
      if (sort != other.sort) return false
      if (page != other.page) return false

      return true
    }

    /**
     * The fold matches the custom listing's, minus the listingType step, so equal field values
     * give equal hashes across instances of this class.
     */
    public override fun hashCode(): Int {
      var result = code.hashCode()
      result = 31 * result + (category?.hashCode() ?: 0)
      result = 31 * result + (index.hashCode())
      result = 31 * result + (filters.contentHashCode())
      result = 31 * result + (sort?.hashCode() ?: 0)
      result = 31 * result + (page.hashCode())
      return result
    }

    public override fun toString(): String = "ActionRootDeeplinkFragmentToGraphPromotionListing(code=${code}, category=${category}, index=${index}, filters=${filters.contentToString()}, sort=${sort}, page=${page})"
  }

  /**
   * Request for search results. The phrase is passed through as given, including an empty string.
   */
  private class ActionToGraphSearchResult(
    public val phrase: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_graph_search_result

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phrase", this.phrase)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToGraphSearchResult

      if (phrase != other.phrase) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = phrase.hashCode()
      return result
    }

    public override fun toString(): String = "ActionRootDeeplinkFragmentToGraphSearchResult(phrase=${phrase})"
  }

  /**
   * Request for the login dialog, carrying the same optional direction as the deeplink-login
   * action.
   */
  private class ActionToLoginDialog(
    public val direction: NavDeepLink? = null,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_loginDialog

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the deeplink-login action, this getter throws when NavDeepLink fits neither
        // interface, so reading arguments can fail here.
        if (Parcelable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
          result.putParcelable("direction", this.direction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
          result.putSerializable("direction", this.direction as Serializable?)
        } else {
          throw UnsupportedOperationException(NavDeepLink::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToLoginDialog

      if (direction != other.direction) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = direction?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String = "ActionRootDeeplinkFragmentToLoginDialog(direction=${direction})"
  }

  /**
   * Request for the more graph. Every field has a default, so a request built with no arguments is
   * valid.
   */
  private class ActionToMoreGraph(
    public val nextDestination: String? = null,
    public val code: String? = null,
    public val tabIndex: Int = 0,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_more_graph

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Null nextDestination and code are stored as null strings under their keys. tabIndex is
        // always written and defaults to 0.
        result.putString("nextDestination", this.nextDestination)
        result.putString("code", this.code)
        result.putInt("tabIndex", this.tabIndex)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToMoreGraph

      if (nextDestination != other.nextDestination) return false
      if (code != other.code) return false
      if (tabIndex != other.tabIndex) return false

      return true
    }

    /**
     * With every default the hash is 0: the null nextDestination gives 0, 31*0 plus 0 for the null
     * code is 0, and 31*0 plus tabIndex 0 is 0.
     */
    public override fun hashCode(): Int {
      var result = nextDestination?.hashCode() ?: 0
      result = 31 * result + (code?.hashCode() ?: 0)
      result = 31 * result + (tabIndex.hashCode())
      return result
    }

    public override fun toString(): String = "ActionRootDeeplinkFragmentToMoreGraph(nextDestination=${nextDestination}, code=${code}, tabIndex=${tabIndex})"
  }

  /**
   * Request for a product category screen, keyed by its category slug.
   */
  private class ActionToProductsCategoryFragment(
    public val categorySlug: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_productsCategoryFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categorySlug", this.categorySlug)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToProductsCategoryFragment

      if (categorySlug != other.categorySlug) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = categorySlug.hashCode()
      return result
    }

    public override fun toString(): String = "ActionRootDeeplinkFragmentToProductsCategoryFragment(categorySlug=${categorySlug})"
  }

  /**
   * Request for a single recipe, identified by slug.
   */
  private class ActionToRecipe(
    public val slug: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_recipe

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToRecipe

      if (slug != other.slug) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = slug.hashCode()
      return result
    }

    public override fun toString(): String = "ActionRootDeeplinkFragmentToRecipe(slug=${slug})"
  }

  /**
   * Request for recipes by tag. The deeplink string goes into the Bundle unchanged for the
   * destination to interpret.
   */
  private class ActionToRecipesByTag(
    public val deeplink: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_recipes_by_tag

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deeplink", this.deeplink)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToRecipesByTag

      if (deeplink != other.deeplink) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = deeplink.hashCode()
      return result
    }

    public override fun toString(): String = "ActionRootDeeplinkFragmentToRecipesByTag(deeplink=${deeplink})"
  }

  /**
   * Request for a web view screen. The url string is passed as given; nothing here parses or
   * checks it.
   */
  private class ActionToWebViewFragment(
    public val url: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_rootDeeplinkFragment_to_webViewFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionToWebViewFragment

      if (url != other.url) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = url.hashCode()
      return result
    }

    public override fun toString(): String = "ActionRootDeeplinkFragmentToWebViewFragment(url=${url})"
  }

  /**
   * Entry points for callers. Each returns the NavDirections interface and hides which holder
   * backs it; a new instance is created on every call.
   */
  public companion object {
    /**
     * Action without arguments: ActionOnlyNavDirections carries only the action id and an empty
     * argument Bundle.
     */
    public fun actionRootDeeplinkFragmentToContactPageFragmentGlobal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootDeeplinkFragment_to_contactPageFragmentGlobal)

    /**
     * direction may be omitted. A null value still produces a direction entry whenever NavDeepLink
     * is Parcelable or Serializable.
     */
    public fun actionRootDeeplinkFragmentToDeeplinkLogin(direction: NavDeepLink? = null): NavDirections
        = ActionToDeeplinkLogin(direction)

    /**
     * category has no default here even though the holder defaults it to null. Callers must pass
     * it explicitly, null included; the remaining defaults mirror the holder's.
     */
    public fun actionRootDeeplinkFragmentToGraphCustomListing(
      code: String,
      category: String?,
      listingType: ListingScreenType,
      index: Int = -1,
      filters: Array<FilterItem>? = null,
      sort: Sort? = null,
      page: Int = 1,
    ): NavDirections = ActionToGraphCustomListing(
      code,
      category,
      listingType,
      index,
      filters,
      sort,
      page
    )

    /**
     * hasRetryAction defaults to false here, matching the holder's default.
     */
    public fun actionRootDeeplinkFragmentToGraphOrderDetails(orderId: String, hasRetryAction:
        Boolean = false): NavDirections = ActionToGraphOrderDetails(orderId, hasRetryAction)

    /**
     * Forwards its arguments by position, so the parameter order here must stay aligned with the
     * holder constructor.
     */
    public fun actionRootDeeplinkFragmentToGraphProductListing(
      slug: String,
      name: String,
      filters: Array<FilterItem>? = null,
      sort: Sort? = null,
      page: Int = 1,
    ): NavDirections = ActionToGraphProductListing(slug, name, filters, sort, page)

    public fun actionRootDeeplinkFragmentToGraphProductPage(slug: String): NavDirections =
        ActionToGraphProductPage(slug)

    /**
     * As with the custom listing, category must be passed explicitly. Arguments are forwarded by
     * position into the holder.
     */
    public fun actionRootDeeplinkFragmentToGraphPromotionListing(
      code: String,
      category: String?,
      index: Int = -1,
      filters: Array<FilterItem>? = null,
      sort: Sort? = null,
      page: Int = 1,
    ): NavDirections = ActionToGraphPromotionListing(code, category, index, filters, sort, page)

    public fun actionRootDeeplinkFragmentToGraphSearchResult(phrase: String): NavDirections =
        ActionToGraphSearchResult(phrase)

    /**
     * direction has no default here, unlike the deeplink-login factory, though a null value is
     * accepted.
     */
    public fun actionRootDeeplinkFragmentToLoginDialog(direction: NavDeepLink?): NavDirections
        = ActionToLoginDialog(direction)

    /**
     * All three arguments are optional. Calling with none yields a Bundle holding two null strings
     * and tabIndex 0.
     */
    public fun actionRootDeeplinkFragmentToMoreGraph(
      nextDestination: String? = null,
      code: String? = null,
      tabIndex: Int = 0,
    ): NavDirections = ActionToMoreGraph(nextDestination, code, tabIndex)

    /**
     * Action without arguments, leading to the order history screen.
     */
    public fun actionRootDeeplinkFragmentToOrderHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootDeeplinkFragment_to_orderHistoryFragment)

    /**
     * categorySlug is non-null and is forwarded unchanged.
     */
    public fun actionRootDeeplinkFragmentToProductsCategoryFragment(categorySlug: String):
        NavDirections = ActionToProductsCategoryFragment(categorySlug)

    public fun actionRootDeeplinkFragmentToRecipe(slug: String): NavDirections = ActionToRecipe(slug)

    /**
     * Action without arguments; only the action id distinguishes it from the other parameterless
     * factories.
     */
    public fun actionRootDeeplinkFragmentToRecipes(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootDeeplinkFragment_to_recipes)

    /**
     * The deeplink string is forwarded unchanged to the recipes-by-tag holder.
     */
    public fun actionRootDeeplinkFragmentToRecipesByTag(deeplink: String): NavDirections =
        ActionToRecipesByTag(deeplink)

    /**
     * Action without arguments, so any search input must be supplied by the destination itself.
     */
    public fun actionRootDeeplinkFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootDeeplinkFragment_to_searchFragment)

    /**
     * Action without arguments, leading to the vouchers destination.
     */
    public fun actionRootDeeplinkFragmentToVouchers(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rootDeeplinkFragment_to_vouchers)

    /**
     * url is forwarded unchanged into the holder.
     */
    public fun actionRootDeeplinkFragmentToWebViewFragment(url: String): NavDirections =
        ActionToWebViewFragment(url)
  }
}
