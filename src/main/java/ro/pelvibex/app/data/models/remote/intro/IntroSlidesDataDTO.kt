/*
 * Inner layer holding the slide list that IntroSlidesDTO exposes through its data field.
 */
package ro.pelvibex.app.data.models.remote.intro

data class IntroSlidesDataDTO(
	val slides: List<IntroSlideDTO>
)
