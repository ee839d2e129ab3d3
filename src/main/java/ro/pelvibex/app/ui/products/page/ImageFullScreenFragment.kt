/*
 * Shows a list of images full screen as a horizontal, snapping carousel with a page indicator,
 * opening at a position taken from the navigation arguments. onViewCreated builds the list, then
 * submits the images and scrolls, then wires the back button, so every later step finds the layout
 * manager and adapter in place. Tapping back publishes the last fully visible index as a fragment
 * result under RESULT and pops this screen. A screen-view analytics event is logged on every
 * resume.
 */
package ro.pelvibex.app.ui.products.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.FragmentImageFullscreenBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class ImageFullScreenFragment : Hilt_ImageFullScreenFragment() {

	companion object {

		const val RESULT = "ImageFullScreenFragment_Result"

		/**
		 * The cast relies on setupRecyclerView having installed a LinearLayoutManager. If no item
		 * is completely visible, for example mid-swipe, the lookup gives RecyclerView.NO_POSITION
		 * (-1), and that value is what gets sent.
		 */
		private fun ImageFullScreenFragment.closeWithResult(view: View) {
			val lastVisiblePosition =
				(binding.rvProductImage.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
			// The result is set before popping, so the destination underneath can read it once it
			// is back on top.
			setFragmentResult(RESULT, bundleOf(RESULT to lastVisiblePosition))
			findNavController().popBackStack()
		}
	}

	@Inject
	lateinit var analytics: AnalyticsService

	private val args by navArgs<ImageFullScreenFragmentArgs>()
	private val binding by viewBindings<FragmentImageFullscreenBinding>()

	/**
	 * The adapter reports a boolean, and layout stays suppressed while it is true; isVisible keeps
	 * the callback away from the binding while the fragment is not shown.
	 */
	private val adapter = ImageFullScreenAdapter(
		doWhenLoadingFinished = { value ->
			if (isVisible) {
				binding.rvProductImage.suppressLayout(value)
			}
		}
	)

	private fun setupRecyclerView() {
		binding.run {
			rvProductImage.layoutManager =
				LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
			rvProductImage.adapter = adapter
			// Snapping settles the carousel on a single image, which lets the completely-visible
			// lookup in closeWithResult find an item once scrolling stops.
			LinearSnapHelper().attachToRecyclerView(rvProductImage)
			spiIndicator.attachToRecyclerView(rvProductImage)
		}
	}

	private fun showImages() {
		adapter.submitList(args.images.toList())
		// position comes from the arguments and defaults to 0, so without it the carousel opens on
		// the first image.
		binding.rvProductImage.scrollToPosition(args.position)
	}

	private fun bindListeners() {
		binding.run {
			ivBack.setOnClickListener { this@ImageFullScreenFragment.closeWithResult(it) }
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = binding.root

	override fun onResume() {
		super.onResume()

		analytics.logEvent(ScreenViewEvent.FullScreenImage)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupRecyclerView()
		showImages()
		bindListeners()
	}
}
