/*
 * Loads the intro slides for the id in the navigation args when created, and exposes them through
 * introState as Loading, then Success or Error. The screen calls onAction, onDismiss and
 * onSlideSelected. CTA taps and first views of each slide are logged to analytics, and navigation
 * requests are emitted on navigator for the screen to collect. Slide progress is deduplicated by
 * index in a per-instance set, and the completion event reads the loaded slide list, so it depends
 * on the Success state already being set.
 */
package ro.pelvibex.app.ui.intro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.intro.IntroSlide
import ro.pelvibex.app.data.repositories.intro.IntroRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.buildCompleteIntroModalProgressEvent
import ro.pelvibex.app.data.services.analytics.model.buildIntroModalCtaEvent
import ro.pelvibex.app.data.services.analytics.model.buildIntroModalProgressEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.navigation.NavigationHandler

@HiltViewModel
class IntroViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val introRepository: IntroRepository,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    /**
     * strapiId keys the slide request, and together with strapiAnalyticsLabel it tags every
     * analytics event below.
     */
    private val args = IntroBottomSheetDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val navigationHandler = NavigationHandler<NavIntro>()
    val navigator: Flow<NavIntro> = navigationHandler.navigator

    /**
     * Starts at Loading and is set once, when the init request finishes.
     */
    private val introStateFlow = MutableStateFlow<IntroState>(IntroState.Loading)
    val introState: StateFlow<IntroState> = introStateFlow
    
    // Slide indices whose progress event has already been logged
    private val shownSlideIndices = mutableSetOf<Int>()

    init {
        viewModelScope.launch {
            // Any result other than Resource.Success moves the state to Error.
            val result = introRepository.getIntroSlides(args.strapiId)
            if (result is Resource.Success) {
                introStateFlow.value = IntroState.Success(result.data)
            } else {
                // The Error state always carries the shared generic message, not any detail from
                // the result.
                introStateFlow.value = IntroState.Error(Resource.Error.somethingWentWrongMessage)
            }
        }
    }

    /**
     * Launching in viewModelScope lets the synchronous UI callbacks below emit navigation events;
     * pending launches end when the ViewModel is cleared.
     */
    private fun dispatchNavigation(event: NavIntro) {
        viewModelScope.launch {
            navigationHandler.navigate(event)
        }
    }

    fun onAction(destination: String, slideAnalyticsLabel: String, slideIndex: Int) {
        // CTA tap event
        analyticsService.logEvent(
            buildIntroModalCtaEvent(
                args.strapiId.toString(),
                args.strapiAnalyticsLabel,
                slideIndex.toString(),
                slideAnalyticsLabel
            )
        )
        // The analytics event is logged before navigation is requested, so the tap is recorded
        // even though the screen leaves.
        dispatchNavigation(NavIntro.ToDeeplink(destination))
    }

    fun onDismiss() {
        dispatchNavigation(NavIntro.ToDismiss)
    }

    /**
     * Index is zero-based: with 3 slides, selecting index 2 logs progress and, because 3 == 2 + 1,
     * also logs completion; selecting index 2 again logs nothing.
     */
    fun onSlideSelected(index: Int, introSlide: IntroSlide) {
        if (!shownSlideIndices.contains(index)) {
            shownSlideIndices.add(index)
            
            //  Event fires exactly once per unique slide
            analyticsService.logEvent(
                buildIntroModalProgressEvent(
                    args.strapiId.toString(),
                    args.strapiAnalyticsLabel,
                    index.toString(),
                    introSlide.analyticsLabel
                )
            )

            //  Fire completion marker when the last slide is discovered
            val currentState = introStateFlow.value
            // If slides have not loaded yet, completion is skipped, and since the index is already
            // recorded it is not retried for that slide.
            if (currentState is IntroState.Success) {
                if (currentState.introSlides.size == index + 1) {
                    analyticsService.logEvent(
                        buildCompleteIntroModalProgressEvent(
                            args.strapiId.toString(),
                            args.strapiAnalyticsLabel
                        )
                    )
                }
            }
        }
    }
}
