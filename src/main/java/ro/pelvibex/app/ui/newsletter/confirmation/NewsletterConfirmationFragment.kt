/*
 * Shows the newsletter confirmation screen, with its title and subtitle taken from the view
 * model's newsletter info. Built-in strings are used when that info is missing. The close icon and
 * the back button both pop this screen off the navigation back stack. Observing and click binding
 * start in onViewCreated, after the binding's root has been returned as the view.
 */
package ro.pelvibex.app.ui.newsletter.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentNewsletterSubscribeBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class NewsletterConfirmationFragment : Hilt_NewsletterConfirmationFragment() {
    private val binding by viewBindings<FragmentNewsletterSubscribeBinding>()
    private val viewModel: NewsletterConfirmationViewModel by viewModels()

    private fun observeNewsletterInfo() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed. Each
        // text falls back on its own, so a store with a null subtitle still gets the default
        // subtitle.
        viewModel.newsletterInfo.observe(viewLifecycleOwner) { store ->
            binding.tvImage.text =
                store?.subscribedConfirmationTitle ?: getString(R.string.label_newsletter_subscribe_title)
            binding.tvDetailsDisplay.text =
                store?.subscribedConfirmationSubtitle ?: getString(R.string.label_newsletter_subscribe_subtitle)
        }
    }

    /**
     * Close and back do the same thing, so either one leaves the screen.
     */
    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.btBack.setOnClickListener(::onBackClick)
    }

    private fun onCloseClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * This runs after onCreateView, so viewLifecycleOwner and the binding's views are ready for
     * observing and for the listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNewsletterInfo()
        bindClickListeners()
    }
}
