/*
 * Room entity for the local "orders" table, holding one order with its payment, shipping, pricing
 * and notice data. Embedded customer, shipping address, coupon and schedule objects are flattened
 * into this row as columns under their given prefixes. Room can store the list-typed fields only
 * through registered type converters.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ro.pelvibex.app.data.models.remote.OrderNotice

/**
 * Local Orders table
 */
@Entity(
    tableName = Order.TABLE_NAME
)
/**
 * The ColumnInfo default values for currencyCode and summary apply to the table schema, such as
 * rows added by a migration, and not to the Kotlin constructor, where both must still be passed.
 */
data class Order (
    @PrimaryKey val orderId: Int = UNIQUE_ID,
    val channel: String,
    val payments: List<Payment>,
    val ageCheckRequired: Boolean,
    val shouldRetryPayment: Boolean?,
    val ageCheckDone: Boolean,
    @Embedded(prefix = "customer_") val customer: CustomerOrder?,
    val currency: String,
    @ColumnInfo(defaultValue = "RON") val currencyCode: String,
    val localeCode: String,
    val checkoutState: String?,
    val paymentState: String?,
    val shippingState: String?,
    @Embedded(prefix = "shippingAddress_") val shippingAddress: Address?,
    val tokenValue: String,
    val id: Long,
    var items: List<OrderItem>,
    val total: Double,
    val itemsTotal: Double,
    val shippingTotal: Double,
    val taxTotal: Double,
    val orderPromotionTotal: Double,
    val number: String,
    val notes: String?,
    val returnRequest: String?,
    val billingAddressId: Long?,
    var shippingAddressId: Long?,
    val createdDate: String,
    val checkoutCompletedAt: String,
    var deliveryDate: String?,
    val state: OrderDisplayState,
    var textMapping: TextState,
    val canBeCancelled: Boolean,
    @Embedded(prefix = "coupon_") val couponInfo: VoucherInfo?,
    val loyaltyPoints: Int?,
    @Embedded(prefix = "schedule_") val schedule: Schedule?,
    val invoices: List<Invoice>,
    val paymentRedirectURL: String?,
    val incompletePromotionsCount: Int,
    val reportProblemTypes: List<String>,
    val checkoutNoticeV2: List<OrderNotice>?,
    val cartNoticeV2: List<OrderNotice>?,
    val orderNotice: List<OrderNotice>?,
    val surchargeLabel: String?,
    val surchargeTotal: Double?,
    val tipTotal: Double?,
    val tip: Int?,
    val tipOptions: List<TipOption>?,
    val additionalDiscounts: List<Discount>?,
    val addTo: String?,
    @ColumnInfo(defaultValue = "[]") val summary: List<SummaryItem>,
    val itemsTotalDiscount: String?,
    val verifyPhoneNumberMessage: String?,
    val verifyPhoneNumberMessageHtml: String?,
    val mergeVersion: Int?,
    val canChangePaymentMethod: Boolean?
) {
    // KEY_TOKEN and KEY_ORDER_ID must keep matching the tokenValue and orderId property names,
    // because Room names each column after its property.
    companion object {
        const val TABLE_NAME = "orders"
        const val KEY_TOKEN = "tokenValue"
        const val KEY_ORDER_ID = "orderId"
        /**
         * Every Order built without an explicit orderId gets primary key 1, so the table can hold
         * only one such order at a time.
         */
        const val UNIQUE_ID = 1
    }
}
