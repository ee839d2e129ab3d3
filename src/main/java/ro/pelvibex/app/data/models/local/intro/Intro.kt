/*
 * Plain value holder pairing two numeric ids with icon, text and analytics strings.
 */
package ro.pelvibex.app.data.models.local.intro

data class Intro(
    val segmentId: Int,
    val strapiId: Int,
    val icon: String,
    val text: String,
    val analyticsLabel: String,
)
