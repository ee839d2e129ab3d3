package ro.pelvibex.app.data.repositories.search

import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import backend.BackendServer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.ui.GridViewComponent
import ro.pelvibex.app.data.sources.local.ONBOARDING_DISPLAYED
import ro.pelvibex.app.data.sources.local.dataStore
import ro.pelvibex.app.host.AppHost
import ro.pelvibex.app.ui.products.category.ProductsCategoryViewModel
import ro.pelvibex.app.ui.search.results.SearchResultViewModel

/**
 * Search and the category tree, through the real Hilt graph against the backend
 * replacement and its seed data (stubs/backend/seed.json).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobsTest {

    private lateinit var server: BackendServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = AppHost.startBackend()
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[ONBOARDING_DISPLAYED] = true } }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stopBackend() = server.stop()

    /** The ViewModel as a fragment of [activity] with these navigation arguments gets it. */
    private inline fun <reified T : ViewModel> viewModel(vararg args: Pair<String, Any?>): T {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        extras[DEFAULT_ARGS_KEY] = bundleOf(*args)
        return ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[T::class]
    }

    @Test
    fun `searching a word lists the catalogue's matching products`() {
        val viewModel = viewModel<SearchResultViewModel>("phrase" to "mere")
        val differ = AsyncPagingDataDiffer(
            diffCallback = object : DiffUtil.ItemCallback<ListingData>() {
                override fun areItemsTheSame(oldItem: ListingData, newItem: ListingData) = oldItem === newItem
                override fun areContentsTheSame(oldItem: ListingData, newItem: ListingData) = oldItem === newItem
            },
            updateCallback = object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            }
        )
        activity.lifecycleScope.launch { viewModel.products.collectLatest { differ.submitData(it) } }

        AppHost.idleUntil { differ.snapshot().items.isNotEmpty() }
        val names = differ.snapshot().items.filterIsInstance<ListingData.ProductData>().map { it.product.name }

        // "Mere Golden" is the seed's one product with "mere" in its name, brand, category or tags.
        assertEquals(names.toString(), 1, names.size)
        assertTrue(names.toString(), names.single().startsWith("Mere Golden"))
    }

    @Test
    fun `the splash's queued work stores the category tree in Room and the categories screen reads it back`() {
        val viewModel = viewModel<ProductsCategoryViewModel>()
        var cells = emptyList<GridViewComponent.CategoryCellComponent>()
        viewModel.productsCategories.observe(activity) { list -> cells = list.filterIsInstance<GridViewComponent.CategoryCellComponent>() }
        AppHost.idleUntil { cells.isNotEmpty() }

        assertEquals(listOf("fructe-legume", "lactate-oua", "bacanie", "bauturi"), cells.map { it.slug })
        assertEquals(listOf("lapte", "branzeturi", "oua-iaurt"), cells[1].children.map { it.slug })
    }
}
