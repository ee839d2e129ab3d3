/*
 * Holds one order as a flat set of values: scalar fields, nested types from the local models
 * package, and the remote SummaryItemResponse and OrderNotice lists. It has no methods of its own,
 * so all logic lies with callers, who read its properties directly. Nullable properties may be
 * absent, while non-null ones such as payments, invoices, items and summary must always be
 * supplied when it is built.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.CustomerOrder
import ro.pelvibex.app.data.models.local.Discount
import ro.pelvibex.app.data.models.local.Invoice
import ro.pelvibex.app.data.models.local.OrderDisplayState
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Payment
import ro.pelvibex.app.data.models.local.Schedule
import ro.pelvibex.app.data.models.local.TipOption
import ro.pelvibex.app.data.models.local.VoucherInfo

/**
 * items is the only var, so it can be reassigned on an existing instance, while every other
 * property changes only through copy. Since data class equality and hashCode include items,
 * reassigning it alters both, so an instance kept in a set or used as a map key should not have
 * its items replaced. The nullable notice lists can be null, which callers must treat separately
 * from empty.
 */
data class OrderResponse(
    val channel: String,
    val comment: String,
    val ageCheckRequired: Boolean,
    val shouldRetryPayment: Boolean?,
    val ageCheckDone: Boolean,
    val payments: List<Payment>,
    val customer: CustomerOrder?,
    val currency: String,
    val currencyCode: String,
    val localeCode: String,
    val checkoutState: String?,
    val paymentState: String?,
    val shippingAddress: Address?,
    val shippingState: String?,
    val tokenValue: String,
    val id: Long,
    var items: List<OrderItem>,
    val total: Double,
    val itemsTotal: Double,
    val shippingTotal: Double,
    val taxTotal: Double,
    val orderPromotionTotal: Double,
    val number: String?,
    val notes: String?,
    val returnRequest: String?,
    val billingAddressId: Long?,
    val shippingAddressId: Long?,
    val createdDate: String?,
    val checkoutCompletedAt: String?,
    val deliveryDate: String?,
    val state: OrderDisplayState,
    val canBeCancelled: Boolean,
    val couponInfo: VoucherInfo?,
    val loyaltyPoints: Int?,
    val schedule: Schedule?,
    val invoices: List<Invoice>,
    val paymentRedirectURL: String?,
    val incompletePromotionsCount: Int,
    val reportProblemTypes: List<String>,
    val checkoutNoticeV2: List<OrderNotice>?,
    val cartNoticeV2: List<OrderNotice>?,
    val orderNotice: List<OrderNotice>?,
    val feedbackUrl: String?,
    val surchargeLabel: String?,
    val surchargeTotal: Double?,
    val tipTotal: Double?,
    val tip: Int?,
    val tipOptions: List<TipOption>?,
    val addTo: String?,
    val additionalDiscounts: List<Discount>?,
    val analyticsListId: String?,
    val analyticsListName: String?,
    val summary: List<SummaryItemResponse>,
    val itemsTotalDiscount: String?,
    val verifyPhoneNumberMessage: String?,
    val verifyPhoneNumberMessageHtml: String?,
    val mergeVersion: Int?,
    val canChangePaymentMethod: Boolean?
)
