/*
 * Hosts the Fresh Club Compose screens inside a fragment and turns the view model's navigation
 * events into Navigation component actions. The same view model instance drives the Compose nav
 * host and the event collector here, and each NavFreshClub event is dispatched to one navigate
 * helper. Results from the filter screen and the sort dialog come back through saved state handles
 * under fixed keys. They are passed to the view model and then removed, so each result is applied
 * once.
 */
package ro.pelvibex.app.ui.freshclub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.ui.freshclub.navigation.FreshClubNavHost

@AndroidEntryPoint
class FreshClubFragment: Hilt_FreshClubFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the state survives view recreation and is shared
     * with the Compose tree built in onCreateView.
     */
    private val viewModel: FreshClubViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FreshClubNavHost(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSelectedFilters()
        observeSortResult()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume, so no navigation is
            // attempted while a dialog destination keeps this fragment merely started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.navigator.collect { navigator ->
                        when(navigator) {
                            NavFreshClub.ToDismiss -> findNavController().popBackStack()
                            is NavFreshClub.ToFilters -> navigateToFilters(navigator.filters)
                            is NavFreshClub.ToSort -> navigateToSort(navigator.sort)
                            is NavFreshClub.ToWebView -> navigateToWebView(navigator.url)
                            is NavFreshClub.ToIntroModal -> navigateToIntro(navigator.id, navigator.analyticsLabel)
                            is NavFreshClub.ToPDFDownload -> navigateToPdfDownload(navigator.url, navigator.name)
                        }
                    }
                }
            }
        }
    }

    private fun observeSelectedFilters() {
        // This LiveData is bound to the view lifecycle, so a filter result written by the filter
        // screen is delivered once this view is active again.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Array<FilterItem>>("SELECTED_FILTER")?.observe(viewLifecycleOwner) { filters ->
            if (filters != null) {
                viewModel.updateFilters(filters)
                // Removing the key keeps the same filters from being reapplied when a recreated
                // view subscribes again.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Array<FilterItem>>("SELECTED_FILTER")
            }
        }
    }

    // Picks up the sort chosen in the sort dialog once this entry is resumed again.
    private fun observeSortResult() {
        // Watches this destination's own back stack entry, whose lifecycle returns to resumed when
        // the sort dialog is dismissed.
        val navBackStackEntry = findNavController().getBackStackEntry(R.id.fragmentFreshClub)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains("SELECTED_SORT")) {
                navBackStackEntry.savedStateHandle.get<Sort>("SELECTED_SORT")?.let { sort ->
                    viewModel.updateSort(sort)
                }
                navBackStackEntry.savedStateHandle.remove<Sort>("SELECTED_SORT")
            }
        }
        navBackStackEntry.lifecycle.addObserver(observer)
    }

    private fun navigateToFilters(filters: Array<FilterItem>?) {
        // A null filter list is sent as an empty array, because this action argument takes an
        // array.
        findNavController().safeNavigate(
            FreshClubFragmentDirections.actionFreshClubFragmentToFilterFragment("freshpoints", filters ?: emptyArray(), true)
        )
    }

    private fun navigateToSort(sortBy: Array<Sort>) {
        findNavController().safeNavigate(
            FreshClubFragmentDirections.actionFreshClubFragmentToSortDialog(sortBy)
        )
    }

    private fun navigateToWebView(url: String) {
        findNavController().safeNavigate(
            FreshClubFragmentDirections.actionFreshClubFragmentToWebView(url)
        )
    }

    private fun navigateToIntro(id: Int, analyticsLabel: String) {
        findNavController().safeNavigate(
            FreshClubFragmentDirections.actionFreshClubFragmentToIntroFragment(id, analyticsLabel)
        )
    }

    private fun navigateToPdfDownload(url: String, name: String) {
        findNavController().safeNavigate(
            FreshClubFragmentDirections.actionFreshClubFragmentToPdfDownloadBrower(url, name)
        )
    }
}
