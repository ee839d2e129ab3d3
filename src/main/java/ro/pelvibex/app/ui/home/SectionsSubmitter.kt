package ro.pelvibex.app.ui.home

import androidx.paging.PagingData

internal class SectionsSubmitter(
    private val fragment: HomeFragment,
    private val sections: PagingData<Any>
) {
    suspend fun submit() {
        // submitData suspends while this PagingData is collected, so onSectionsLoaded runs only
        // after it returns.
        fragment.pagingAdapter().submitData(sections)
        fragment.onSectionsLoaded()
    }
}
