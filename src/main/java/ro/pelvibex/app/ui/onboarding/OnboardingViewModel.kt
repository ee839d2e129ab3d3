/*
 * Runs the onboarding story carousel and decides where the user goes once it ends. A fixed list of
 * six stories is stepped through by the StoryProgressView callbacks. Each step moves
 * currentStoryIndex and emits the matching story plus the visibility of the shopping element
 * through one-shot events. Finishing the stories starts at most one active update check, which
 * then emits a navigation target. onResume, which runs only while this object is registered as a
 * lifecycle observer, marks onboarding as displayed in DataStore and logs a screen view.
 */
package ro.pelvibex.app.ui.onboarding

import android.app.Application
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Story
import ro.pelvibex.app.data.repositories.config.ConfigRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.local.ONBOARDING_DISPLAYED
import ro.pelvibex.app.data.sources.local.dataStore
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.ui.common.story.StoryProgressView

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val app: Application,
    private val configRepository: ConfigRepository,
    private val analytics: AnalyticsService
) : AndroidViewModel(app), StoryProgressView.StoriesListener, DefaultLifecycleObserver {

    /**
     * The mutable event sources stay private, and each public LiveData below exposes the same
     * object read-only.
     */
    private val navigatorEvent = SingleLiveEvent<NavOnboarding>()
    val navigator: LiveData<NavOnboarding> = navigatorEvent

    private val showStoryEvent = SingleLiveEvent<Story>()
    val showStory: LiveData<Story> = showStoryEvent

    private val shoppingVisibilityEvent = SingleLiveEvent<Int>()
    val shoppingVisibility: LiveData<Int> = shoppingVisibilityEvent

    // Goes to the update screen when an update is available, otherwise to the home screen.
    private suspend fun navigateAfterUpdateCheck() {
        val update = configRepository.checkUpdateApp()
        if (update is Resource.Success) {
            val result = update.data
            if (result.updateAvailable) {
                // postValue is used because this runs inside a coroutine, and postValue may be
                // called from any thread.
                navigatorEvent.postValue(NavOnboarding.ToUpdateApp)
            } else {
                navigatorEvent.postValue(NavOnboarding.ToHomeScreen)
            }
        } else {
            navigatorEvent.postValue(NavOnboarding.ToHomeScreen)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the element's layout space while it is hidden.
     */
    private fun shoppingVisibilityFor(lastStory: Boolean): Int = if (lastStory) View.VISIBLE else View.INVISIBLE

    /**
     * With six stories lastIndex is 5, so only index 5 counts as last.
     */
    private fun isLastStory(storyIndex: Int): Boolean = stories.lastIndex == storyIndex

    val stories = listOf(
        Story(R.drawable.img_story_1, R.string.label_story_1_title, R.string.label_story_1_subtitle),
        Story(R.drawable.img_story_2, R.string.label_story_2_title, R.string.label_story_2_subtitle),
        Story(R.drawable.img_story_3, R.string.label_story_3_title, R.string.label_story_3_subtitle),
        Story(R.drawable.img_story_4, R.string.label_story_4_title, R.string.label_story_4_subtitle),
        Story(R.drawable.img_story_5, R.string.label_story_5_title, R.string.label_story_5_subtitle),
        Story(R.drawable.img_story_6, R.string.label_story_6_title, R.string.label_story_6_subtitle),
    )

    var currentStoryIndex: Int = 0

    private var updateCheckJob: Job? = null

    /**
     * While a check is still active the same Job is returned, so repeated completion callbacks do
     * not launch a second check. After that Job finishes, a new call starts a fresh one.
     */
    fun completedStories(): Job = updateCheckJob?.takeIf { it.isActive }
        ?: viewModelScope.launch { navigateAfterUpdateCheck() }.also { updateCheckJob = it }

    /**
     * Out-of-range indexes are clamped for display, so -1 shows the first story and 7 shows the
     * last.
     */
    fun getStoryByIndex(storyIndex: Int): Story =
        when {
            storyIndex < 0 -> stories.first()
            (storyIndex > stories.lastIndex) -> stories.last()
            else -> stories[storyIndex]
        }

    override fun onComplete() {
        completedStories()
    }

    override fun onNext() {
        // The pre-increment makes the story lookup and the visibility check both use the new
        // index. Setting value requires the main thread.
        showStoryEvent.value = getStoryByIndex(++currentStoryIndex)
        shoppingVisibilityEvent.value = shoppingVisibilityFor(isLastStory(currentStoryIndex))
    }

    override fun onPrev() {
        showStoryEvent.value = getStoryByIndex(--currentStoryIndex)
        shoppingVisibilityEvent.value = shoppingVisibilityFor(isLastStory(currentStoryIndex))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // DataStore edit suspends, so it runs in a coroutine, and it repeats on every resume.
        viewModelScope.launch {
            app.dataStore.edit {
                it[ONBOARDING_DISPLAYED] = true
            }
        }
        analytics.logEvent(ScreenViewEvent.Onboarding)
    }
}
