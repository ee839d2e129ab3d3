/*
 * Shows a camera preview for barcode scanning and leaves camera setup and scan handling to
 * BarcodeScannerViewModel, reacting to its LiveData. The view model is registered as a lifecycle
 * observer in onCreate. In onViewCreated, the fragment wires the back button and binds the preview
 * and analysis use cases when bindUseCases emits. It also turns navigator events into navigation
 * to a product page or a pop of the back stack, and shows error events as snackbars.
 */
package ro.pelvibex.app.ui.scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.databinding.FragmentCameraPreviewBinding
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class BarcodeScannerFragment : Hilt_BarcodeScannerFragment() {

    private val viewModel by viewModels<BarcodeScannerViewModel>()
    private val binding by viewBindings<FragmentCameraPreviewBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observes the fragment's own lifecycle, which outlives its view, so the view model gets
        // callbacks before any view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            viewModel.onBack()
        }

        // Attach the preview surface, then bind the preview and analysis use cases to the view lifecycle
        viewModel.bindUseCases.observe(viewLifecycleOwner) {
            // The surface must be attached before binding so preview frames have a target; if the
            // view model holds no preview use case or provider, these safe calls do nothing.
            viewModel.previewUseCase?.setSurfaceProvider(binding.previewView.surfaceProvider)

            // Binding to viewLifecycleOwner ties the camera to the view, so it stops when the view
            // is destroyed, even if the fragment lives on.
            viewModel.cameraProvider?.bindToLifecycle(
                viewLifecycleOwner,
                viewModel.cameraSelector,
                viewModel.previewUseCase
            )

            // A second bind with the same owner and selector adds the analysis use case alongside
            // the preview.
            viewModel.cameraProvider?.bindToLifecycle(
                viewLifecycleOwner,
                viewModel.cameraSelector,
                viewModel.analysisUseCase
            )
        }

        viewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                is NavScanner.ToProduct -> navigateToProductPage(it.slug)
                is NavScanner.ToBack -> findNavController().popBackStack()
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            binding.snackbarAnchor.showInformationSnack(
                getString(it.message),
                it.color
            )
        }
    }

    /**
     * Returns the root from the viewBindings delegate instead of inflating with the given inflater
     * or container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    private fun navigateToProductPage(slug: String) {
        val action = BarcodeScannerFragmentDirections.actionScannerToProductPage(slug)
        findNavController().navigate(action)
    }
}
