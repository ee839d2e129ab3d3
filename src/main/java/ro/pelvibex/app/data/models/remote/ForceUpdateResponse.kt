/*
 * Holds the server's answer on whether an app update is available or mandatory.
 */
package ro.pelvibex.app.data.models.remote

data class ForceUpdateResponse(
    val updateMandatory: Boolean,
    val updateAvailable: Boolean,
    val current: String,
    val mandatory: String,
)
