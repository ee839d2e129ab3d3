/*
 * Keeps text mappings for orders, payments, quantity errors, problem types and checkout problems
 * as one Room table row.
 */
package ro.pelvibex.app.data.models.remote

import androidx.room.Entity
import androidx.room.PrimaryKey

import ro.pelvibex.app.data.models.local.CheckoutProblem
import ro.pelvibex.app.data.models.local.OrderPaymentMapping
import ro.pelvibex.app.data.models.local.OrderProblemTypes
import ro.pelvibex.app.data.models.local.OrderStateMapping
import ro.pelvibex.app.data.models.local.QuantityErrorsMapping

/**
 * The id defaulting to 1 makes every row built without an id share one primary key.
 */
@Entity(tableName = TextMapping.TABLE_NAME)
data class TextMapping(
    @PrimaryKey val id: Long = 1,
    val orders: OrderStateMapping,
    val orderPayments : OrderPaymentMapping?,

    val errors: QuantityErrorsMapping,
    val orderProblemTypes: List<OrderProblemTypes>,
    val checkoutProblems: List<CheckoutProblem>
) {
    companion object {
        const val TABLE_NAME = "textMapping"

        /**
         * These keys equal the property names; checkoutProblems has no key.
         */
        const val KEY_ERRORS = "errors"

        const val KEY_ORDERS = "orders"
        const val KEY_ORDER_PAYMENTS = "orderPayments"

        const val KEY_ORDER_PROBLEM_TYPES = "orderProblemTypes"
    }
}
