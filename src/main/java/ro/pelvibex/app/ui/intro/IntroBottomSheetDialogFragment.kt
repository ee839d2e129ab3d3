/*
 * Shows the intro screen as Compose content inside a bottom sheet dialog that opens expanded at
 * nearly full screen height. The view model's navigator flow drives the fragment. Deep link events
 * go to the host activity, and dismiss events close the sheet. Events are collected only while the
 * view is resumed. Sheet sizing is applied from the dialog's show listener rather than during view
 * creation.
 */
package ro.pelvibex.app.ui.intro

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentComposeBinding
import ro.pelvibex.app.structure.HandleDeepLinkListener
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class IntroBottomSheetDialogFragment: Hilt_IntroBottomSheetDialogFragment() {

    private val binding: FragmentComposeBinding by viewBindings()

    private val viewModel: IntroViewModel by viewModels()

    private var handleDeepLinkListener: HandleDeepLinkListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a MainActivity host is cast to the listener; any other host leaves it null, so deep
        // link events are then silently dropped.
        if (context is MainActivity) {
            handleDeepLinkListener = context as HandleDeepLinkListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        // Sizing is deferred to the show callback so the sheet view is looked up and resized on
        // the dialog once it is shown.
        dialog?.setOnShowListener { configureBottomSheet(it) }

        return binding.root.apply {
            setContent {
                IntroScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view lifecycle reaches RESUMED and is cancelled when
            // it falls below, so navigation events are not handled while paused.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Register Fragment commands
                launch {
                    viewModel.navigator.collect {
                        when(it) {
                            is NavIntro.ToDeeplink -> {
                                handleDeepLinkListener?.handleDeepLinking(it.url)
                            }
                            is NavIntro.ToDismiss -> {
                                dismiss()
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun configureBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet: View = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
        val params = bottomSheet.layoutParams
        // The sheet gets 92% of the screen height, e.g. a 2000 px tall display gives 1840 px.
        params.height = (resources.displayMetrics.heightPixels * 0.92).toInt()
        bottomSheet.layoutParams = params
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at a
            // collapsed peek height.
            skipCollapsed = true
        }
    }
}
