/*
 * Loads one static content entry by name from ConfigRepository and exposes it as LiveData for a
 * screen to observe. A caller invokes getStaticContentChildren with a name, and the coroutine
 * launched in viewModelScope posts the repository result, which may be null, into
 * staticContentChildren.
 */
package ro.pelvibex.app.ui.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.StaticContent
import ro.pelvibex.app.data.repositories.config.ConfigRepository
import ro.pelvibex.app.data.sources.remote.config.Resource

@HiltViewModel
class InformationViewModel @Inject constructor(
    private val repository: ConfigRepository
) : ViewModel() {

    private val mutableLoading: MutableLiveData<Resource<Unit>?> = MutableLiveData()
    val loading: LiveData<Resource<Unit>?> = mutableLoading

    private val mutableStaticContentChildren: MutableLiveData<StaticContent?> = MutableLiveData()
    val staticContentChildren: LiveData<StaticContent?> = mutableStaticContentChildren

    /**
     * Returns the launched Job so a caller can cancel or join it; each call posts its own result,
     * so overlapping calls leave whichever finishes last.
     */
    fun getStaticContentChildren(name: String): Job = viewModelScope.launch {
        mutableStaticContentChildren.postValue(
            repository.getStaticContentByName(
                name
            )
        )
    }
}
