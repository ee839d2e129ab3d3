/*
 * Turns each UIEvent into a reaction on a fragment. Loading shows a loading dialog, and every
 * other event first dismisses that dialog. It then navigates to an error destination, opens a
 * discard dialog, shows a snackbar, or does nothing more. The dialog is built once at construction
 * and released when the fragment's view lifecycle is destroyed. Construction therefore needs the
 * view to exist, because viewLifecycleOwner throws without one.
 */
package ro.pelvibex.app.tools.uievents

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController
import ro.pelvibex.app.R
import ro.pelvibex.app.tools.discardDialog
import ro.pelvibex.app.tools.showInformationSnack

/**
 *
 * The UIEventObserver
 *
 * Method onChanged must handle the following events:
 *
 * @see UIEvent.Loading
 *
 * Remember to return UIEvent.Success in the response
 * @see UIEvent.LocalError
 * @see UIEvent.ServerError
 * @see UIEvent.InternalServerError
 *
 * @param fragment where the livedata should be observed
 */

open class UIEventObserver(val fragment: Fragment) : Observer<UIEvent> {

    /**
     * This is null when the fragment had no context at construction, and again after the view is
     * destroyed. Every use is null-safe, so in those cases the dialog is simply skipped.
     */
    private var loadingDialog: AlertDialog? = createLoadingDialog()

    private fun createLoadingDialog(): AlertDialog? {
        val context = fragment.context ?: return null
        return AlertDialog.Builder(context).apply {
            setView(R.layout.dialog_loading)
            // Back presses and outside taps cannot close the dialog. Only hideLoading or the
            // destroy hook removes it.
            setCancelable(false)
        }.create().apply {
            // The window background is transparent, so only the layout's own content is drawn,
            // without the default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onChanged(uiEvent: UIEvent) {
        when (uiEvent) {

            is UIEvent.Loading -> {
                loadingDialog?.show()
            }

            is UIEvent.NoInternetConnection -> {
                hideLoading()
                fragment.findNavController().navigate(R.id.noInternetFragment)
            }

            is UIEvent.MaintenanceServer -> {
                hideLoading()
                fragment.findNavController().navigate(R.id.maintenanceFragment)
            }

            is UIEvent.LocalError -> {
                hideLoading()
                fragment.context?.discardDialog(message = fragment.getString(uiEvent.stringId))
            }

            is UIEvent.SingleError -> {
                hideLoading()
                fragment.view?.showInformationSnack(uiEvent.message, R.color.light_red)
            }

            is UIEvent.InternalServerError -> {
                hideLoading()
                fragment.findNavController().navigate(R.id.errorFragment)
            }

            is UIEvent.ServerError -> {
                hideLoading()
                fragment.context?.discardDialog(message = uiEvent.message)
            }

            is UIEvent.ViolationError -> {
                hideLoading()
                // An empty violation list ends handling once the dialog is hidden. Otherwise only
                // the first violation's message is shown.
                val violation = uiEvent.violations.firstOrNull() ?: return
                fragment.view?.showInformationSnack(violation.message)
            }

            is UIEvent.NotFoundError -> {
                hideLoading()
                fragment.findNavController().navigate(R.id.notFoundFragment)
            }

            is UIEvent.SessionExpired -> {
                hideLoading()
                fragment.findNavController().navigate(R.id.sessionExpiredFragment)
            }

            else -> {
                // Every Error subtype is matched above, so only Success reaches this branch. It
                // just dismisses the loading dialog.
                hideLoading()
            }
        }
    }

    /**
     * This is public so that subclasses, such as the one built by observeUIEvents, can dismiss the
     * dialog when they consume an event themselves.
     */
    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    init {
        // The hook is bound to the view lifecycle, not the fragment's, so the dialog is cancelled
        // whenever the view is destroyed, even if the fragment remains.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun clearData() {
                loadingDialog?.cancel()
                loadingDialog = null
            }
        })
    }
}
