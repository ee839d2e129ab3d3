/*
 * Builds the navigation requests that the checkout screen hands to the navigation component, one
 * per destination it can open. Each private data class pairs a fixed action id from R.id with the
 * values that destination receives, and packs them into a new Bundle under string keys each time
 * arguments is read. Callers never see these classes: the companion functions construct them and
 * return only the NavDirections interface. Actions that carry no values use
 * ActionOnlyNavDirections, and the tip dialog action is taken from NavigationCartDirections. The
 * Bundle key strings are what the destination receives, so they must stay in step with the
 * argument names it reads.
 */
package ro.pelvibex.app.ui.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.remote.OrderNotice

/**
 * Has no instance members, so all use goes through the companion object at the end of the class.
 */
class CheckoutFragmentDirections {
  /**
   * Opens the cart contents screen for the order identified by orderToken, optionally seeded with
   * a product list.
   */
  private data class ActionToCartContentFragment(
    val orderToken: String,
    val initialOrderProducts: Array<ProductSummary>? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_cartContentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("initialOrderProducts", this.initialOrderProducts)
        result.putString("orderToken", this.orderToken)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToCartContentFragment) return false
      if (orderToken != other.orderToken) return false
      if (initialOrderProducts != other.initialOrderProducts) return false
      return true
    }

    override fun hashCode(): Int {
      var result = orderToken.hashCode()
      // Kotlin's contentHashCode on a null array yields 0, so an action without products hashes to
      // 31 * orderToken.hashCode(), while equal-content arrays give equal hashes.
      result = 31 * result + initialOrderProducts.contentHashCode()
      return result
    }

    /**
     * contentToString prints the elements (or "null" for a missing array) instead of the array's
     * identity string.
     */
    override fun toString(): String =
        "ActionCheckoutFragmentToCartContentFragment(orderToken=${orderToken}, initialOrderProducts=${initialOrderProducts.contentToString()})"
  }

  /**
   * Opens the order-placed screen; orderId and isCompleted are required, while the newsletter flag
   * and notice fall back to false and null.
   */
  private data class ActionToOrderPlacedFragment(
    val orderId: String,
    val isCompleted: Boolean,
    val checkForNewsletter: Boolean = false,
    val orderNotice: OrderNotice? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_orderPlacedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putBoolean("isCompleted", this.isCompleted)
        result.putBoolean("checkForNewsletter", this.checkForNewsletter)
        // The type check runs on every read of arguments and tests Parcelable first, so a notice
        // type implementing both interfaces is stored as Parcelable; the nullable casts let a null
        // notice through without an exception.
        if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java)) {
          result.putParcelable("orderNotice", this.orderNotice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
          result.putSerializable("orderNotice", this.orderNotice as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToOrderPlacedFragment) return false
      if (orderId != other.orderId) return false
      if (isCompleted != other.isCompleted) return false
      if (checkForNewsletter != other.checkForNewsletter) return false
      if (orderNotice != other.orderNotice) return false
      return true
    }

    override fun hashCode(): Int {
      var result = orderId.hashCode()
      // Boolean.hashCode is 1231 for true and 1237 for false, so each flag changes the hash even
      // though both are plain booleans.
      result = 31 * result + isCompleted.hashCode()
      result = 31 * result + checkForNewsletter.hashCode()
      // The nullable hashCode extension returns 0 for a null notice, so this line cannot throw.
      result = 31 * result + orderNotice.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCheckoutFragmentToOrderPlacedFragment(orderId=${orderId}, isCompleted=${isCompleted}, checkForNewsletter=${checkForNewsletter}, orderNotice=${orderNotice})"
  }

  /**
   * Opens the summary details modal; the modal value is required and non-null.
   */
  private data class ActionToSummaryDetailsModal(
    val modal: SummaryModal,
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_summaryDetailsModal

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The casts are non-null here because the modal property cannot be null.
        if (Parcelable::class.java.isAssignableFrom(SummaryModal::class.java)) {
          result.putParcelable("modal", this.modal as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SummaryModal::class.java)) {
          result.putSerializable("modal", this.modal as Serializable)
        } else {
          // The exception surfaces when arguments is read during navigation, not when the action
          // is constructed, so a wrong SummaryModal type fails only at that point.
          throw UnsupportedOperationException(SummaryModal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToSummaryDetailsModal) return false
      if (modal != other.modal) return false
      return true
    }

    override fun hashCode(): Int {
      var result = modal.hashCode()
      return result
    }

    override fun toString(): String = "ActionCheckoutFragmentToSummaryDetailsModal(modal=${modal})"
  }

  /**
   * Opens address selection; defaultAddressId is -1 when the caller supplies none.
   */
  private data class ActionToChooseAddressFragment(
    val defaultAddressId: Long = -1,
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_chooseAddressFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is always written, so the destination receives -1 rather than an absent value
        // when no id was given.
        result.putLong("defaultAddressId", this.defaultAddressId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToChooseAddressFragment) return false
      if (defaultAddressId != other.defaultAddressId) return false
      return true
    }

    override fun hashCode(): Int {
      // Long.hashCode XORs the high and low 32 bits: for -1 both halves are all ones, so the hash
      // is 0.
      var result = defaultAddressId.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCheckoutFragmentToChooseAddressFragment(defaultAddressId=${defaultAddressId})"
  }

  /**
   * Opens billing selection; billingId is -1 unless the caller passes one, and like the address id
   * it is always written to the Bundle.
   */
  private data class ActionToChooseBillingFragment(
    val billingId: Long = -1,
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_chooseBillingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("billingId", this.billingId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToChooseBillingFragment) return false
      if (billingId != other.billingId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = billingId.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCheckoutFragmentToChooseBillingFragment(billingId=${billingId})"
  }

  /**
   * Opens timeslot selection with an optional schedule id (default -1) and an availability flag
   * (default true).
   */
  private data class ActionToChooseTimeslotFragment(
    val scheduleId: Long = -1,
    val isAvailable: Boolean = true,
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_chooseTimeslotFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("scheduleId", this.scheduleId)
        result.putBoolean("isAvailable", this.isAvailable)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToChooseTimeslotFragment) return false
      if (scheduleId != other.scheduleId) return false
      if (isAvailable != other.isAvailable) return false
      return true
    }

    override fun hashCode(): Int {
      var result = scheduleId.hashCode()
      // With both defaults, scheduleId -1 hashes to 0 and true to 1231, so the result is 31 * 0 +
      // 1231 = 1231.
      result = 31 * result + isAvailable.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCheckoutFragmentToChooseTimeslotFragment(scheduleId=${scheduleId}, isAvailable=${isAvailable})"
  }

  /**
   * Opens the voucher details dialog; both code and pageType are required non-null strings and are
   * passed through unchanged.
   */
  private data class ActionToVoucherDetailsDialog(
    val code: String,
    val pageType: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_voucherDetailsDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("code", this.code)
        result.putString("pageType", this.pageType)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToVoucherDetailsDialog) return false
      if (code != other.code) return false
      if (pageType != other.pageType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = code.hashCode()
      // Combines the two strings in declaration order, so swapping code and pageType values gives
      // a different hash.
      result = 31 * result + pageType.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCheckoutFragmentToVoucherDetailsDialog(code=${code}, pageType=${pageType})"
  }

  /**
   * Opens payment method selection with the list of method codes, plus a flag that defaults to
   * false.
   */
  private data class ActionToChoosePaymentFragment(
    val paymentMethodCodes: Array<String>,
    val triedToPlace: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_choosePaymentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The codes go in as a String array under "paymentMethodCodes" and the flag as a boolean,
        // matching the two property types.
        result.putStringArray("paymentMethodCodes", this.paymentMethodCodes)
        result.putBoolean("triedToPlace", this.triedToPlace)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToChoosePaymentFragment) return false
      if (paymentMethodCodes != other.paymentMethodCodes) return false
      if (triedToPlace != other.triedToPlace) return false
      return true
    }

    override fun hashCode(): Int {
      // Hashing by content means two actions built from separate arrays with the same codes in the
      // same order hash alike.
      var result = paymentMethodCodes.contentHashCode()
      result = 31 * result + triedToPlace.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCheckoutFragmentToChoosePaymentFragment(paymentMethodCodes=${paymentMethodCodes.contentToString()}, triedToPlace=${triedToPlace})"
  }

  /**
   * The token defaults to a null reference, so no token is sent when none is passed.
   */
  private data class ActionToEmagPayFragment(
    val orderId: String,
    val paymentUrl: String,
    val authToken: String? = null,
    val orderNotice: OrderNotice? = null,
  ) : NavDirections {
    /**
     * Opens the payment screen for an order, carrying the order id and the payment URL that page
     * uses.
     */
    override val actionId: Int = R.id.action_checkoutFragment_to_emagPayFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("paymentUrl", this.paymentUrl)
        result.putString("authToken", this.authToken)
        // Uses the same Parcelable-then-Serializable choice as the order-placed action, with the
        // same silent omission when neither applies.
        if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java)) {
          result.putParcelable("orderNotice", this.orderNotice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
          result.putSerializable("orderNotice", this.orderNotice as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToEmagPayFragment) return false
      if (orderId != other.orderId) return false
      if (paymentUrl != other.paymentUrl) return false
      if (authToken != other.authToken) return false
      if (orderNotice != other.orderNotice) return false
      return true
    }

    override fun hashCode(): Int {
      var result = orderId.hashCode()
      result = 31 * result + paymentUrl.hashCode()
      // A null authToken or orderNotice contributes 0 through Kotlin's nullable hashCode.
      result = 31 * result + authToken.hashCode()
      result = 31 * result + orderNotice.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCheckoutFragmentToEmagPayFragment(orderId=${orderId}, paymentUrl=${paymentUrl}, authToken=${authToken}, orderNotice=${orderNotice})"
  }

  /**
   * Opens the fast checkout screen at the given url, its only argument.
   */
  private data class ActionToGeniusFastCheckoutFragment(
    val url: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_geniusFastCheckoutFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToGeniusFastCheckoutFragment) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = url.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCheckoutFragmentToGeniusFastCheckoutFragment(url=${url})"
  }

  /**
   * Opens the add-voucher dialog; showVouchersList has no default, so every caller must choose it.
   */
  private data class ActionToAddVoucherDialog(
    val showVouchersList: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_addVoucherDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showVouchersList", this.showVouchersList)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToAddVoucherDialog) return false
      if (showVouchersList != other.showVouchersList) return false
      return true
    }

    override fun hashCode(): Int {
      var result = showVouchersList.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCheckoutFragmentToAddVoucherDialog(showVouchersList=${showVouchersList})"
  }

  /**
   * Opens the instruction dialog for one order item, passing the item id and the current comment
   * text.
   */
  private data class ActionToAddInstructionDialog(
    val orderItemId: Long,
    val comment: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_addInstructionDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("orderItemId", this.orderItemId)
        // comment is non-null, so the dialog always receives a string under "comment", even an
        // empty one.
        result.putString("comment", this.comment)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToAddInstructionDialog) return false
      if (orderItemId != other.orderItemId) return false
      if (comment != other.comment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = orderItemId.hashCode()
      result = 31 * result + comment.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCheckoutFragmentToAddInstructionDialog(orderItemId=${orderItemId}, comment=${comment})"
  }

  /**
   * The only public way to build these actions; every function returns the NavDirections interface
   * so callers depend on the action id and arguments, not on the private classes.
   */
  companion object {
    /**
     * Delegates to NavigationCartDirections, so the action id and arguments come from that object
     * instead of this class.
     */
    fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()

    /**
     * ActionOnlyNavDirections carries just the action id and an empty arguments Bundle.
     */
    fun actionCheckoutFragmentToApplyFreshPointsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutFragment_to_applyFreshPointsDialog)

    /**
     * Default values here repeat the class defaults, so calling with only orderToken sends a null
     * product array.
     */
    fun actionCheckoutFragmentToCartContentFragment(orderToken: String,
        initialOrderProducts: Array<ProductSummary>? = null): NavDirections =
        ActionToCartContentFragment(orderToken, initialOrderProducts)

    /**
     * Only orderId and isCompleted are required; the flag and notice default to false and null.
     */
    fun actionCheckoutFragmentToOrderPlacedFragment(
      orderId: String,
      isCompleted: Boolean,
      checkForNewsletter: Boolean = false,
      orderNotice: OrderNotice? = null,
    ): NavDirections = ActionToOrderPlacedFragment(orderId, isCompleted, checkForNewsletter,
        orderNotice)

    /**
     * Building the action never fails; a modal type without Parcelable or Serializable throws only
     * once navigation reads arguments.
     */
    fun actionCheckoutFragmentToSummaryDetailsModal(modal: SummaryModal): NavDirections =
        ActionToSummaryDetailsModal(modal)

    /**
     * Omitting the id sends -1 to the address screen.
     */
    fun actionCheckoutFragmentToChooseAddressFragment(defaultAddressId: Long = -1): NavDirections =
        ActionToChooseAddressFragment(defaultAddressId)

    fun actionCheckoutFragmentToChooseBillingFragment(billingId: Long = -1): NavDirections =
        ActionToChooseBillingFragment(billingId)

    /**
     * A call with no arguments yields scheduleId -1 and isAvailable true, whose hash is the 1231
     * worked out above.
     */
    fun actionCheckoutFragmentToChooseTimeslotFragment(scheduleId: Long = -1,
        isAvailable: Boolean = true): NavDirections =
        ActionToChooseTimeslotFragment(scheduleId, isAvailable)

    /**
     * Like the other argument-free actions, this returns an ActionOnlyNavDirections with an empty
     * Bundle.
     */
    fun actionCheckoutFragmentToCartFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutFragment_to_cartFragment)

    fun actionCheckoutFragmentToCompleteLocalAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutFragment_to_completeLocalAddressFragment)

    fun actionCheckoutFragmentToVoucherDetailsDialog(code: String, pageType: String): NavDirections
        = ActionToVoucherDetailsDialog(code, pageType)

    /**
     * The array is required; triedToPlace defaults to false.
     */
    fun actionCheckoutFragmentToChoosePaymentFragment(paymentMethodCodes: Array<String>,
        triedToPlace: Boolean = false): NavDirections =
        ActionToChoosePaymentFragment(paymentMethodCodes, triedToPlace)

    /**
     * Only orderId and paymentUrl are required; authToken and orderNotice default to null.
     */
    fun actionCheckoutFragmentToEmagPayFragment(
      orderId: String,
      paymentUrl: String,
      authToken: String? = null,
      orderNotice: OrderNotice? = null,
    ): NavDirections = ActionToEmagPayFragment(orderId, paymentUrl, authToken, orderNotice)

    fun actionCheckoutFragmentToGeniusFastCheckoutFragment(url: String): NavDirections =
        ActionToGeniusFastCheckoutFragment(url)

    fun actionCheckoutFragmentToAddVoucherDialog(showVouchersList: Boolean): NavDirections =
        ActionToAddVoucherDialog(showVouchersList)

    /**
     * Both the item id and the comment must be supplied; there are no defaults for this dialog.
     */
    fun actionCheckoutFragmentToAddInstructionDialog(orderItemId: Long, comment: String):
        NavDirections = ActionToAddInstructionDialog(orderItemId, comment)
  }
}
