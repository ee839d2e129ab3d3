/*
 * Shows the page at its url argument in a WebView with a red progress bar and a close button.
 * onViewCreated configures the WebView, then loads args.url, or leaves the screen at once when the
 * URL is empty. The close button and onDestroy both invalidate and destroy the WebView, while
 * onPause and onResume pause and resume WebView timers, and each resume logs a screen view.
 */
package ro.pelvibex.app.ui.more

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.FragmentBrowserInformationBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class BrowserInformationFragment : Hilt_BrowserInformationFragment() {
    @Inject
    lateinit var analytics: AnalyticsService
    private val binding by viewBindings<FragmentBrowserInformationBinding>()
    private val args by navArgs<BrowserInformationFragmentArgs>()

    private fun setupWebView() {
        // Tints the bar's progress drawable red with SRC_IN, so the drawable keeps its shape and
        // alpha but takes the solid color.
        binding.browserPB.progressDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.RED, BlendModeCompat.SRC_IN
            )
        )

        binding.browserWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.browserWebView.settings.javaScriptEnabled = true
        binding.browserWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.browserWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.browserWebView.settings.domStorageEnabled = true
        binding.browserWebView.settings.builtInZoomControls = false
        binding.browserWebView.settings.databaseEnabled = true
        // This second assignment replaces the LOAD_NO_CACHE set above, so cached pages are used
        // when present and the network otherwise.
        binding.browserWebView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // setRendererPriorityPolicy exists only from API 26; passing true waives the bound
        // priority while the view is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.browserWebView.setRendererPriorityPolicy(
                WebView.RENDERER_PRIORITY_BOUND, true
            )
        }
        binding.browserWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Any value below 100 shows and animates the bar, and 100 hides it; for example,
                // 40 moves the bar to 40 and keeps it visible.
                if (progress in 0..99) {
                    binding.browserPB.visibility = View.VISIBLE
                    binding.browserPB.setProgress(progress, true)
                }
                if (progress == 100) {
                    binding.browserPB.visibility = View.GONE
                }
            }
        }

        // An empty URL has nothing to load, so the WebView is torn down and the screen pops itself
        // off the back stack.
        if (args.url.isEmpty()) {
            binding.browserWebView.invalidate()
            binding.browserWebView.destroy()
            findNavController().popBackStack()
        } else {
            binding.browserWebView.loadUrl(args.url)
        }
    }

    private fun setupCloseButton() {
        binding.browserIBClose.setOnClickListener {
            binding.browserWebView.invalidate()
            binding.browserWebView.destroy()
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onDestroy() {
        super.onDestroy()
        // Runs even after the close button has already destroyed the WebView; any exception is
        // printed and swallowed so onDestroy still completes.
        try {
            binding.browserWebView.invalidate()
            binding.browserWebView.destroy()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers is process-wide: it pauses JavaScript timers and layout for every WebView in
        // the app, not only this one, and resumeTimers in onResume undoes it.
        binding.browserWebView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(event = ScreenViewEvent.ContentDetails)
        binding.browserWebView.resumeTimers()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        setupCloseButton()
    }
}
