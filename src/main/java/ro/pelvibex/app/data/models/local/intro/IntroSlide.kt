/*
 * Value holder for one intro slide, with button labels, a link, title and text strings, and a
 * remote IntroImageDTO image.
 */
package ro.pelvibex.app.data.models.local.intro

import ro.pelvibex.app.data.models.remote.intro.IntroImageDTO

data class IntroSlide(
    val analyticsLabel: String,
    val actionBtn: String,
    val actionLink: String,
    val confirmBtn: String,
    val image: IntroImageDTO,
    val title: String,
    val heading: String,
    val description: String
)
