/*
 * Wraps the list of intro entries under a single intros field.
 */
package ro.pelvibex.app.data.models.remote.intro

data class IntroDataDTO(
    val intros: List<IntroDTO>
)
