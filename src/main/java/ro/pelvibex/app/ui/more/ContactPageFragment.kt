/*
 * Shows a contact screen whose layout binding supplies the view returned by onCreateView. After
 * creation, onViewCreated attaches a scroll listener that toggles the toolbar divider, then click
 * listeners for back, email and a messenger link. Email goes through a chooser for an
 * ACTION_SENDTO intent built from string resources, while the messenger tap opens a fixed link
 * with ACTION_VIEW.
 */
package ro.pelvibex.app.ui.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentContactBinding
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class ContactPageFragment : Hilt_ContactPageFragment() {

    /**
     * Read first in onCreateView, whose returned root becomes this fragment's view.
     */
    private val binding by viewBindings<FragmentContactBinding>()

    private fun sendEmail(){
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO picks its handlers by this data URI, and the address also goes in
            // EXTRA_EMAIL as an array.
            data = Uri.parse(getString(R.string.send_email_uri_link))
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.label_contact_email)))
        }

        startActivity(Intent.createChooser(intent, getString(R.string.label_email_via)))
    }

    private fun setupClickListeners() {
        binding.run {
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }

            vBackgroundEmail.setOnClickListener {
                sendEmail()
            }

            vBackgroundMessenger.setOnClickListener {
                val myURI = "http://m.me/ExampleStorePage"
                // Unlike email, no chooser is used here, so the system's default handler for the
                // link opens it.
                Intent(Intent.ACTION_VIEW, Uri.parse(myURI)).apply {
                    startActivity(this)
                }
            }
        }
    }

    // Shows the toolbar divider only while the content is scrolled
    private fun setupScrollListener() = binding.run {
        svContent.addOnScrolledListener { scrolled ->
            vToolbarBottom.isInvisible = !scrolled
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListener()
        setupClickListeners()
    }

}
