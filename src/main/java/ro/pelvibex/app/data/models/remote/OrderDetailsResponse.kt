/*
 * Holds the full details of one order as a single immutable value: addresses, schedule, customer,
 * payments, shipments, invoices, totals, states and notices, mostly typed with the imported local
 * model classes. It has no methods, so any parsing, mapping or display logic reads its properties
 * from outside.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.models.local.CustomerOrder
import ro.pelvibex.app.data.models.local.Discount
import ro.pelvibex.app.data.models.local.Invoice
import ro.pelvibex.app.data.models.local.OrderDisplayState
import ro.pelvibex.app.data.models.local.Payment
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.Schedule
import ro.pelvibex.app.data.models.local.Shipment
import ro.pelvibex.app.data.models.local.VoucherInfo

/**
 * As a data class it compares, hashes and copies by every property. Nullable fields must be
 * checked before use. The lists are non-null except orderNotice and additionalDiscounts, and the
 * Double totals are non-null except surchargeTotal and tipTotal.
 */
data class OrderDetailsResponse(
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
    val summary: List<SummaryItemResponse>,
)
