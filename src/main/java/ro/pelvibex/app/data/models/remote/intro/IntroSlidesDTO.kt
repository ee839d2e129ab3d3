/*
 * Outer wrapper for the slides, declared as a plain class, so two instances are equal only if they
 * are the same object.
 */
package ro.pelvibex.app.data.models.remote.intro

class IntroSlidesDTO(
	val data: IntroSlidesDataDTO
)
