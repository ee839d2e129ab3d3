/*
 * Holds an intro slide's image details under a single android field.
 */
package ro.pelvibex.app.data.models.remote.intro

import ro.pelvibex.app.data.models.remote.loyalty.freshclub.ImageDetail

data class IntroImageDTO(
    val android: ImageDetail
)
