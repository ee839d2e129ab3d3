/*
 * Shows a feedback page in a WebView and leaves the screen once that page reaches the root path
 * "/". onViewCreated reads feedbackUrl from the navigation arguments, configures the WebView and
 * its progress bar, starts the load, then wires the close button. The close button destroys the
 * WebView before popping the back stack, while the root-path check only pops it. onPause and
 * onResume pause and resume the WebView timers, and onDestroy releases the WebView.
 */
package ro.pelvibex.app.ui.rate.order

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ro.pelvibex.app.databinding.FragmentRateOrderBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

class RateOrderFragment : Fragment() {
    private val binding by viewBindings<FragmentRateOrderBinding>()

    private val args by navArgs<RateOrderFragmentArgs>()

    /**
     * All settings and both clients are applied before loadUrl, so they already govern the first
     * request.
     */
    private fun loadFeedbackPage(url: String) {
        // Tints the progress drawable solid red; SRC_IN keeps the drawable's own shape.
        binding.pbProgress.progressDrawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.RED,
                BlendModeCompat.SRC_IN
            )
        binding.wvContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.wvContent.settings.javaScriptEnabled = true
        binding.wvContent.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wvContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvContent.settings.domStorageEnabled = true
        binding.wvContent.settings.builtInZoomControls = false
        binding.wvContent.settings.databaseEnabled = true
        binding.wvContent.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // setRendererPriorityPolicy exists only from API 26. Passing true lets the renderer's
        // bound priority be waived while the view is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.wvContent.setRendererPriorityPolicy(
                WebView.RENDERER_PRIORITY_BOUND,
                true
            )
        }
        binding.wvContent.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Values from 0 to 99 show the bar and animate it to the new value. A value of 100
                // hides it, so a finished load leaves no bar on screen.
                if (progress in 0..99) {
                    binding.pbProgress.visibility = View.VISIBLE
                    binding.pbProgress.setProgress(progress, true)
                }
                if (progress == 100) {
                    binding.pbProgress.visibility = View.GONE
                }
            }
        }
        binding.wvContent.webViewClient = object : WebViewClient() {
            // Set once the root path is seen, so later callbacks for the same or following URLs
            // cannot pop the back stack a second time.
            var wasRedirectCaught = false

            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String?,
                isReload: Boolean
            ) {
                // Routes history updates through the same check, so the root path is also detected
                // on navigations that reach this callback rather than shouldOverrideUrlLoading. A
                // null url becomes the text "null", whose path does not match.
                shouldOverrideUrlLoading(
                    url.toString()
                )
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                shouldOverrideUrlLoading(request?.url.toString())
                // The check only observes: the default super returns false, so the WebView still
                // loads the request itself.
                return super.shouldOverrideUrlLoading(view, request)
            }

            fun shouldOverrideUrlLoading(url: String) {
                if (wasRedirectCaught) {
                    return
                }
                if (url.isBlank()) {
                    return
                }
                if (Uri.parse(url).path.equals("/")) {
                    wasRedirectCaught = true
                    findNavController().popBackStack()
                }
            }
        }
        // An empty URL skips loading entirely. The WebView is released and the screen closes at
        // once.
        if (url != "") binding.wvContent.loadUrl(url) else {
            binding.wvContent.invalidate()
            binding.wvContent.destroy()
            findNavController().popBackStack()
        }
    }

    private fun setupClickListeners() {
        binding.ibClose.setOnClickListener {
            binding.wvContent.invalidate()
            binding.wvContent.destroy()
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions from the teardown are printed rather than rethrown, so a failing destroy does
        // not interrupt the fragment's destruction.
        try {
            binding.wvContent.invalidate()
            binding.wvContent.destroy()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers pauses timers for every WebView in the process, not only this one. onResume
        // undoes it.
        binding.wvContent.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.wvContent.resumeTimers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFeedbackPage(args.feedbackUrl)
        setupClickListeners()
    }

    companion object
}
