/*
 * Shows an app update prompt whose controls change with the view model's state: optional updates
 * show update, later and close, while mandatory ones show only the relabelled update button.
 * Clicks on close or later go to the view model, which replies on its navigator stream with either
 * a home-screen request, passed to the host listener, or a back-stack pop. The update button opens
 * the store app link, falling back to the web link. The host must implement FragmentListener by
 * onAttach for home navigation to reach it.
 */
package ro.pelvibex.app.ui.update

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentUpdateAppBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class UpdateFragment : Hilt_UpdateFragment(), AppLifecycleHandler {

    /**
     * Implemented by the host context; picked up in onAttach.
     */
    interface FragmentListener {
        fun goToHomeScreen()
    }

    private val binding by viewBindings<FragmentUpdateAppBinding>()
    private val viewModel by viewModels<UpdateViewModel>()

    // ----------------------- Init -----------------------

    companion object {
        fun newInstance() = UpdateFragment()
    }

    /**
     * Stays null when the host context does not implement FragmentListener, so a ToHomepageScreen
     * event then does nothing.
     */
    private var listener: FragmentListener? = null

    // ----------------------- View Model -----------------------

    private fun observeViewModel() {
        with(viewModel) {
            // Both observers are tied to viewLifecycleOwner, so they follow the view's lifecycle
            // and are registered again each time onViewCreated runs.
            state.observe(viewLifecycleOwner) {
                when (it) {
                    StateUpdate.UpdateAvailable ->
                        showUpdateAvailable()
                    StateUpdate.UpdateMandatory ->
                        showUpdateMandatory()
                }

            }
            navigator.observe(viewLifecycleOwner) {
                when(it) {
                    NavUpdate.ToHomepageScreen ->
                        listener?.goToHomeScreen()
                    NavUpdate.ToPreviousScreen ->
                        findNavController().popBackStack()
                }
            }
        }
    }

    // ----------------------- UI listeners -----------------------

    /**
     * Binds the button listeners.
     */
    private fun bindListeners() {
        binding.ivClose.setOnClickListener(::onCloseClicked)
        binding.btLater.setOnClickListener(::onLaterClicked)
        binding.btForceUpdate.setOnClickListener(::onForceUpdateClicked)
    }

    /**
     * Close and Later have the same effect; the view model picks the destination and reports it
     * through navigator.
     */
    private fun onCloseClicked(view: View) {
        viewModel.navigateToNextScreen()
    }

    private fun onLaterClicked(view: View) {
        viewModel.navigateToNextScreen()
    }

    /**
     * User wants to update the application, they will be taken to Google Play.
     */
    private fun onForceUpdateClicked(view: View) {
        // The app link is tried first; only when no installed activity can handle it does
        // ActivityNotFoundException lead to the web link.
        try {
            val uri = Uri.parse(getString(R.string.google_play_app_link))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            val uri = Uri.parse(getString(R.string.google_play_web_link))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Makes all three controls visible but leaves the update button's text as it already is.
     */
    private fun showUpdateAvailable() = with(binding) {
        btForceUpdate.visibility = View.VISIBLE
        btLater.visibility = View.VISIBLE
        ivClose.visibility = View.VISIBLE
    }

    private fun showUpdateMandatory() = with (binding) {
        // Hides both ways of dismissing the prompt, so updating is the only action left, and swaps
        // in the mandatory label.
        ivClose.visibility = View.GONE
        btForceUpdate.visibility = View.VISIBLE
        btLater.visibility = View.GONE
        btForceUpdate.text = getString(R.string.label_update_mandatory)
    }

    // ----------------------- Android LifeCycle -----------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView so that viewLifecycleOwner is available to the
        // observers and the bound views already exist.
        bindListeners()
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentListener) {
            listener = context
        }
    }

    // ----------------------- onBackPressed -----------------------

    override fun onBackPressed(): Boolean = when {
        // For a mandatory update, back finishes the whole activity and returns true as handled, so
        // the prompt cannot be skipped. Any other state, including no value yet, goes to the
        // inherited handler.
        viewModel.state.value == StateUpdate.UpdateMandatory -> {
            activity?.finish()
            true
        }
        else -> super.onBackPressed()
    }
}
