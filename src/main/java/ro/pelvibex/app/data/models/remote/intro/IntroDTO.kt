/*
 * Carries one intro entry: two integer ids, an icon, text and an analytics label.
 */
package ro.pelvibex.app.data.models.remote.intro

data class IntroDTO(
    val segmentId: Int,
    val strapiId: Int,
    val icon: String,
    val text: String,
    val analyticsLabel: String
)
