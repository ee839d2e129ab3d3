package ro.pelvibex.app.ui.home

import androidx.paging.PagingData

internal class SectionsSubmitter(
    private val fragment: HomeFragment,
    private val sections: PagingData<Any>
) {
    suspend fun submit() {
        // The lifecycle form of submitData hands the sections over and returns at once, so
        // onSectionsLoaded runs right after this submission rather than at the next one.
        fragment.pagingAdapter().submitData(fragment.viewLifecycleOwner.lifecycle, sections)
        fragment.onSectionsLoaded()
    }
}
