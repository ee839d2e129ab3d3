/*
 * Loads intro slides from the CMS API and converts the response into local IntroSlide models. The
 * work is wrapped in handleRequest. That helper runs the request and the conversion, and it
 * returns the outcome as a Resource.
 */
package ro.pelvibex.app.data.repositories.intro

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.intro.IntroSlide
import ro.pelvibex.app.data.sources.remote.CMSApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class IntroRepositoryImpl @Inject constructor(
    private val cmsApiService: CMSApiService
) : IntroRepository {

    /**
     * Each slide object in data.slides becomes one IntroSlide, copied field by field with no
     * filtering. The list keeps the response's order and length, so an empty slides array gives an
     * empty list.
     */
    override suspend fun getIntroSlides(introId: Int): Resource<List<IntroSlide>> =
        handleRequest(
            requestFunc = { cmsApiService.getIntroSlides(introId) },
            convertRsp = { slidesDto ->
                slidesDto.data.slides.map { slide ->
                    IntroSlide(
                        analyticsLabel = slide.analyticsLabel,
                        actionBtn = slide.actionBtn,
                        actionLink = slide.actionLink,
                        confirmBtn = slide.confirmBtn,
                        image = slide.image,
                        title = slide.title,
                        heading = slide.heading,
                        description = slide.description
                    )
                }
            },
        )
}
