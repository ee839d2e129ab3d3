/*
 * Exposes the newsletter texts from the text mapping repository as LiveData, loaded in a coroutine
 * once the LiveData first gains an active observer.
 */
package ro.pelvibex.app.ui.newsletter.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ro.pelvibex.app.data.models.local.NewsletterInfo
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository

@HiltViewModel
class NewsletterConfirmationViewModel @Inject constructor(
    private val textMappingRepository: TextMappingRepository
) : ViewModel() {

    val newsletterInfo: LiveData<NewsletterInfo> = liveData {
        // A null result emits nothing, so observers get no value rather than a null one.
        textMappingRepository.getNewsletterInfo()?.let { emit(it) }
    }
}
