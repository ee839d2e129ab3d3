/*
 * Contract for loading the slides of an intro identified by a numeric id.
 */
package ro.pelvibex.app.data.repositories.intro

import ro.pelvibex.app.data.models.local.intro.IntroSlide
import ro.pelvibex.app.data.sources.remote.config.Resource

interface IntroRepository {

    suspend fun getIntroSlides(introId: Int): Resource<List<IntroSlide>>
}
