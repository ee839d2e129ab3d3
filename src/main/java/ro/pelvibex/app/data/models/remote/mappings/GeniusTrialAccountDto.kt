/*
 * Holds six text fields and one string list in an immutable data class with value-based equality.
 */
package ro.pelvibex.app.data.models.remote.mappings

data class GeniusTrialAccountDto(
    val title: String,
    val startText: String,
    val endTextMobile: String,
    val endTextCTA: String,
    val disclaimer: String,
    val activateButtonText: String,
    val listItems: List<String>
)
