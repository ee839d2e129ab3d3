/*
 * Builds the navigation actions available from the order-placed destination. Each factory returns
 * a NavDirections that pairs a resource action id with a Bundle of arguments. Actions that carry
 * arguments are private data classes whose arguments getter builds a new Bundle on every read.
 * Actions without arguments use ActionOnlyNavDirections or delegate to NavigationCartDirections.
 */
package ro.pelvibex.app.ui.checkout.thanks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.remote.OrderNotice

/**
 * The private constructor means the class is used only through its companion factories.
 */
class ThankYouFragmentDirections private constructor() {
  private data class ActionOrderPlacedFragmentToFragmentAccountOrderDetails(
    val orderId: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_orderPlacedFragment_to_fragmentAccountOrderDetails

    /**
     * The Bundle is computed on each access, so it always reflects the current field values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ActionOrderPlacedFragmentToEmagPayFragment(
    val orderId: String,
    val paymentUrl: String,
    val authToken: String?,
    val orderNotice: OrderNotice?
  ) : NavDirections {
    override val actionId: Int = R.id.action_orderPlacedFragment_to_emagPayFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("paymentUrl", this.paymentUrl)
        // A null authToken is still written, so the receiver sees the key as present with a null
        // value.
        result.putString("authToken", this.authToken)
        // OrderNotice is written in whichever form its class implements, matching how
        // ThankYouFragmentArgs reads it. If it implements neither, the key is omitted.
        if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java)) {
          result.putParcelable("orderNotice", this.orderNotice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
          result.putSerializable("orderNotice", this.orderNotice as Serializable?)
        }
        return result
      }
  }

  private data class ActionOrderPlacedFragmentToGraphNewsletter(
    val isBoostNL: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_orderPlacedFragment_to_graph_newsletter

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isBoostNL", this.isBoostNL)
        return result
      }
  }

  private data class ActionOrderPlacedFragmentToNotificationPermissionDialog(
    val title: String?,
    val subtitle: String?,
    val cta: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_orderPlacedFragment_to_notificationPermissionDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("subtitle", this.subtitle)
        result.putString("cta", this.cta)
        return result
      }
  }

  companion object {
    /**
     * Delegates to the shared cart graph's action, so the action id comes from
     * NavigationCartDirections.
     */
    fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()

    fun actionOrderPlacedFragmentToFragmentAccountOrderDetails(orderId: String): NavDirections =
        ActionOrderPlacedFragmentToFragmentAccountOrderDetails(orderId)

    /**
     * authToken and orderNotice default to null, so callers can pass only the order id and payment
     * URL.
     */
    fun actionOrderPlacedFragmentToEmagPayFragment(
      orderId: String,
      paymentUrl: String,
      authToken: String? = null,
      orderNotice: OrderNotice? = null
    ): NavDirections = ActionOrderPlacedFragmentToEmagPayFragment(orderId, paymentUrl, authToken,
        orderNotice)

    fun actionOrderPlacedFragmentToGraphNewsletter(isBoostNL: Boolean): NavDirections =
        ActionOrderPlacedFragmentToGraphNewsletter(isBoostNL)

    /**
     * All three texts are optional; each is written even when null.
     */
    fun actionOrderPlacedFragmentToNotificationPermissionDialog(
      title: String? = null,
      subtitle: String? = null,
      cta: String? = null
    ): NavDirections = ActionOrderPlacedFragmentToNotificationPermissionDialog(title, subtitle, cta)

    /**
     * Takes no arguments, so only the action id is needed and the Bundle stays empty.
     */
    fun actionOrderPlacedFragmentToGraphRateApp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderPlacedFragment_to_graph_rate_app)
  }
}
