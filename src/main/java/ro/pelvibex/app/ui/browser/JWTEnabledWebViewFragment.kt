/*
 * Hosts a full-screen WebView that loads the view model's URL and passes a refresh token into the
 * local storage of shop pages. It also opens PDF links in an outside viewer. The WebView client
 * sends each visited-history URL to the view model for deep-link handling. The view model's
 * navigation flow drives email and Genius screens while the view is resumed. One handler serves
 * both the close button and system back: it steps back through web history, and once that history
 * is empty it leaves for home or pops the back stack.
 */
package ro.pelvibex.app.ui.browser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.databinding.FragmentBrowserInformationBinding
import ro.pelvibex.app.structure.HandleDeepLinkListener
import ro.pelvibex.app.tools.asDisplayNameBundle
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class JWTEnabledWebViewFragment : Hilt_JWTEnabledWebViewFragment() {

    /**
     * The view binding comes from a delegate, and onCreateView returns its root, so the inflater
     * is never used.
     */
    private val binding: FragmentBrowserInformationBinding by viewBindings()
    private val viewModel: BrowserViewModel by viewModels()

    /**
     * Runs from onViewCreated. It configures the bar and the WebView, attaches both clients and
     * loads the page last, so every handler is in place before the first request.
     */
    private fun setupWebView() {
        // SRC_IN tints only the drawn part of the progress drawable, turning the bar red.
        binding.browserPB.progressDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.RED, BlendModeCompat.SRC_IN)
        )

        binding.browserWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.browserWebView.settings.javaScriptEnabled = true
        binding.browserWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Every load goes to the network, so pages and the injected token state are never served
        // from the HTTP cache.
        binding.browserWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.browserWebView.settings.builtInZoomControls = false
        binding.browserWebView.settings.databaseEnabled = true
        binding.browserWebView.settings.domStorageEnabled = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The renderer keeps bound priority while visible and drops its priority once the
            // WebView is not visible, because of the true flag.
            binding.browserWebView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
        }

        binding.browserWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // For example, progress 42 shows the bar at 42, and 100 hides it. The bar stays
                // hidden until the next load reports a value below 100.
                if (progress in 0..99) {
                    binding.browserPB.visibility = View.VISIBLE
                    binding.browserPB.setProgress(progress, true)
                }

                if (progress == 100)
                    binding.browserPB.visibility = View.GONE
            }
        }

        binding.browserWebView.webViewClient = object : WebViewClient() {

            // evaluateJavascript returns the JSON text "null" when the key is missing, so both
            // that text and an empty result count as not set.
            private fun logLocalStorage(result: String?) {
                // The stored value is a refresh token, so only whether it is set gets logged
                Log.e("localstorage", if (result.isNullOrEmpty() || result == "null") "rt not set" else "rt set")
            }

            // This runs on every history change, including in-page navigation. It forwards the URL
            // as a possible deep link and refreshes the icon, because canGoBack may have changed.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                viewModel.onHandleDeepLink(url)
                updateCloseIcon()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Reads the key back once the page finishes, which shows whether the token written
                // in onPageStarted survived the load.
                view?.evaluateJavascript("javascript:window.localStorage.getItem('rt')") {
                    logLocalStorage(it)
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // Hands the refresh token to the web page through its local storage
                val host = url?.let { Uri.parse(it).host?.lowercase() }
                // The match is on the exact host or a dot-prefixed subdomain. For example,
                // m.shop.example matches, while myshop.example does not, because it lacks the
                // preceding dot.
                val isShopHost = host != null && (host == "shop.example" || host.endsWith(".shop.example"))
                if (isShopHost && view != null) {
                    // The token is wrapped in escaped double quotes, so the page reads the stored
                    // value as a JSON string. A javascript: URL runs this in the current document
                    // instead of navigating.
                    val script = String.format("javascript:window.localStorage.setItem('rt', '\"%s\"');", viewModel.getRefreshToken())
                    view.loadUrl(script)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Only URLs whose path ends in .pdf are taken over. Returning true stops the
                // WebView from loading them.
                if(request?.url?.path?.endsWith(".pdf") == true) {
                    try {
                        Intent(Intent.ACTION_VIEW).apply {
                            // The read grant lets the receiving PDF app open the URI.
                            flags =  Intent.FLAG_GRANT_READ_URI_PERMISSION
                            setDataAndType(request.url, "application/pdf")
                            startActivity(this)
                        }
                    } catch (e: ActivityNotFoundException) {
                        // No app handles application/pdf, so the URL is embedded in an online
                        // document-viewer page and opened with a plain VIEW intent.
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("http://docs.google.com/gview?embedded=true&url=${request.url}")
                            startActivity(this)
                        }
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        binding.browserWebView.loadUrl(viewModel.getUrl())
    }

    private fun navigateToGenius() {
        findNavController().safeNavigate(R.id.action_global_genius3M, PageType.GENIUS.asDisplayNameBundle())
    }

    private fun handleBackPress() {
        // With no web history left, the WebView is torn down before leaving the screen.
        if (!binding.browserWebView.canGoBack()) {
            binding.browserWebView.invalidate()
            binding.browserWebView.destroy()
            navigate(
                JWTEnabledWebViewFragmentDirections.actionDeeplinkBrowserFragmentToHomeFragment()
            ) {
                // Falls back to this when the current destination lacks the home action, for
                // example when this screen was reached another way.
                findNavController().popBackStack()
            }
        } else {
            binding.browserWebView.goBack()
        }
    }

    private fun updateCloseIcon() {
        // The icon signals what the button will do. A back arrow means it steps back through web
        // history, and a close icon means it leaves the screen.
        if(binding.browserWebView.canGoBack()) {
            binding.browserIBClose.setImageResource(R.drawable.ic_back)
        } else {
            binding.browserIBClose.setImageResource(R.drawable.ic_close_without_background)
        }
    }

    private fun sendEmail(uri: Uri) {
        Intent(Intent.ACTION_SENDTO).apply {
            data = uri
            try {
                // The chooser lists email apps that accept the mailto-style URI. If no activity
                // exists to show it, the failure is only logged.
                startActivity(Intent.createChooser(this, getString(R.string.send_email_title)))
            } catch (e: ActivityNotFoundException) {
                Log.e("BrowserFragment", e.message ?: e.localizedMessage)
            }
        }
    }

    private fun setupNavigationListeners() {
        binding.browserIBClose.setOnClickListener {
            handleBackPress()
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view. Its true argument
        // keeps it enabled, so every system back goes through handleBackPress.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
    }

    // Follows the directions when the current destination knows the action, otherwise runs the fallback
    fun navigate(destination: NavDirections, alternativeNav: () -> Boolean): Any {
        val controller = findNavController()
        return if (controller.currentDestination?.getAction(destination.actionId) != null) {
            controller.navigate(destination)
        } else {
            alternativeNav()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the view model receive this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)

        // The deep-link listener is registered only when the host activity implements the
        // interface. Otherwise URLs reach the view model with no listener set.
        if(activity is HandleDeepLinkListener) {
            viewModel.registerDeepLinkListener(activity as HandleDeepLinkListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Any exception from reaching the binding or the WebView here is printed and swallowed, so
        // it does not escape onDestroy.
        try {
            binding.browserWebView.invalidate()
            binding.browserWebView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWebView()
        setupNavigationListeners()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment is resumed and restarts on each resume, so
            // navigation events never act on a paused or hidden screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.navigation.onEach { nav ->
                    when(nav) {
                        is NavWebView.SendEmail -> sendEmail(nav.uri)
                        NavWebView.ToGenius3M -> navigateToGenius()
                    }
                }.collect()
            }
        }
    }

    /**
     * The layout root comes from the binding delegate rather than from the inflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

}
