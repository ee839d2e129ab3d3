/*
 * Drives a back-camera barcode scanner and turns each scan into a product lookup. On every resume
 * it waits for the camera provider, rebuilds the preview and analysis use cases, and fires
 * bindUseCases so an observer can bind them. The callback given to BarcodeAnalyzer forwards
 * results to onBarcodeScanned, which runs one lookup at a time on the IO dispatcher. Each lookup
 * posts either a navigator event or an error event. onCreate must run before cameraSelector is
 * read.
 */
package ro.pelvibex.app.ui.scanner

import android.app.Application
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.common.Barcode
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.repositories.products.ProductPageRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScanEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.mlkit.VisionImageProcessor
import ro.pelvibex.app.ui.scanner.barcode.BarcodeAnalyzer

@HiltViewModel
class BarcodeScannerViewModel @Inject constructor(
  private val app: Application,
  private val productRepository: ProductPageRepository,
  private val analyticsService: AnalyticsService
) : AndroidViewModel(app), DefaultLifecycleObserver {
  /**
   * The future completes asynchronously; onCameraProviderReady reads it only from the listener
   * registered in onResume.
   */
  private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(app)
  /**
   * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var cameraSelector: CameraSelector
  /**
   * Stays null until the provider future resolves, and every rebuild step returns early while it
   * is null.
   */
  var cameraProvider: ProcessCameraProvider? = null
  var previewUseCase: Preview? = null
  var analysisUseCase: ImageAnalysis? = null

  /**
   * Carries no data and is fired after the use cases are rebuilt, so observers bind the current
   * instances.
   */
  private val bindUseCasesEvent = SingleLiveEvent<Unit>()
  val bindUseCases: LiveData<Unit> = bindUseCasesEvent

  private val navigatorEvent = SingleLiveEvent<NavScanner>()
  val navigator: LiveData<NavScanner> = navigatorEvent

  private val errorEvent = SingleLiveEvent<InfoUi>()
  val error: LiveData<InfoUi> = errorEvent

  /**
   * Replaced on each setupAnalysis call, after the previous one is stopped.
   */
  private var imageProcessor: VisionImageProcessor? = null
  /**
   * Stays active through the lookup and the trailing delay, so it throttles scans.
   */
  private var scanJob: Job? = null
  /**
   * Holds barcodes whose lookup returned NotFoundError, matched later by rawValue.
   */
  private val scannedBarcodes = mutableListOf<Barcode>()

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    analyticsService.logEvent(ScreenViewEvent.ScanEan)
    // A listener is added on every resume, so the use cases are rebuilt each time the screen
    // resumes.
    cameraProviderFuture.addListener({ onCameraProviderReady() }, ContextCompat.getMainExecutor(app))
  }

  /**
   * If get fails, a red scan error is posted and no use cases are built.
   */
  private fun onCameraProviderReady() = try {
    cameraProvider = cameraProviderFuture.get()
    rebindCameraUseCases()
  } catch (e: ExecutionException) {
    errorEvent.postValue(InfoUi(R.string.label_scan_error, R.color.red))
  } catch (e: InterruptedException) {
    errorEvent.postValue(InfoUi(R.string.label_scan_error, R.color.red))
  }

  private fun rebindCameraUseCases() {
    if (cameraProvider == null) return
    // Clears every bound use case before new instances replace the fields.
    cameraProvider?.unbindAll()
    createPreview()
    setupAnalysis()
    viewModelScope.launch(Dispatchers.Main) {
      bindUseCasesEvent.call()
    }
  }

  private fun setupAnalysis() {
    if (cameraProvider == null) return
    cameraProvider?.unbind(analysisUseCase)
    imageProcessor?.stop()
    imageProcessor = BarcodeAnalyzer { onBarcodeScanned(it) }
    // 35 is android.graphics.ImageFormat.YUV_420_888
    analysisUseCase = ImageAnalysis.Builder().setOutputImageFormat(35).build()
    // The analyzer runs on the main executor, and a frame that throws MlKitException is only
    // logged.
    analysisUseCase?.setAnalyzer(
      ContextCompat.getMainExecutor(app)
    ) { imageProxy ->
      try {
        imageProcessor?.processImageProxy(imageProxy)
      } catch (e: MlKitException) {
        Log.e("TAG", "Failed to process image. Error: " + e.localizedMessage)
      }
    }
  }

  private fun createPreview() {
    if (cameraProvider == null) return
    if (previewUseCase != null) cameraProvider!!.unbind(previewUseCase)
    previewUseCase = Preview.Builder().build()
  }

  private suspend fun resolveBarcode(barcode: Barcode) {
    // A barcode with a null rawValue triggers no lookup and no event.
    barcode.rawValue?.let {
      when (val p = productRepository.getProductSlugByBarcode(it)) {
        is Resource.Success -> navigatorEvent.postValue(NavScanner.ToProduct(p.data as String))
        is Resource.Error -> {
          // Only "not found" results are recorded; server errors are looked up again on the next scan.
          when (p) {
            is Resource.Error.ServerError -> errorEvent.postValue(InfoUi(R.string.label_scan_error, R.color.red))
            else -> {
              // Other non-server errors also show the blue not-found notice, but they are not
              // remembered.
              if (p is Resource.Error.NotFoundError) scannedBarcodes.add(barcode)
              errorEvent.postValue(InfoUi(R.string.product_not_found, R.color.blue))
            }
          }
        }
        else -> Unit
      }
    }
  }

  private fun onBarcodeScanned(barcode: Barcode) {
    // Frames arriving while a job is active are dropped. For example, a lookup finishing at 200 ms
    // keeps the job alive until about 700 ms.
    if (scanJob?.isActive == true) return
    scanJob = viewModelScope.launch(Dispatchers.IO) {
      // Any barcode whose lookup returned "not found" is not looked up again. Repeat scans show "not
      // found" straight away.
      if (scannedBarcodes.any { it.rawValue == barcode.rawValue }) {
        errorEvent.postValue(InfoUi(R.string.product_not_found, R.color.blue))
        delay(500)
        return@launch
      }
      // Logged only for real lookups, not for remembered not-found barcodes.
      analyticsService.logEvent(ScanEvent())
      resolveBarcode(barcode)
      delay(500)
    }
  }

  fun onBack() {
    // Setting the value directly, rather than posting it, requires a call from the main thread.
    navigatorEvent.value = NavScanner.ToBack
  }
}
