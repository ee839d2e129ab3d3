/*
 * Carries a single flag: true requests opt-in, false requests opt-out.
 */
package ro.pelvibex.app.data.models.remote.loyalty.freshclub

data class OptInOptOutRequest(
    val optIn: Boolean,
)
