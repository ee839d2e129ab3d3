/*
 * Describes one intro slide: title, heading and description texts, two button labels, an action
 * link, an image and an analytics label.
 */
package ro.pelvibex.app.data.models.remote.intro

data class IntroSlideDTO(
    val analyticsLabel: String,
    val actionBtn: String,
    val actionLink: String,
    val confirmBtn: String,
    val image: IntroImageDTO,
    val title: String,
    val heading: String,
    val description: String
)
