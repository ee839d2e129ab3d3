/*
 * Shows a PDF inside a WebView through the Google Docs embedded viewer and lets the user download
 * or share it. When the view is created, the fragment passes either an order token with the URL,
 * or the URL alone, to BrowserViewModel. It then observes two view model streams: fileUrl drives
 * loadPdfViewer, and navigator drives download, share and the permission dialog. Buttons never act
 * directly; they ask the view model to emit a navigator event, so every download and share passes
 * through observeEvents.
 */
package ro.pelvibex.app.ui.common.browser

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import javax.inject.Inject

import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.FragmentBrowserBinding
import ro.pelvibex.app.tools.shareButton
import ro.pelvibex.app.tools.shortToast
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

import timber.log.Timber

@AndroidEntryPoint
class PdfDownloadBrowser : Hilt_PdfDownloadBrowser() {

	@Inject
	lateinit var analytics: AnalyticsService

	private val binding: FragmentBrowserBinding by viewBindings()
	private val viewModel by viewModels<BrowserViewModel>()
	private val args by navArgs<PdfDownloadBrowserArgs>()

	/**
	 * Registered as a property initialiser because registerForActivityResult must run before the
	 * fragment is created. A grant continues to the download event, and a denial routes to the
	 * permission info dialog.
	 */
	private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
		if (isGranted) {
			viewModel.navigateToDownloadBtn()
		} else {
			viewModel.navigateToPermissionInfo()
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		binding.root

	override fun onDestroy() {
		super.onDestroy()

		// Any exception from tearing down the WebView is printed instead of interrupting the
		// fragment's destruction.
		try {
			binding.browserWebView.invalidate()
			binding.browserWebView.destroy()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onResume() {
		super.onResume()
		analytics.logEvent(ScreenViewEvent.DownloadInvoice)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// With an order token, both token and URL go to fetchBillingURL; without one, the URL goes
		// straight to onFileUrlAvailable. Loading waits for the fileUrl observer registered below.
		val orderToken = args.orderToken
		if (orderToken != null) {
			viewModel.fetchBillingURL(orderToken, args.url)
		} else {
			viewModel.onFileUrlAvailable(args.url)
		}

		bindClickListeners()
		observeEvents()
	}

	/**
	 * Runs on every fileUrl emission and builds a fresh WebViewClient each time, so the retry
	 * counter starts from zero for each new URL.
	 */
	private fun loadPdfViewer(url: String) {
		val colorFilter: ColorFilter? = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
			Color.GREEN,
			BlendModeCompat.SRC_IN
		)

		binding.browserPB.progressDrawable.colorFilter = colorFilter
		binding.browserWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
		binding.browserWebView.settings.javaScriptEnabled = true
		binding.browserWebView.settings.javaScriptCanOpenWindowsAutomatically = true
		binding.browserWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
		binding.browserWebView.settings.domStorageEnabled = true
		binding.browserWebView.settings.builtInZoomControls = false
		binding.browserWebView.settings.loadWithOverviewMode = true

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			binding.browserWebView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
		}

		binding.browserWebView.webChromeClient = object : WebChromeClient() {
			override fun onProgressChanged(view: WebView, progress: Int) {
				// Progress 0 to 99 keeps the bar visible and animated, and 100 hides it once the
				// page completes.
				if (progress in 0..99) {
					binding.browserPB.visibility = View.VISIBLE
					binding.browserPB.setProgress(progress, true)
				}

				if (progress == 100) {
					binding.browserPB.visibility = View.GONE
				}
			}
		}

		if (url.isNotEmpty()) {
			// The whole target URL is form-encoded so its own ? and & do not break the viewer's
			// query, e.g. a=1&b=2 becomes a%3D1%26b%3D2.
			val encodedUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
			val googleDocsViewerUrl = "https://docs.google.com/viewer?url=$encodedUrl&embedded=true"
			binding.browserWebView.loadUrl(googleDocsViewerUrl)
		} else {
			// An empty URL leaves nothing to show, so the WebView is torn down and the screen is
			// popped.
			binding.browserWebView.invalidate()
			binding.browserWebView.destroy()
			findNavController().popBackStack()
		}

		binding.browserWebView.webViewClient = object : WebViewClient() {
			// Lives in this client instance, so it counts reloads across every empty result for
			// the current URL.
			private var retryCount = 0
			private val maxRetries = 7

			override fun onPageFinished(view: WebView?, url: String?) {
				super.onPageFinished(view, url)
				Timber.e("PDFDownloadBrowser finished loading URL: $url")

				// The script reports 'empty' or 'loaded', and evaluateJavascript returns the value
				// JSON-encoded, hence the comparison with the quoted string.
				view?.evaluateJavascript(
					"""
            (function() {
                var bodyContent = document.body.innerHTML.trim();
                return bodyContent.length == 0 ? 'empty' : 'loaded';
            })();
            """, { result ->
						if (result == "\"empty\"") {
							Timber.e("PDFDownloadBrowser Empty body content detected, retrying...")
							// url is the page that just finished, i.e. the viewer URL, so the
							// retry reloads that same viewer page.
							url?.let { retryLoad(it) }
						} else {
							Timber.d("PDFDownloadBrowser Body content loaded successfully.")
						}
					}
				)
			}

			override fun onReceivedError(
				view: WebView?,
				request: WebResourceRequest?,
				error: WebResourceError?
			) {
				super.onReceivedError(view, request, error)
				Timber.e("PDFDownloadBrowser error: ${error?.description}")
			}

			private fun retryLoad(url: String) {
				// With maxRetries 7, empty results 1 to 7 trigger a reload, and the eighth only
				// logs.
				if (retryCount < maxRetries) {
					retryCount++
					Timber.e("PDFDownloadBrowser Retrying... Attempt: $retryCount")
					binding.browserWebView.loadUrl(url)
				} else {
					Timber.e("PDFDownloadBrowser Max retries reached. No further attempts.")
				}
			}
		}
	}

	/**
	 * Enqueue a DownloadManager download request.
	 *
	 * @param url the download url.
	 */
	private fun enqueueDownload(url: String, title: String) = with(DownloadManager.Request(Uri.parse(url))) {
		// Spaces become underscores in both the notification title and the file name, e.g.
		// "Invoice 12" is saved as Downloads/Invoice_12.pdf.
		val mTitle = title.replace(" ", "_")
		setTitle(mTitle)
		allowScanningByMediaScanner()
		setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

		setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$mTitle.pdf")

		val manager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

		setMimeType("application/pdf")
		allowScanningByMediaScanner()
		setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)

		// The system DownloadManager performs the transfer in the background and shows the
		// completion notification, so the fragment does not track it further.
		manager.enqueue(this)
	}

	/**
	 * Download button clicked event.
	 */
	private fun onDownloadRequested(url: String) {
		// The file name comes from the navigation argument urlName, not from the URL.
		enqueueDownload(url, args.urlName)
		shortToast(getString(R.string.label_pelvibex_billing_download_label))
	}

	/**
	 * Share button clicked event.
	 */
	private fun onShareRequested(url: String) {
		requireContext().shareButton(url)
	}

	/**
	 * Observe view model events.
	 */
	private fun observeEvents() = with(viewModel) {
		uiEvents.observeUIEvents(this@PdfDownloadBrowser)

		fileUrl.observe(viewLifecycleOwner) {
			// fileUrl is treated as non-null here.
			loadPdfViewer(it!!)
		}

		navigator.observe(viewLifecycleOwner) {
			when (it) {
				is NavBrowser.ToDownloadBtn -> onDownloadRequested(it.url)
				is NavBrowser.ToShareBtn -> onShareRequested(it.url)
				// Only reached when the storage permission was denied on versions below S.
				NavBrowser.ToPermissionInfo -> findNavController().navigate(
					R.id.action_fragmentBrowser_to_writeStoragePermissionDialog
				)
			}
		}
	}

	private fun bindClickListeners() {
		binding.browserIBClose.setOnClickListener {
			// Tears down the WebView before popping, the same sequence used for an empty URL.
			binding.browserWebView.invalidate()
			binding.browserWebView.destroy()
			findNavController().popBackStack()
		}

		binding.browserShare.setOnClickListener {
			viewModel.navigateToShareBtn()
		}

		binding.browserDownload.setOnClickListener {
			// From Android S onward no storage permission is requested and the download event is
			// emitted directly. Earlier versions go through permissionLauncher first.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
				permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
			} else {
				viewModel.navigateToDownloadBtn()
			}
		}
	}
}
