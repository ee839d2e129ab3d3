/*
 * Shows an external payment page in a WebView and leaves the screen once checkout succeeds or the
 * user gives up. onViewCreated loads the payment URL from the navigation arguments, adding an
 * auth-token header when one is present, and then wires the close button. The WebChromeClient
 * drives the progress bar. The WebViewClient logs the headers of the payment request and checks
 * each overridden URL for the success path, which opens the order-placed screen at most once per
 * client. Close and back both lead to order details, and the WebView's timers follow onPause and
 * onResume.
 */
package ro.pelvibex.app.ui.checkout.emagPay

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.FragmentEmagPayBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.viewbinding.viewBindings
import timber.log.Timber

@AndroidEntryPoint
class EmagPayFragment : AppLifecycleHandler, Hilt_EmagPayFragment() {

    companion object {
        const val SUCCESS_PATH = "/checkout/success"
    }

    private val args: EmagPayFragmentArgs by navArgs()

    private val binding: FragmentEmagPayBinding by viewBindings()

    @Inject
    lateinit var analytics: AnalyticsService

    /**
     * The clients are attached before loadUrl so that the very first load already reports progress
     * and is checked for the success redirect.
     */
    private fun loadPaymentPage(url: String, authToken: String?) {
        // SRC_IN keeps the drawable's own shape and alpha and replaces only its colour, so the
        // whole progress track is tinted red.
        binding.pbProgress.progressDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.RED, BlendModeCompat.SRC_IN
            )
        )

        binding.wvContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.wvContent.settings.javaScriptEnabled = true
        binding.wvContent.settings.useWideViewPort = true
        binding.wvContent.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wvContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvContent.settings.domStorageEnabled = true
        binding.wvContent.settings.builtInZoomControls = false
        binding.wvContent.settings.databaseEnabled = true

        // The renderer priority API exists only from API 26. Passing true lets the bound priority
        // be waived while the WebView is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mode = WebView.RENDERER_PRIORITY_BOUND
            binding.wvContent.setRendererPriorityPolicy(mode, true)
        }

        binding.wvContent.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Any value from 0 to 99 shows the bar and animates it, so 42 shows it at 42. Only
                // 100 hides it again.
                if (progress in 0..99) {
                    binding.pbProgress.isVisible = true
                    binding.pbProgress.setProgress(progress, true)
                }
                if (progress == 100) {
                    binding.pbProgress.isVisible = false
                }
            }
        }

        binding.wvContent.webViewClient = object: WebViewClient() {
            // The flag belongs to this client instance. Once it is set, later callbacks for the
            // success URL, from either overload, do not navigate a second time.
            var wasRedirectCaught = false

            // Nothing is intercepted here: the method only logs the headers when the request URL
            // equals the payment URL exactly, then returns the default response so the WebView
            // loads the resource itself.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                if (request != null) {
                    val paymentUrlString = request.url.toString()
                    if (paymentUrlString == args.paymentUrl) {
                        Timber.d("EmagPay Webview Headers: URL: ${request.url}")
                        val headers = request.requestHeaders
                        if (headers != null) {
                            for ((key, value) in headers) {
                                // The auth token is kept out of the log
                                val loggedValue = if (key.equals("X-Auth-Token", ignoreCase = true)) "***" else value
                                Timber.d("Header: $key = $loggedValue \n")
                            }
                        }
                    }
                }

                return super.shouldInterceptRequest(view, request)
            }

            // The check runs only as a side effect. Returning the default result, which is false,
            // lets the WebView continue loading the URL itself, even after navigation has started.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                shouldOverrideUrlLoading(url)

                return super.shouldOverrideUrlLoading(view, request)
            }

            // This is the older String-based overload. It is routed into the same check so that
            // both callback paths behave alike.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                shouldOverrideUrlLoading(url.toString())
                return super.shouldOverrideUrlLoading(view, url)
            }

            // The check stops early once the success path has been caught or when the URL is
            // blank. Otherwise the URL is parsed and only its path is compared.
            fun shouldOverrideUrlLoading(url: String) {
                if (wasRedirectCaught) return
                if (url.isBlank()) return

                val redirectUri = Uri.parse(url)
                val path = redirectUri.path
                if (path == SUCCESS_PATH) {
                    wasRedirectCaught = true
                    navigateToOrderPlaced(args.orderId, args.orderNotice)
                }
            }
        }

        // A null token gives an empty map, so loadUrl sends no extra header. The map applies only
        // to this initial load, not to pages the WebView navigates to afterwards.
        val headers: Map<String, String> = if (authToken == null) {
            emptyMap()
        } else {
            mapOf("X-Auth-Token" to authToken)
        }
        binding.wvContent.loadUrl(url, headers)
    }

    private fun navigateToOrderDetails(orderId: String) {
        findNavController().navigate(EmagPayFragmentDirections.actionEmagPayFragmentToFragmentAccountOrderDetails(orderId))
    }

    private fun navigateToOrderPlaced(orderId: String, orderNotice: OrderNotice?) {
        findNavController().navigate(
            EmagPayFragmentDirections.actionEmagPayFragmentToOrderPlacedFragment(
                orderId, false, orderNotice = orderNotice
            )
        )
    }

    private fun bindClickListeners() {
        binding.ibClose.setOnClickListener {
            navigateToOrderDetails(args.orderId)
        }
    }

    /**
     * Back behaves like the close button: it opens order details and returns true.
     */
    override fun onBackPressed(): Boolean {
        navigateToOrderDetails(args.orderId)
        return true
    }

    override fun goToBackground() {
        super.goToBackground()
    }

    override fun goToForeground(isColdLaunch: Boolean) {
        super.goToForeground(isColdLaunch)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Teardown runs inside a try block so that a failure while destroying the WebView is only
     * printed and does not crash the app.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.wvContent.invalidate()
            binding.wvContent.removeAllViews()
            binding.wvContent.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers affects every WebView in the process, not just this one, so it must stay
        // balanced by resumeTimers in onResume.
        binding.wvContent.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, including returns from the background, not
        // only on the first display.
        analytics.logEvent(ScreenViewEvent.CheckoutEmagPay)
        binding.wvContent.resumeTimers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This call needs the inflated view because it reads the binding, so it runs here rather
        // than in onCreate.
        loadPaymentPage(args.paymentUrl, args.authToken)
        bindClickListeners()
    }
}
