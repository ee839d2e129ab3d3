/*
 * A compound button that shows one of three layouts (a cart icon, a count button, or an expanded
 * minus/quantity/plus row) and animates between them. It acts as its own lifecycle owner:
 * setQuantity initializes the injected view model, starts observing its flows once, moves the
 * lifecycle to RESUMED, and binds click handlers only when the button is active. Click handlers
 * forward to the view model, whose state flow emits (previous, next) pairs that applyTransition
 * turns into slides and fades. Views registered through setOverlaps fade opposite to the minus
 * button, so they disappear while the row expands and return when it collapses.
 */
package ro.pelvibex.app.ui.addToCart.button

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.isGone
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
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.ViewButtonAddToCartBinding
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.tools.showInformationSnack

/**
 * The registry starts uninitialized, so collectors launched in lifecycleScope and gated by
 * flowWithLifecycle deliver nothing until setQuantity sends ON_RESUME.
 */
@AndroidEntryPoint
class AddToCartButton(
    context: Context,
    attrs: AttributeSet?
) : Hilt_AddToCartButton(context, attrs), LifecycleOwner {
    /** UI */
    private val binding: ViewButtonAddToCartBinding

    /** Other */
    private val listener: AddToCartButtonListener

    /** Animation */
    private val overlaps = mutableMapOf<Int, WeakReference<View>>()
    /**
     * All four callbacks default to empty lambdas, so they can be invoked before any setter has
     * been called.
     */
    private var onExpandListener: () -> Unit = {}
    private var onCollapseListener: () -> Unit = {}
    private var onCountChangedListener: (quantity: Int) -> Unit = {}
    private var onShowAddToCartInputListener: () -> Unit = {}
    /**
     * Set on the first observeViewModel call, so later setQuantity calls do not launch a second
     * set of collectors.
     */
    private var isObserving = false

    /** Lifecycle */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /** ViewModel */
    @Inject
    lateinit var viewModel: AddToCartViewModel

    /**
     * In layout preview (edit mode) the view model is never used: a no-op listener is chosen and
     * the preview state is drawn directly.
     */
    init {
        inflate(context, R.layout.view_button_add_to_cart, this)
        binding = ViewButtonAddToCartBinding.bind(this)
        listener = if (isInEditMode) object : AddToCartButtonListener {
            override fun showAddAddressDialog() {}
        }
        else context.getListener()

        // Attributes are read by index: index 0 is the boolean popup flag and index 1 is the
        // integer preview value, each with a default when absent.
        val array = context.theme
            .obtainStyledAttributes(attrs, R.styleable.AddToCartSmallButton, 0, 0)

        val showQuantityVariantsPopup = array.getBoolean(0, false)
        val preview = array.getInteger(1, 0)
        // Preview 1 maps to ExpandCount, 3 to CollapseCount, and anything else, including the
        // default 0, to CollapseCart; a null previous state makes applyTransition snap without
        // animating.
        if (isInEditMode) applyTransition(
            null,
            when (preview) {
                1 -> State.ExpandCount
                3 -> State.CollapseCount
                else -> State.CollapseCart
            }
        )
        else viewModel.saveArguments(showQuantityVariantsPopup, preview)
        // Recycled only after both values have been read.
        array.recycle()
    }

    /** Private API */
    @Suppress("UnstableApiUsage")
    private fun Context.getListener(): AddToCartButtonListener {
        // The context must be a Hilt fragment context wrapper, otherwise the cast throws
        // ClassCastException; its base context must also implement the listener, otherwise
        // NotImplementedError is thrown.
        val listener = (this as ViewComponentManager.FragmentContextWrapper).baseContext
        if (listener !is AddToCartButtonListener) throw NotImplementedError("Your activity does not implement ${AddToCartButtonListener::class.simpleName}")
        return listener
    }

    /**
     * Called only from setQuantity, and only when it is called with isActive true.
     */
    private fun bindClickListeners() {
        binding.apply {
            tvQuantity.setOnClickListener { onQuantityClick() }
            ibCart.setOnClickListener { onCartClick() }
            ibPlusQuantity.setOnClickListener { onIncrementClick() }
            ibMinusQuantity.setOnClickListener { onDecrementClick() }
            btCount.setOnClickListener { onCountClick() }
        }
    }

    /**
     * Unlike the other handlers, this one does not check isEnabled.
     */
    private fun onQuantityClick() {
        onShowAddToCartInputListener.invoke()
    }

    private fun onCartClick() {
        if (!isEnabled) return
        viewModel.addToCart()
    }

    private fun onIncrementClick() {
        if (!isEnabled) return
        viewModel.incrementOnClick()
    }

    private fun onDecrementClick() {
        if (!isEnabled) return
        viewModel.decrementOnClick()
    }

    private fun onCountClick() {
        if (!isEnabled) return
        viewModel.expandToCount()
    }

    /**
     * Dims the cart and plus buttons to 0.4; the next quantity emission restores them to 1. A null
     * message falls back to the default max-quantity warning.
     */
    private fun showMaxQuantitySnack(message: String?) {
        binding.apply {
            ibCart.alpha = 0.4f
            ibPlusQuantity.alpha = 0.4f
            root.showInformationSnack(message ?: context.getString(R.string.warning_product_max_quantity), R.color.light_red)
        }
    }

    /** Transform methods */
    private fun setCartState() {
        binding.apply {
            ibMinusQuantity.isGone = true
            tvQuantity.isGone = true
            ibPlusQuantity.isGone = true
            btCount.isGone = true
            ibCart.isVisible = true
        }
        // In the collapsed layouts nothing covers the overlap views, so they are made fully
        // opaque.
        overlaps.forEach { it.value.get()?.alpha = 1f }
    }

    private fun setCountState() {
        binding.apply {
            ibMinusQuantity.isGone = true
            tvQuantity.isGone = true
            ibPlusQuantity.isGone = true
            ibCart.isGone = true
            btCount.isVisible = true
        }
        overlaps.forEach { it.value.get()?.alpha = 1f }
    }

    /**
     * Minus slides back to translation 0 over 400 ms, quantity over 300 ms, and plus fades in over
     * 300 ms; onExpandListener fires as soon as the animations start, not when they finish.
     */
    private fun expandTransition() {
        binding.apply {
            ibMinusQuantity.apply {
                isVisible = true
                animate()
                    .translationX(0f)
                    .setDuration(200 * 2)
                    .setUpdateListener { onExpandMinusUpdate(it) }
                    .start()
            }
            tvQuantity.apply {
                isVisible = true
                animate()
                    .translationX(0f)
                    .setDuration(150 * 2)
                    .setUpdateListener { onExpandQuantityUpdate(it) }
                    .start()
            }
            ibPlusQuantity.fadeIn()
        }
        onExpandListener.invoke()
    }

    /**
     * The overlaps and the minus button cross-fade: at a fraction of 0.25 the overlaps are at 0.75
     * alpha and minus is at 0.25.
     */
    private fun onExpandMinusUpdate(animator: ValueAnimator) {
        overlaps.apply {
            forEach { it.value.get()?.alpha = (1 - animator.animatedFraction) }
        }
        binding.ibMinusQuantity.alpha = (animator.animatedFraction)
    }

    private fun onExpandQuantityUpdate(animator: ValueAnimator) {
        binding.tvQuantity.alpha = animator.animatedFraction
    }

    /**
     * With a null previous state, the button jumps straight to the target layout. Otherwise it
     * first settles into the previous layout (when it differs) so the animation starts from known
     * positions. For example, CollapseCart to ExpandCount fades out the cart and then expands the
     * row.
     */
    private fun applyTransition(prevState: State?, nextState: State) {
        if (prevState == null) {
            setStableState(nextState)
            return
        }
        if (prevState != nextState) setStableState(prevState)
        if (nextState == State.ExpandCount) {
            if (prevState == State.CollapseCart) binding.ibCart.fadeOut()
            if (prevState == State.CollapseCount) binding.btCount.fadeOut()
            when {
                // Animations are skipped in the preview, so visibility is set directly.
                isInEditMode -> {
                    binding.apply {
                        ibCart.isGone = true
                        btCount.isGone = true
                        ibMinusQuantity.isVisible = true
                        tvQuantity.isVisible = true
                        ibPlusQuantity.isVisible = true
                    }
                }
                else -> {
                    expandTransition()
                }
            }
        } else if (nextState == State.CollapseCount) {
            // Both collapse targets run the same slide-out; they differ only in which single
            // control fades in and which is hidden.
            collapseTransition()
            binding.apply {
                ibCart.isGone = true
                btCount.fadeIn()
            }
        } else if (nextState == State.CollapseCart) {
            collapseTransition()
            binding.apply {
                btCount.isGone = true
                ibCart.fadeIn()
            }
        }
    }

    private fun setExpandedState() {
        binding.apply {
            ibCart.isGone = true
            btCount.isGone = true
            ibMinusQuantity.apply {
                translationX = 0f
                isVisible = true
            }
            tvQuantity.apply {
                translationX = 0f
                isVisible = true
            }
            ibPlusQuantity.isVisible = true
        }
    }

    /**
     * The view is made visible before the 300 ms linear fade from 0 to 1 starts, so the fade is
     * what the user sees.
     */
    private fun View.fadeIn() {
        isVisible = true
        val animation = AlphaAnimation(0f, 1f)
        animation.interpolator = LinearInterpolator()
        animation.duration = 150 * 2L
        startAnimation(animation)
    }

    /**
     * Visibility is set to gone before the 200 ms fade-out is started.
     */
    private fun View.fadeOut() {
        isGone = true
        val animation = AlphaAnimation(1f, 0f)
        animation.interpolator = LinearInterpolator()
        animation.duration = 100 * 2L
        startAnimation(animation)
    }

    /**
     * Minus slides 94 dp and quantity slides 53 dp to the right over 400 ms and 300 ms while
     * fading out; plus fades out at once.
     */
    private fun collapseTransition() {
        binding.apply {
            ibMinusQuantity.animate()
                .translationX(context.dpToPx(94))
                .setDuration(200 * 2)
                .setUpdateListener { onCollapseMinusUpdate(it) }
                .start()
            tvQuantity.animate()
                .translationX(context.dpToPx(53))
                .setDuration(150 * 2)
                .setUpdateListener { onCollapseQuantityUpdate(it) }
                .start()
            ibPlusQuantity.fadeOut()
        }
        onCollapseListener.invoke()
    }

    /**
     * The mirror of the expand cross-fade: the overlaps go from 0 to 1 while minus goes from 1 to
     * 0.
     */
    private fun onCollapseMinusUpdate(animator: ValueAnimator) {
        overlaps.forEach { overlap ->
            overlap.value.get()?.alpha = animator.animatedFraction
        }
        binding.ibMinusQuantity.alpha = (1 - animator.animatedFraction)
    }

    private fun onCollapseQuantityUpdate(animator: ValueAnimator) {
        binding.tvQuantity.alpha = (1 - animator.animatedFraction)
    }

    private fun setStableState(state: State) {
        when (state) {
            State.CollapseCart -> setCartState()
            State.ExpandCount -> setExpandedState()
            State.CollapseCount -> setCountState()
        }
        // A disabled button dims the whole container to 0.4; this line does not raise it back when
        // the button is enabled.
        if (!isEnabled) binding.flContainer.alpha = .4f
    }

    /** Observers */
    private fun observeViewModel() {
        if (isObserving) return
        isObserving = true
        with(viewModel) {
            // Not gated by the lifecycle, unlike the state, quantity and icon collectors.
            getShowAddAddress().distinctUntilChanged().onEach {
                listener.showAddAddressDialog()
            }.launchIn(lifecycleScope)

            // Each emission carries the previous and next state; a null next state is ignored.
            getState().flowWithLifecycle(lifecycle).onEach { (prev, next) ->
                if (next == null) return@onEach
                applyTransition(prev, next)
            }.launchIn(lifecycleScope)

            // Both quantity labels are kept in sync, and the dimming from showMaxQuantitySnack is
            // cleared.
            getQuantity().flowWithLifecycle(lifecycle).onEach { quantity ->
                binding.apply {
                    tvQuantity.text = quantity.toString()
                    btCount.text = quantity.toString()
                    ibCart.alpha = 1f
                    ibPlusQuantity.alpha = 1f
                }
            }.launchIn(lifecycleScope)
            // Null quantities are dropped before they reach the external count callback.
            getChangedQuantity().onEach { quantity ->
                if (quantity == null) return@onEach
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
    fun isLocked(isLocked: Boolean) {
        viewModel.setLocked(isLocked)
    }

    fun setAnalyticsName(name: String?) {
        viewModel.setAnalyticsName(name)
    }

    fun setOnCollapseListener(onCollapse: () -> Unit) {
        onCollapseListener = onCollapse
    }

    fun setOnExpandListener(onExpand: () -> Unit) {
        onExpandListener = onExpand
    }

    fun setOnCountChangedListener(onCountChanged: (quantity: Int) -> Unit) {
        onCountChangedListener = onCountChanged
    }

    fun setOnShowAddToCartInputListener(onShowAddToCartInput: () -> Unit) {
        onShowAddToCartInputListener = onShowAddToCartInput
    }

    /**
     * Keyed by view id, so a second view with the same id replaces the first. Weak references do
     * not keep the views alive, and views that have been cleared are skipped by the null-safe
     * calls.
     */
    fun setOverlaps(views: Array<View>) {
        views.forEach { view ->
            overlaps[view.id] = WeakReference(view)
        }
    }

    fun setQuantity(
        quantity: Int,
        canAddMultiple: Boolean = false,
        maxAvailableQuantity: Int? = null,
        maxAllowedQuantity: Int? = null,
        isActive: Boolean = true,
    ) {
        // The order matters: the enabled flag is set before observing starts, so the first
        // setStableState dims correctly, and the lifecycle is resumed only after the collectors
        // are launched.
        isEnabled = isActive
        viewModel.initialize(
            quantity,
            maxAvailableQuantity,
            maxAllowedQuantity,
            canAddMultiple
        )
        observeViewModel()
        // Moves the registry up to RESUMED, which lets the flowWithLifecycle collectors start
        // delivering.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // An inactive call leaves click handlers unbound; handlers bound by an earlier active call
        // stay attached and rely on the isEnabled checks.
        if (!isActive) return
        bindClickListeners()
    }

    fun setQuantityVariantsCallback(action: () -> Unit) {
        viewModel.setQuantityVariantsCallback(action)
    }

    fun setState(state: State) {
        viewModel.setState(state)
    }

    /**
     * Neither starts observing nor binds click handlers; only setQuantity does.
     */
    fun updateQuantity(quantity: Int, isActive: Boolean = true) {
        isEnabled = isActive
        viewModel.updateQuantity(quantity)
    }

    companion object
}
