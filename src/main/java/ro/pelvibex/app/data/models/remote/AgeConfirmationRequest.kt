/*
 * Request body reporting whether the age check has been completed.
 */
package ro.pelvibex.app.data.models.remote

data class AgeConfirmationRequest(
    val ageCheckDone: Boolean,
)
