/*
 * Navigation targets for reporting another problem: a reported-problem screen keyed by a token, or
 * a chat carrying contact and order details.
 */
package ro.pelvibex.app.ui.report.other

import ro.pelvibex.app.data.models.local.ChatTypeReason

sealed class NavOtherProblem {

    class ToReportedProblem(val tokenValue: String) : NavOtherProblem()

    class ToChat(
        val fullName: String,
        val email: String,
        val phone: String?,
        val orderNumber: String,
        val chatTypeReason: ChatTypeReason?
    ) : NavOtherProblem()
}
