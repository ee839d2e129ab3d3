/*
 * Shows a document inside a WebView through an embedded viewer page, and lets the user share it or
 * download it as a PDF. onViewCreated hands the order token and URL arguments to BrowserViewModel.
 * Each URL the view model publishes on fileUrl is passed to setupWebView. Button taps go to the
 * view model, which emits NavBrowser events on navigator, and this fragment turns those into a
 * download, a share sheet or a permission dialog. Below Android S, a download first asks for
 * write-storage permission, and the answer decides which event follows.
 */
package ro.pelvibex.app.ui.common.browser

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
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

@AndroidEntryPoint
class BrowserFragment : Hilt_BrowserFragment() {

    @Inject
    lateinit var analytics: AnalyticsService

    private val binding by viewBindings<FragmentBrowserBinding>()
    private val viewModel by viewModels<BrowserViewModel>()
    private val args by navArgs<BrowserFragmentArgs>()

    /**
     * Sets up the progress bar and the WebView, then loads the URL. This runs again each time
     * fileUrl emits, so the settings and chrome client are reapplied before every load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String) {
        binding.browserPB.progressDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.RED, BlendModeCompat.SRC_IN
            )
        )

        binding.browserWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.browserWebView.settings.javaScriptEnabled = true
        binding.browserWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Every page load goes to the network and never reads the WebView cache.
        binding.browserWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.browserWebView.settings.domStorageEnabled = true
        binding.browserWebView.settings.builtInZoomControls = false
        binding.browserWebView.settings.loadWithOverviewMode = true
        // setRendererPriorityPolicy exists only from API 26. The true flag lets the renderer's
        // bound priority be waived while the view is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.browserWebView.setRendererPriorityPolicy(
                WebView.RENDERER_PRIORITY_BOUND, true
            )
        }

        binding.browserWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Each step from 0 to 99 shows the bar at that value, for example 45 shows a bar
                // at 45. Only 100 hides it, so a page that never reaches 100 keeps the bar on
                // screen.
                if (progress in 0..99) {
                    binding.browserPB.visibility = View.VISIBLE
                    binding.browserPB.setProgress(progress, true)
                }
                if (progress == 100) binding.browserPB.visibility = View.GONE
            }
        }
        // An empty URL leaves nothing to show, so the WebView is torn down and this screen is
        // popped.
        if (url.isEmpty()) {
            binding.browserWebView.invalidate()
            binding.browserWebView.destroy()
            findNavController().popBackStack()
        } else {
            // The PDF is rendered through the Google Docs viewer
            val encodedUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
            val loadUrl = "https://docs.google.com/viewer?url=$encodedUrl&embedded=true"
            binding.browserWebView.loadUrl(loadUrl)
        }
    }

    /**
     * Spaces in the title become underscores for both the notification title and the file name.
     * For example, "Invoice 12" is saved as "Invoice_12.pdf" in the public Downloads folder.
     */
    private fun downloadPdf(url: String, title: String) {
        val downloadRequest = DownloadManager.Request(Uri.parse(url)).apply {
            val newTitle = title.replace(" ", "_")
            setTitle(newTitle)
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "${newTitle}.pdf")
        }

        val dm = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        downloadRequest.apply {
            setMimeType("application/pdf")
            allowScanningByMediaScanner()
            // The download may run over mobile or Wi-Fi networks.
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        }?.let { dm.enqueue(it) }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. A grant emits the download event, and a denial emits the
     * permission-info event.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) viewModel.navigateToDownloadBtn()
        else viewModel.navigateToPermissionInfo()
    }

    /**
     * The urlName argument is used as the file title. The toast appears as soon as the request is
     * queued, not when the download completes.
     */
    private fun downloadInvoice(url: String) {
        downloadPdf(url, args.urlName)
        shortToast(getString(R.string.label_pelvibex_billing_download_label))
    }

    private fun shareUrl(url: String) {
        requireContext().shareButton(url)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
     * though the fragment may survive.
     */
    private fun observeViewModel() = with(viewModel) {
        uiEvents.observeUIEvents(this@BrowserFragment)

        fileUrl.observe(viewLifecycleOwner) { url ->
            setupWebView(url)
        }

        navigator.observe(viewLifecycleOwner) { navigator ->
            when (navigator) {
                is NavBrowser.ToDownloadBtn -> downloadInvoice(navigator.url)
                is NavBrowser.ToShareBtn -> shareUrl(navigator.url)
                NavBrowser.ToPermissionInfo ->
                    findNavController().navigate(R.id.action_fragmentBrowser_to_writeStoragePermissionDialog)
            }
        }
    }

    /**
     * The close button destroys the WebView before popping, the same steps as the empty-URL path.
     */
    private fun bindButtons() {
        binding.browserIBClose.setOnClickListener {
            binding.browserWebView.invalidate()
            binding.browserWebView.destroy()
            findNavController().popBackStack()
        }

        binding.browserShare.setOnClickListener {
            viewModel.navigateToShareBtn()
        }

        binding.browserDownload.setOnClickListener {
            // The runtime permission is requested only below API 31. From S onward, the download
            // event is emitted directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                viewModel.navigateToDownloadBtn()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because LiveData delivers its latest value when observed, the fileUrl observer
        // registered afterwards still receives any URL published during this call.
        viewModel.fetchBillingURL(args.orderToken, args.url)
        bindButtons()
        observeViewModel()
    }

    /**
     * Destroy is attempted again here after the close button or empty-URL path may already have
     * run it. Any exception is caught and printed, so teardown cannot crash.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.browserWebView.invalidate()
            binding.browserWebView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers pauses JavaScript timers, layout and parsing for every WebView in the
        // process, not just this one.
        binding.browserWebView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, not only on the first display.
        analytics.logEvent(ScreenViewEvent.DownloadInvoice)
        binding.browserWebView.resumeTimers()
    }
}
