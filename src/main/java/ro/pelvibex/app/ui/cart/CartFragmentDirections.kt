/*
 * Builds the navigation actions the cart screen can start. Each action is a private data class
 * implementing NavDirections, which pairs a fixed action id with a Bundle of its arguments.
 * Callers never see those classes. They call the companion factory functions, which fill in
 * defaults for optional arguments and return the plain NavDirections interface. Nothing is shared
 * between actions: each read of arguments builds a new Bundle from the instance's properties. The
 * tip dialog action is the exception, because it is taken from NavigationCartDirections.
 */
package ro.pelvibex.app.ui.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.order.AddToOrder
import ro.pelvibex.app.ui.deeplink.NavDeepLink

/**
 * The private constructor means this type is used only through its companion factories and the
 * private action classes.
 */
class CartFragmentDirections private constructor() {
    private data class ActionCartFragmentToProductPageFragment(
        public val slug: String,
        public val variantCode: String?
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_cartFragment_to_productPageFragment

        /**
         * This is a getter, not a stored value, so every access returns a fresh Bundle. A null
         * variantCode is written under its key as a null string rather than left out.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                result.putString("variantCode", this.variantCode)
                return result
            }
    }

    private data class ActionCartFragmentToReplaceProductsFragment(
        public val slug: String,
        public val variantCode: String?
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_cartFragment_to_replaceProductsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                result.putString("variantCode", this.variantCode)
                return result
            }
    }

    private data class ActionCartFragmentToLoginDialog(
        public val direction: NavDeepLink?
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_cartFragment_to_loginDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs on every read of arguments. If NavDeepLink implemented
                // neither interface, reading arguments would throw UnsupportedOperationException.
                // A null direction is still written under the "direction" key.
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
    }

    /**
     * Because this data class has an Array property, equality compares filters by reference. Two
     * actions whose filter arrays have equal contents therefore compare unequal.
     */
    private data class ActionCartToPromotions(
        public val code: String,
        public val category: String?,
        public val index: Int,
        public val filters: Array<FilterItem>?,
        public val sort: Sort?,
        public val page: Int
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_cart_to_promotions

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("code", this.code)
                result.putString("category", this.category)
                result.putInt("index", this.index)
                // The filter array is stored as a Parcelable array, and a null array is written as
                // null under "filters".
                result.putParcelableArray("filters", this.filters as Array<Parcelable>?)
                // Unlike the login dialog, a Sort that is neither Parcelable nor Serializable
                // raises no error here. The "sort" key is simply left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(Sort::class.java)) {
                    result.putParcelable("sort", this.sort as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Sort::class.java)) {
                    result.putSerializable("sort", this.sort as Serializable?)
                }
                result.putInt("page", this.page)
                return result
            }
    }

    /**
     * equals and hashCode treat the orders array by reference, not by its contents, as with any
     * Array property of a data class.
     */
    private data class ActionCartFragmentToAddToOrder(
        public val orders: Array<AddToOrder>,
        public val token: String?
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_cartFragment_to_addToOrder

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The orders array goes in without a cast, and a null token is still written under
                // "token".
                result.putParcelableArray("orders", this.orders)
                result.putString("token", this.token)
                return result
            }
    }

    private data class ActionCartFragmentToPromotionCartFragment(
        public val tokenValue: String
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_cartFragment_to_promotionCartFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tokenValue", this.tokenValue)
                return result
            }
    }

    private data class ActionCartFragmentToCheckoutFragment(
        public val errorMessage: String?
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_cartFragment_to_checkoutFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("errorMessage", this.errorMessage)
                return result
            }
    }

    private data class ActionCartFragmentToGifts(
        public val orderToken: String
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_cartFragment_to_gifts

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderToken", this.orderToken)
                return result
            }
    }

    private data class ActionCartFragmentToAddInstructionDialog(
        public val orderItemId: Long,
        public val comment: String
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_cartFragment_to_addInstructionDialog

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("orderItemId", this.orderItemId)
                result.putString("comment", this.comment)
                return result
            }
    }

    public companion object {
        /**
         * variantCode defaults to null. For example, actionCartFragmentToProductPageFragment("x")
         * yields a Bundle with slug "x" and variantCode null.
         */
        public fun actionCartFragmentToProductPageFragment(slug: String, variantCode: String? =
                null): NavDirections = ActionCartFragmentToProductPageFragment(slug, variantCode)

        /**
         * This takes the same slug and variantCode pair as the product page action, but its action
         * id leads to the replace-products screen.
         */
        public fun actionCartFragmentToReplaceProductsFragment(slug: String, variantCode: String? =
                null): NavDirections = ActionCartFragmentToReplaceProductsFragment(slug, variantCode)

        public fun actionCartFragmentToLoginDialog(direction: NavDeepLink?): NavDirections =
                ActionCartFragmentToLoginDialog(direction = direction)

        /**
         * With only code and category given, for example ("c1", null), the Bundle holds code "c1",
         * category null, index -1, filters null and page 1. The sort value is null if its key is
         * written at all.
         */
        public fun actionCartToPromotions(
            code: String,
            category: String?,
            index: Int = -1,
            filters: Array<FilterItem>? = null,
            sort: Sort? = null,
            page: Int = 1
        ): NavDirections = ActionCartToPromotions(code, category, index, filters, sort, page)

        /**
         * token defaults to null; the orders array is required and is passed on as given.
         */
        public fun actionCartFragmentToAddToOrder(orders: Array<AddToOrder>, token: String? = null):
                NavDirections = ActionCartFragmentToAddToOrder(orders, token)

        public fun actionCartFragmentToPromotionCartFragment(tokenValue: String): NavDirections =
                ActionCartFragmentToPromotionCartFragment(tokenValue)

        /**
         * Called with no argument, this leaves errorMessage as null in the Bundle.
         */
        public fun actionCartFragmentToCheckoutFragment(errorMessage: String? = null): NavDirections
                = ActionCartFragmentToCheckoutFragment(errorMessage)

        public fun actionCartFragmentToGifts(orderToken: String): NavDirections =
                ActionCartFragmentToGifts(orderToken)

        /**
         * There is no local action class for this one. It forwards to NavigationCartDirections, so
         * its action id and arguments come from there.
         */
        public fun actionCheckoutToAddTipDialog(): NavDirections =
                NavigationCartDirections.actionCheckoutToAddTipDialog()

        public fun actionCartFragmentToAddInstructionDialog(orderItemId: Long, comment: String):
                NavDirections = ActionCartFragmentToAddInstructionDialog(orderItemId, comment)
    }
}
