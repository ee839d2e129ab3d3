/*
 * Navigation targets for reporting an order problem, where each variant carries the order's token
 * value and the problem type to its screen.
 */
package ro.pelvibex.app.ui.report

sealed class NavReportProblem {
    class ToDelivery(val tokenValue: String, val type: String) : NavReportProblem()
    class ToReturning(val tokenValue: String, val type: String) : NavReportProblem()
    class ToIncomplete(val tokenValue: String, val type: String) : NavReportProblem()
    class ToOther(val tokenValue: String, val type: String) : NavReportProblem()
}
