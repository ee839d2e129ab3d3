/*
 * Holds one non-null comment string for an instruction request.
 */
package ro.pelvibex.app.data.models.remote

data class ApplyInstructionRequest(
    val comment: String
)
