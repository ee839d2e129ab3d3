/*
 * A custom view that keeps its own lifecycle so it can collect the flows of an injected
 * AddToCartViewModel. Nothing runs until setQuantity. That call sets the enabled state,
 * initializes the view model with the limits, starts the collectors once and moves the lifecycle
 * to RESUMED, and for an active button it also binds the click listeners. Clicks go to the view
 * model, and its state, quantity, icon and message flows come back to redraw the visible pieces.
 * Changed quantities and address prompts are passed on to the host's listeners.
 */
package ro.pelvibex.app.ui.addToCart.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.ViewButtonReplaceBinding
import ro.pelvibex.app.tools.showInformationSnack

/**
 * Quantity stepper of a replacement product: the replace card with the cart icon, a count button
 * or the minus/quantity/plus row. It works like AddToCartButton, without the animations.
 */
@AndroidEntryPoint
class ReplaceButton(
    context: Context,
    attrs: AttributeSet?
) : Hilt_ReplaceButton(context, attrs), LifecycleOwner {
    /** UI */
    private val binding: ViewButtonReplaceBinding

    /** Other */
    private val listener: AddToCartButtonListener

    /**
     * Keyed by view id, so setting the same view again replaces its entry, and views without an id
     * share View.NO_ID, which keeps only the last of them. Weak references let the overlapped
     * views be collected, and cleared references are skipped.
     */
    private val overlaps = mutableMapOf<Int, WeakReference<View>>()
    private var onCountChangedListener: (quantity: Int) -> Unit = {}
    private var onShowAddToCartInputListener: () -> Unit = {}
    /**
     * Guards observeViewModel so that repeated setQuantity calls do not start a second set of
     * collectors.
     */
    private var isObserving = false

    /** Lifecycle */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /** ViewModel */
    @Inject
    lateinit var viewModel: AddToCartViewModel

    init {
        inflate(context, R.layout.view_button_replace, this)
        binding = ViewButtonReplaceBinding.bind(this)
        // In the layout editor there is no Hilt host, so a no-op listener is used and the card
        // state is shown.
        listener = if (isInEditMode) object : AddToCartButtonListener {
            override fun showAddAddressDialog() {}
        }
        else context.getListener()
        if (isInEditMode) setStableState(State.CollapseCart)
    }

    /** Private API */
    @Suppress("UnstableApiUsage")
    private fun Context.getListener(): AddToCartButtonListener {
        // The host context must be a Hilt fragment wrapper whose base context implements
        // AddToCartButtonListener, as for AddToCartButton.
        val listener = (this as ViewComponentManager.FragmentContextWrapper).baseContext
        // A context of another type already fails with ClassCastException at the cast above; this
        // line covers a host that does not implement the listener.
        if (listener !is AddToCartButtonListener) throw NotImplementedError("Your activity does not implement ${AddToCartButtonListener::class.simpleName}")
        return listener
    }

    /**
     * Each handler checks isEnabled again, because listeners bound by an earlier active call stay
     * attached if a later setQuantity disables the button.
     */
    private fun bindClickListeners() {
        binding.apply {
            tvQuantity.setOnClickListener { onShowAddToCartInputListener.invoke() }
            replaceContainer.setOnClickListener { if (isEnabled) viewModel.addToCart() }
            ibCart.setOnClickListener { if (isEnabled) viewModel.addToCart() }
            ibPlusQuantity.setOnClickListener { if (isEnabled) viewModel.incrementOnClick() }
            ibMinusQuantity.setOnClickListener { if (isEnabled) viewModel.decrementOnClick() }
            btCount.setOnClickListener { if (isEnabled) viewModel.expandToCount() }
        }
    }

    /**
     * Exactly one of three layouts is visible: ExpandCount shows minus, quantity and plus,
     * CollapseCount shows the count button, and CollapseCart shows the card and the cart icon.
     */
    private fun setStableState(state: State) {
        binding.apply {
            val expanded = state == State.ExpandCount
            ibMinusQuantity.isVisible = expanded
            tvQuantity.isVisible = expanded
            ibPlusQuantity.isVisible = expanded
            btCount.isVisible = state == State.CollapseCount
            replaceContainer.isVisible = state == State.CollapseCart
            ibCart.isVisible = state == State.CollapseCart
            // The overlapped views are hidden while the stepper is expanded.
            overlaps.forEach { it.value.get()?.alpha = if (expanded) 0f else 1f }
            flContainer.alpha = if (isEnabled) 1f else .4f
        }
    }

    /**
     * Dims the plus button to show that the limit was reached; the next quantity emission restores
     * it. A null message falls back to the default warning.
     */
    private fun showMaxQuantitySnack(message: String?) {
        binding.apply {
            ibPlusQuantity.alpha = 0.4f
            root.showInformationSnack(message ?: context.getString(R.string.warning_product_max_quantity), R.color.light_red)
        }
    }

    /** Observers */
    private fun observeViewModel() {
        if (isObserving) return
        isObserving = true
        with(viewModel) {
            getShowAddAddress().onEach {
                listener.showAddAddressDialog()
            }.launchIn(lifecycleScope)

            // Each state emission is taken apart as a pair whose second part is the state to show,
            // and a null target is skipped.
            getState().flowWithLifecycle(lifecycle).onEach { (_, next) ->
                if (next == null) return@onEach
                setStableState(next)
            }.launchIn(lifecycleScope)

            getQuantity().flowWithLifecycle(lifecycle).onEach { quantity ->
                binding.tvQuantity.text = quantity.toString()
                binding.btCount.text = quantity.toString()
                binding.ibPlusQuantity.alpha = 1f
            }.launchIn(lifecycleScope)

            // Unlike the redrawing flows, this one is not tied to the lifecycle, so changes are
            // passed on even while the lifecycle is below STARTED.
            getChangedQuantity().onEach { quantity ->
                onCountChangedListener.invoke(quantity)
            }.launchIn(lifecycleScope)

            getShowMaxQuantityInfo().onEach { message ->
                showMaxQuantitySnack(message)
            }.launchIn(lifecycleScope)

            getMinusButtonIcon().flowWithLifecycle(lifecycle).onEach { resId ->
                binding.ibMinusQuantity.setImageResource(resId)
            }.launchIn(lifecycleScope)
        }
    }

    /** Public API */
    fun setOnCountChangedListener(onCountChanged: (quantity: Int) -> Unit) {
        onCountChangedListener = onCountChanged
    }

    fun setOnShowAddToCartInputListener(onShowAddToCartInput: () -> Unit) {
        onShowAddToCartInputListener = onShowAddToCartInput
    }

    fun setOverlaps(vararg views: View) {
        views.forEach { view ->
            overlaps[view.id] = WeakReference(view)
        }
    }

    fun setQuantity(
        quantity: Int,
        maxAvailableQuantity: Int? = null,
        maxAllowedQuantity: Int? = null,
        isActive: Boolean = true,
    ) {
        // Set first because setStableState and every click handler read isEnabled.
        isEnabled = isActive
        viewModel.initialize(quantity, maxAvailableQuantity, maxAllowedQuantity)
        observeViewModel()
        // The flows are collected only from STARTED on, so the registry is moved to RESUMED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // An inactive button keeps its collectors but gets no new click listeners.
        if (!isActive) return
        bindClickListeners()
    }
}
