/*
 * Sends a problem report for an order through the repository's service, wrapping type,
 * description, attachments and a nullable contact in one request.
 */
package ro.pelvibex.app.data.repositories.order

import ro.pelvibex.app.data.models.remote.ReportProblemRequest

private class ReportProblemLambda(
    private val repository: OrderRepositoryImpl,
    private val orderId: String,
    private val type: String,
    private val description: String,
    private val attachments: ArrayList<String>,
    private val contact: String?
) {
    suspend operator fun invoke() = repository.service.sentReportProblem(orderId, ReportProblemRequest(type, description, attachments, contact))
}
