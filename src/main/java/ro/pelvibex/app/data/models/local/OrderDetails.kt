/*
 * Holds one order's full detail as a single immutable value: addresses, schedule, customer,
 * payments, shipments, invoices, money totals, state strings and summary lines. It mixes local
 * model types with two remote types, OrderNotice and AnnouncementV2Dto.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.models.remote.AnnouncementV2Dto
import ro.pelvibex.app.data.models.remote.OrderNotice

/**
 * As a data class, equals and hashCode compare every property, lists included, so two instances
 * match only when all fields match, and copy is the way to change a field. Nullable properties,
 * such as shouldRetryPayment, a three-valued Boolean?, need null checks before use.
 */
data class OrderDetails(
    val shippingAddress: Address?,
    val billingAddress: Billing?,
    val schedule: Schedule?,
    val ageCheckRequired: Boolean,
    val ageCheckDone: Boolean,
    val customer: CustomerOrder?,
    val channel: String,
    val payments: List<Payment>,
    val shipments: List<Shipment>,
    val currencyCode: String,
    val currency: String,
    val localeCode: String,
    val checkoutState: String?,
    val paymentState: String?,
    val shippingState: String?,
    val tokenValue: String,
    val id: Long,
    val number: String,
    val notes: String?,
    val state: OrderDisplayState,
    val displayState: String,
    val createdDate: String,
    val taxTotal: Double,
    val total: Double,
    val shippingTotal: Double,
    val itemsTotal: Double,
    val orderPromotionTotal: Double,
    val invoices: List<Invoice>,
    val checkoutCompletedAt: String?,
    val reportProblemTypes: List<String>,
    val deliveryDate: String?,
    val couponInfo: VoucherInfo?,
    val shouldRetryPayment: Boolean?,
    val incompletePromotionsCount: Int,
    val summaryItems: List<ProductSummary>,
    val canBeCancelled: Boolean,
    val feedbackUrl: String?,
    val surchargeLabel: String?,
    val surchargeTotal: Double?,
    val tipTotal: Double?,
    val orderNotice: List<OrderNotice>?,
    val additionalDiscounts: List<Discount>?,
    val deliveryNotice: AnnouncementV2Dto?,
    val summary: List<SummaryItem>,
)
