/*
 * Hosts a WebView that loads a connect URL supplied by the view model, then watches the page's
 * navigations for a redirect whose path equals REDIRECT_URI_PATH. When that redirect is seen, or
 * the view model emits a navigation action, it posts a fragment result under RESULT and pops the
 * back stack. A success result is an empty bundle, and an error result carries the message under
 * RESULT_ERROR. The view model observes the fragment lifecycle from onCreate and gets the
 * navigation args in onViewCreated, before its LiveData is observed.
 */
package ro.pelvibex.app.ui.meal.edenred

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
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentAddEdenredBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class AddEdenredFragment : Hilt_AddEdenredFragment(), AppLifecycleHandler {

    companion object {
        const val REDIRECT_URI_PATH = "/account/meal-tickets"
        const val REDIRECT_URI_LABEL = "redirect_uri"
        const val RESULT = "ro.pelvibex.app.ui.meal.edenred.AddEdenredFragment"
        /**
         * The key is RESULT plus ".error"; its presence in the result bundle is the only thing
         * that separates failure from success.
         */
        const val RESULT_ERROR = "${RESULT}.error"
    }

    private val args: AddEdenredFragmentArgs by navArgs()
    private val binding: FragmentAddEdenredBinding by viewBindings()
    private val viewModel: AddEdenredViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, in onCreate, puts the observer in place before onViewCreated hands the
        // view model its args.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.handleArgs(args)
        observeViewModel()
        bindCloseButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception during WebView teardown is only printed, so it never propagates out of
        // onDestroy.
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
        binding.wvContent.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.wvContent.resumeTimers()
    }

    private fun observeViewModel() {
        viewModel.navigator.observe(viewLifecycleOwner) { action ->
            when (action) {
                is NavAddEdenred.ToPreviousWithError -> {
                    // A null message from the view model falls back to the generic localized error
                    // string.
                    val message = action.message
                        ?: getString(R.string.label_something_went_wrong_try_again_later)

                    returnWithError(message)
                    // The result is set before popping, so the previous destination can read it
                    // once it resumes.
                    findNavController().popBackStack()
                }

                is NavAddEdenred.ToPreviousWithSuccess -> {
                    returnWithSuccess()
                    findNavController().popBackStack()
                }

                else -> {}
            }
        }

        viewModel.connectUrl.observe(viewLifecycleOwner) { url ->
            loadConnectUrl(url)
        }
    }

    private fun bindCloseButton() {
        binding.ibClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun returnWithError(errorMessage: String) {
        setFragmentResult(RESULT, bundleOf(RESULT_ERROR to errorMessage))
    }

    private fun returnWithSuccess() {
        setFragmentResult(RESULT, bundleOf())
    }

    private fun loadConnectUrl(url: String) {
        // Tints the progress drawable red with SRC_IN blending.
        binding.pbProgress.progressDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.RED,
                BlendModeCompat.SRC_IN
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

        if (Build.VERSION.SDK_INT >= 26) {
            binding.wvContent.setRendererPriorityPolicy(
                WebView.RENDERER_PRIORITY_BOUND,
                true
            )
        }

        binding.wvContent.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // For example, progress 40 shows the bar at 40, and a later 100 hides it; values
                // outside 0..100 change nothing.
                if (progress in 0..99) {
                    binding.pbProgress.visibility = View.VISIBLE
                    binding.pbProgress.setProgress(progress, true)
                }

                if (progress == 100) {
                    binding.pbProgress.visibility = View.GONE
                }
            }
        }

        // Watches for the redirect back to the meal tickets page and reports the result once
        binding.wvContent.webViewClient = object : WebViewClient() {
            // Guards so that the result and popBackStack happen only once, even if both overloads
            // or later loads report the same redirect.
            var wasRedirectCaught = false

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request yields the text "null", which is not blank but never has the
                // redirect path.
                shouldOverrideUrlLoading(request?.url.toString())
                // The default WebViewClient returns false, so the WebView still loads every URL
                // itself; this override only inspects navigations.
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Older callback that passes the URL as a plain string; it follows the same check as
            // the request-based overload.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                shouldOverrideUrlLoading(url.toString())
                return super.shouldOverrideUrlLoading(view, url)
            }

            fun shouldOverrideUrlLoading(url: String) {
                if (wasRedirectCaught) return
                if (url.isBlank()) return

                val uri = Uri.parse(url)

                // Only the path is compared, so host and query are ignored:
                // ".../account/meal-tickets?error=denied" reports the error "denied", and the same
                // path without "error" reports success.
                if (uri.path == REDIRECT_URI_PATH) {
                    wasRedirectCaught = true
                    val errorMessage = uri.getQueryParameter("error")
                    if (errorMessage != null) {
                        returnWithError(errorMessage)
                    } else {
                        returnWithSuccess()
                    }

                    findNavController().popBackStack()
                }
            }
        }

        // Loading happens last, so the settings and both clients are in place before the first
        // navigation.
        binding.wvContent.loadUrl(url)
    }
}
