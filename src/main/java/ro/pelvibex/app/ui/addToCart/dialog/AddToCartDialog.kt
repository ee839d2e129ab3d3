/*
 * Shows a bottom-sheet dialog where the user edits the cart quantity of one product and submits it
 * to the view model. Product data comes from the fragment arguments and is handed to the view
 * model in onCreate, before any view exists. Each text edit is forwarded to updateTextQuantity,
 * and submitting through the Done key or the validate button sends the parsed number to
 * updateProductToCart. The view model answers through UI events and LiveData: success dismisses
 * the dialog, errors fill tvError, corrections rewrite the field, and the price and validate
 * button are updated in place.
 */
package ro.pelvibex.app.ui.addToCart.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.DialogAddToCartBinding
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.tools.initKeyboardListener
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class AddToCartDialog : Hilt_AddToCartDialog() {

  private val binding: DialogAddToCartBinding by viewBindings()

  private val viewModel: AddToCartViewModel by viewModels()

  /**
   * Throws IllegalArgumentException when the dialog was created without arguments; onCreate reads
   * this first, so that failure happens at creation.
   */
  private val args: AddToCartArgs by lazy {
    requireNotNull(arguments) { "Arguments of ${AddToCartDialog::class.java.simpleName} is null" }
      .run { AddToCartArgs.getDataFromBundle(this) }
  }

  @Inject
  lateinit var analytics: AnalyticsService

  private fun hideKeyboard() {
    ViewCompat.getWindowInsetsController(requireView())
      ?.hide(WindowInsetsCompat.Type.ime())
  }

  private fun observeViewModel() {
    // The handler returns whether an error message was shown for the event
    viewModel.uiEvents.observeUIEvents(this) { event ->
      when (event) {
        is UIEvent.Success -> {
          binding.tvError.text = null
          dismiss()
          false
        }
        is UIEvent.Error -> {
          // A ViolationError with an empty list falls through to the generic message, as does any
          // other Error subtype.
          if (event is UIEvent.ViolationError && event.violations.isNotEmpty()) {
            binding.tvError.text = event.violations[0].message
          } else if (event is UIEvent.ServerError) {
            binding.tvError.text = event.message
          } else {
            binding.tvError.text = getString(R.string.label_something_went_wrong_try_again)
          }
          true
        }
        else -> false
      }
    }

    viewModel.cartItemRemoved.observe(viewLifecycleOwner) {
      binding.root.showInformationSnack(getString(R.string.info_cart_item_removed))
    }

    // Setting the text fires the TextWatcher again, so the corrected value also goes back to
    // updateTextQuantity. Selecting at the length puts the cursor at the end, e.g. "12" gives
    // selection 2.
    viewModel.quantityCorrection.observe(viewLifecycleOwner) {
      it.toString().let {
        binding.etQuantity.setText(it)
        binding.etQuantity.setSelection(it.length)
      }
    }

    // A disabled button is dimmed to 60% opacity rather than hidden.
    viewModel.enableValidate.observe(viewLifecycleOwner) {
      if (it) {
        binding.ibValidate.isEnabled = true
        binding.ibValidate.alpha = 1F
      } else {
        binding.ibValidate.isEnabled = false
        binding.ibValidate.alpha = 0.6F
      }
    }

    // Replaces the price drawn from the arguments in bindProduct and turns it red for the rest of
    // the dialog's life.
    viewModel.geniusPrice.observe(viewLifecycleOwner) {
      binding.tvPrice.showPrice(it, args.productCurrency)
      binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.light_red))
    }
  }

  /**
   * Assumes the dialog is a BottomSheetDialog and has a design_bottom_sheet view; the cast or the
   * !! throws otherwise.
   */
  private fun expandBottomSheet(di: DialogInterface) {
    val d = di as BottomSheetDialog
    val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
    val behavior = BottomSheetBehavior.from(bottomSheet!!)

    behavior.state = STATE_EXPANDED
  }

  private fun setupListeners() {
    binding.ibClose.setOnClickListener {
      onCloseClicked()
    }

    // Every edit clears the previous error before forwarding, so a stale message never stays next
    // to new input.
    binding.etQuantity.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        binding.tvError.text = null
        viewModel.updateTextQuantity(s.toString())
      }

      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
    binding.etQuantity.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        submitQuantity()
      }
      // DONE is consumed so the editor does not hide the keyboard, which would dismiss the dialog;
      // other actions keep their default handling.
      actionId == EditorInfo.IME_ACTION_DONE
    }

    binding.ibValidate.setOnClickListener { onValidateClicked() }
  }

  private fun onCloseClicked() {
    hideKeyboard()
    dismiss()
  }

  private fun onValidateClicked() {
    submitQuantity()
  }

  private fun bindProduct() {
    // Together with the soft input mode set in onStart, this focus makes the keyboard open on the
    // quantity field.
    binding.etQuantity.requestFocus()

    Glide.with(this)
      .load(args.productImage)
      .fitCenter()
      .placeholder(R.drawable.ic_data_not_found)
      .error(R.drawable.ic_data_not_found)
      .apply(RequestOptions().transform(RoundedCorners(requireContext().dpToPx(8).toInt())))
      .into(binding.ivImage)

    binding.tvTitle.text = args.productName
    binding.tvPrice.showPrice(args.productPrice, args.productCurrency)

    // Runs before setupListeners, so this initial text does not reach the TextWatcher or the view
    // model.
    args.productQuantity.toString().let {
      binding.etQuantity.setText(it)
      binding.etQuantity.setSelection(it.length)
    }
  }

  private fun submitQuantity() {
    // Empty, non-numeric or out-of-range text gives null and nothing is sent; "12" becomes
    // updateProductToCart(12, true).
    binding.etQuantity.text.toString().toIntOrNull()?.let {
      viewModel.updateProductToCart(it, true)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.saveArgs(args)
    setStyle(STYLE_NORMAL, R.style.InputSheetDialog)
    lifecycle.addObserver(viewModel)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The show listener expands the sheet once it is displayed, since the dialog already exists
    // when the view is inflated.
    dialog?.setOnShowListener { dialog -> expandBottomSheet(dialog) }
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    analytics.logEvent(ScreenViewEvent.AddToCartInput)
  }

  override fun onStart() {
    super.onStart()
    // ADJUST_RESIZE shrinks the window above the keyboard, and ALWAYS_VISIBLE asks for the
    // keyboard whenever the dialog gains focus.
    dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_STATE_ALWAYS_VISIBLE)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Binding comes before setupListeners so the initial quantity is not reported as a user edit;
    // observers are attached before listeners so early events are handled.
    bindProduct()

    observeViewModel()
    setupListeners()

    // Once the keyboard has been shown, hiding it dismisses the dialog
    var isShown = false
    // The flag ignores hidden reports that arrive before the keyboard first appears, so the dialog
    // is not closed while it is still opening.
    initKeyboardListener(binding.root) { isVisible ->
      when {
        isVisible -> isShown = true
        isShown -> dismiss()
      }
    }
  }
}
