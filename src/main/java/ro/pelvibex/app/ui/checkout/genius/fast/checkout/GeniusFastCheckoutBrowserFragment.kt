/*
 * Shows a full-screen WebView checkout that loads the URL from the navigation arguments and checks
 * each URL it reaches for an "event" query parameter. Pending and success values are stored, and a
 * cancel value returns the stored value to the caller as a fragment result and pops this screen.
 * When a page on the shop host or one of its subdomains starts loading, a refresh token is fetched
 * from the view model on an IO coroutine and written into the page's local storage on the main
 * thread.
 */
package ro.pelvibex.app.ui.checkout.genius.fast.checkout

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ro.pelvibex.app.databinding.FragmentBrowserFullScreenBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class GeniusFastCheckoutBrowserFragment : Hilt_GeniusFastCheckoutBrowserFragment() {

    companion object{
        const val RESULT = "GeniusFastCheckoutBrowserFragment"
        const val EVENT_QUERY_PARAM = "event"

        const val EVENT_PENDING = "pending"
        const val EVENT_SUCCESS = "success"
        const val EVENT_CANCEL = "cancel"
    }

    private val args: GeniusFastCheckoutBrowserFragmentArgs by navArgs()
    private val binding: FragmentBrowserFullScreenBinding by viewBindings()
    private val viewModel: GeniusFastCheckoutBrowserViewModel by viewModels()

    /**
     * Holds the last pending or success event, lowercased. It stays null if cancel arrives first,
     * so the result bundle then carries null.
     */
    private var lastEvent: String? = null

    /**
     * One navigation reports its URL to several callbacks (both shouldOverrideUrlLoading overloads,
     * the first calling the second, then doUpdateVisitedHistory), so the screen closes only once.
     */
    private var closed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWebView()
    }

    private fun handleEvent(value: String) {
        // Matching ignores case, so "SUCCESS" is stored as "success". Any value other than the
        // three known events is ignored.
        when(value.lowercase()) {
            EVENT_PENDING, EVENT_SUCCESS ->
                lastEvent = value.lowercase()

            EVENT_CANCEL -> {
                if (closed) return
                closed = true
                // The caller gets the stored event under the key "event". Only cancel ends the
                // screen, so success followed by cancel reports "success".
                setFragmentResult(RESULT, bundleOf(
                    EVENT_QUERY_PARAM to lastEvent
                ))
                findNavController().popBackStack()
            }
        }
    }


    private fun isShopHost(url: String?): Boolean {
        // A null URL, or one with no host, gives false.
        val host = url?.let { Uri.parse(it).host } ?: return false
        // Accepts the exact host or any subdomain, for example "pay.shop.example".
        // "myshop.example" does not match because the dot before "shop" is required.
        return host.equals("shop.example", ignoreCase = true) ||
            host.endsWith(".shop.example", ignoreCase = true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.builtInZoomControls = false
        binding.webview.settings.loadWithOverviewMode = true

        // setRendererPriorityPolicy exists only from API 26. Passing true lets the renderer's
        // priority drop while the view is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.webview.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
        }

        binding.webview.webViewClient = object: WebViewClient() {

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)

                // Catches URL changes that do not pass through shouldOverrideUrlLoading, such as
                // in-page history updates.
                val uri = Uri.parse(url)
                uri.getQueryParameter(EVENT_QUERY_PARAM)?.let(::handleEvent)
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // Hands the refresh token to the page through its local storage
                lifecycleScope.launch(Dispatchers.IO) {
                    // The token is fetched only when the page is on the shop host.
                    if (isShopHost(url)) {
                        val refreshToken = viewModel.getRefreshToken()

                        // WebView calls must run on the main thread, so the script is loaded after
                        // switching back from IO.
                        lifecycleScope.launch(Dispatchers.Main) {
                            view?.loadUrl(String.format("javascript:window.localStorage.setItem('rt', '\"%s\"');", refreshToken))
                        }
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.let {
                    it.url.getQueryParameter(EVENT_QUERY_PARAM)?.let(::handleEvent)
                }

                // Returns the default result, so the WebView still loads the URL. Events are only
                // observed and never block navigation.
                return super.shouldOverrideUrlLoading(view, request)
            }

            // This older overload is still used by the WebView on devices below API 24.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    val uri = Uri.parse(url)
                    uri.getQueryParameter(EVENT_QUERY_PARAM)?.let(::handleEvent)
                }

                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        // The first load starts only after the client is attached, so the first URL is also
        // checked for events.
        binding.webview.loadUrl(args.url)
    }
}
