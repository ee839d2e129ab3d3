/*
 * A compact add-to-cart control that switches between three layouts: a cart icon,
 * minus/quantity/plus controls, and a single count button. The count is set from outside through
 * setQuantity, or changed by clicks. Clicks check it against optional available and allowed
 * maximums, then report it through onCountChangedListener. In non-inline mode, adding opens the
 * controls and a 1.5 second timer collapses them into the count button; dropping to zero animates
 * back to the cart icon. Views passed to setOverlaps fade opposite to the minus button while the
 * controls slide.
 */
package ro.pelvibex.app.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.QuantityErrorsMapping
import ro.pelvibex.app.databinding.ViewButtonAddToCartBinding
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.tools.showInformationSnack

/**
 * Implements CoroutineScope so the animation helpers can launch on the main dispatcher, tied to
 * job.
 */
class AddToCartSmallButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), CoroutineScope {

    companion object

    /**
     * Called after click-driven changes only, never by setQuantity; plus at a limit calls it with
     * the unchanged count.
     */
    var onCountChangedListener: (count: Int) -> Unit = {}

    ////////////
    // helper variables
    private val binding: ViewButtonAddToCartBinding
    private val buttonListener: AddToCartButtonListener
    private val isInline: Boolean
    /**
     * Keyed by view id, so views sharing an id replace each other; weak references let the views
     * be collected, and cleared entries are skipped when fading.
     */
    private val overlaps = mutableMapOf<Int, WeakReference<View>>()
    /**
     * A null limit means no cap. Until setQuantity runs, both limits are 0, so a cart click at
     * count 0 matches maxAvailableQuantity and shows the not-in-stock error.
     */
    private var maxAllowedQuantity: Int? = 0
    private var maxAvailableQuantity: Int? = 0
    private var count = 0

    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var countDownTimer: CountDownTimer? = null

    ////////////
    // available states
    enum class State(val value: Int) {
        ADD_TO_CART(0),
        CONTROL_COUNT(1),
        SHOW_COUNT(2)
    }

    /**
     * Holds a State.value. Transitions write it, but only init reads it, to pick the first layout.
     */
    private var state: Int = 0

    ////////////
    // initialization
    init {
        binding = ViewButtonAddToCartBinding.bind(inflate(context, R.layout.view_button_add_to_cart, this))
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AddToCartSmallButton,
            0, 0
        )

        // The cast requires a Hilt FragmentContextWrapper context; the listener is its base
        // context, and anything else throws.
        if ((context as ViewComponentManager.FragmentContextWrapper).baseContext is AddToCartButtonListener) {
            buttonListener = context.baseContext as AddToCartButtonListener
        } else throw NotImplementedError("Your activity does not implement ${AddToCartButtonListener::class.simpleName}")

        // Attributes are read by index into the AddToCartSmallButton styleable; an unknown state
        // value leaves the layout as inflated.
        this.isInline = attributes.getBoolean(0, false)

        try {
            state = attributes.getInteger(1, 0)
            when (state) {
                State.ADD_TO_CART.value -> showAddToCartState()
                State.CONTROL_COUNT.value -> showControlState()
                State.SHOW_COUNT.value -> showCountState()
            }
        } finally {
            // Runs in finally so the typed array is recycled even if a show call throws.
            attributes.recycle()
        }
        setupClickListeners()
    }

    /**
     * Adds to existing entries rather than replacing the set.
     */
    fun setOverlaps(views: Array<View>) = views.forEach { overlaps[it.id] = WeakReference(it) }

    /**
     * Passing null for either maximum clears that limit, because both fields are overwritten on
     * every call.
     */
    fun setQuantity(quantity: Int, maxAvailableQuantity: Int? = null, maxAllowedQuantity: Int? = null) {
        this.count = quantity
        this.maxAllowedQuantity = maxAllowedQuantity
        this.maxAvailableQuantity = maxAvailableQuantity

        when {
            // Either limit reached dims both cart and plus, e.g. quantity 5 with
            // maxAllowedQuantity 5 gives alpha 0.6; otherwise both are restored to 1.
            maxAllowedQuantity != null && count == maxAllowedQuantity -> {
                binding.ibCart.alpha = 0.6f
                binding.ibPlusQuantity.alpha = 0.6f
            }
            maxAvailableQuantity != null && count == maxAvailableQuantity -> {
                binding.ibCart.alpha = 0.6f
                binding.ibPlusQuantity.alpha = 0.6f
            }
            else -> {
                binding.ibCart.alpha = 1f
                binding.ibPlusQuantity.alpha = 1f
            }
        }

        if (isInline) {
            binding.tvQuantity.text = quantity.toString()
            updateMinusIcon()
        } else {
            // Jumps straight to a layout without animating and without cancelling a running hide
            // timer, which can still fire afterwards.
            if (quantity == 0) showAddToCartState() else showCountState()
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun showAddToCartState() {
        binding.ibMinusQuantity.visibility = View.GONE
        binding.tvQuantity.visibility = View.GONE
        binding.ibPlusQuantity.visibility = View.GONE
        binding.btCount.visibility = View.GONE
        binding.ibCart.visibility = View.VISIBLE
    }

    private fun showControlState() {
        binding.ibCart.visibility = View.GONE
        binding.btCount.visibility = View.GONE

        updateMinusIcon()

        // Translations are reset because hideControlsAnimated leaves these views slid right by 94
        // and 53 dp.
        binding.ibMinusQuantity.translationX = 0f
        binding.ibMinusQuantity.visibility = View.VISIBLE

        binding.tvQuantity.translationX = 0f
        binding.tvQuantity.visibility = View.VISIBLE
        binding.tvQuantity.text = count.toString()

        binding.ibPlusQuantity.visibility = View.VISIBLE
    }

    /**
     * animatedFraction runs 0 to 1, so overlapping views fade from 1 to 0 as the minus button
     * fades in; fadeOverlapsOut is the mirror image.
     */
    private inline fun fadeOverlapsIn(animator: ValueAnimator) {
        overlaps.values.forEach { it.get()?.alpha = 1 - animator.animatedFraction }
        binding.ibMinusQuantity.alpha = animator.animatedFraction
    }

    private inline fun fadeQuantityIn(animator: ValueAnimator) {
        binding.tvQuantity.alpha = animator.animatedFraction
    }

    /**
     * Slides minus and quantity back from their hidden offsets; the minus animation is longer (400
     * ms vs 300 ms) and also drives the overlap fade.
     */
    private fun showCountAnimated() = launch {
        updateMinusIcon()
        binding.tvQuantity.text = count.toString()
        binding.ibMinusQuantity.visibility = View.VISIBLE
        binding.ibMinusQuantity.animate()
            .translationX(0f)
            .setDuration(400)
            .setUpdateListener { fadeOverlapsIn(it) }
            .start()

        binding.tvQuantity.visibility = View.VISIBLE
        binding.tvQuantity.animate()
            .translationX(0f)
            .setDuration(300)
            .setUpdateListener { fadeQuantityIn(it) }
            .start()

        binding.ibPlusQuantity.fadeIn()
    }

    private fun showCountState() {
        binding.ibMinusQuantity.visibility = View.GONE
        binding.tvQuantity.visibility = View.GONE
        binding.ibPlusQuantity.visibility = View.GONE
        binding.ibCart.visibility = View.GONE
        binding.btCount.visibility = View.VISIBLE
        binding.btCount.text = count.toString()
    }

    /**
     * Visibility is set before the animation starts so the fade is drawn on a visible view.
     */
    private fun View.fadeIn() = launch {
        visibility = View.VISIBLE
        val fadeIn: Animation = AlphaAnimation(0f, 1f)
        fadeIn.interpolator = LinearInterpolator()
        fadeIn.duration = 300
        startAnimation(fadeIn)
    }

    /**
     * Visibility becomes GONE at once, before the 200 ms alpha animation is started.
     */
    private fun View.fadeOut() = launch {
        visibility = View.GONE
        val fadeIn: Animation = AlphaAnimation(1f, 0f)
        fadeIn.interpolator = LinearInterpolator()
        fadeIn.duration = 200
        startAnimation(fadeIn)
    }

    /**
     * Moves minus 94 dp and quantity 53 dp to the right while fading them, the reverse of
     * showCountAnimated.
     */
    private fun hideControlsAnimated() = launch {
        binding.ibMinusQuantity.animate()
            .translationX(context.dpToPx(94))
            .setDuration(400)
            .setUpdateListener { fadeOverlapsOut(it) }
            .start()

        binding.tvQuantity.animate()
            .translationX(context.dpToPx(53))
            .setDuration(300)
            .setUpdateListener { fadeQuantityOut(it) }
            .start()

        binding.ibPlusQuantity.fadeOut()
    }

    private inline fun fadeOverlapsOut(animator: ValueAnimator) {
        overlaps.values.forEach { it.get()?.alpha = animator.animatedFraction }
        binding.ibMinusQuantity.alpha = 1 - animator.animatedFraction
    }

    private inline fun fadeQuantityOut(animator: ValueAnimator) {
        binding.tvQuantity.alpha = 1 - animator.animatedFraction
    }

    private inline fun setupClickListeners() {
        binding.ibCart.setOnClickListener(::onCartClick)
        binding.ibPlusQuantity.setOnClickListener(::onPlusClick)
        binding.ibMinusQuantity.setOnClickListener(::onMinusClick)
        binding.btCount.setOnClickListener(::onCountClick)
    }

    /**
     * The address dialog does not stop the add; the limit checks still run afterwards.
     */
    private fun onCartClick(view: View) {
        if (!isEnabled) return

        if (!this.buttonListener.hasAddressesOnLocal()) {
            this.buttonListener.showAddAddressDialog()
        }

        when {
            // Here the available limit is checked before the allowed one, the reverse of
            // setQuantity; either match shows an error instead of adding.
            maxAvailableQuantity != null && count == maxAvailableQuantity -> {
                binding.ibCart.alpha = 0.6f
                binding.ibPlusQuantity.alpha = 0.6f
                showQuantityError()
            }
            maxAllowedQuantity != null && count == maxAllowedQuantity -> {
                binding.ibCart.alpha = 0.6f
                binding.ibPlusQuantity.alpha = 0.6f
                showQuantityError()
            }
            else -> {
                binding.ibCart.alpha = 1f
                binding.ibPlusQuantity.alpha = 1f
                count++
                state = State.CONTROL_COUNT.value

                // Inline mode keeps its controls shown, so only the count and listener change.
                if (!isInline) {
                    view.fadeOut()
                    showCountAnimated()
                    startHideCountdown()
                }

                onCountChangedListener(count)
            }
        }
    }

    private fun onPlusClick(view: View) {
        if (!isEnabled) return

        when {
            maxAvailableQuantity != null && count == maxAvailableQuantity -> {
                binding.ibCart.alpha = 0.6f
                binding.ibPlusQuantity.alpha = 0.6f
                onCountChangedListener(count)
                showQuantityError()
            }
            maxAllowedQuantity != null && count == maxAllowedQuantity -> {
                binding.ibCart.alpha = 0.6f
                binding.ibPlusQuantity.alpha = 0.6f
                onCountChangedListener(count)
                showQuantityError()
            }
            else -> {
                binding.ibCart.alpha = 1f
                binding.ibPlusQuantity.alpha = 1f
                count++
                binding.tvQuantity.text = count.toString()
                updateMinusIcon()
                if (!isInline) startHideCountdown()
                onCountChangedListener(count)
            }
        }
    }

    private fun onMinusClick(view: View) {
        if (!isEnabled) return

        // In inline mode at zero the minus button is disabled; updateMinusIcon enables it again
        // once count rises above 0.
        if (count == 0 && isInline) {
            binding.ibMinusQuantity.isEnabled = false
            return
        }

        count--
        binding.tvQuantity.text = count.toString()
        updateMinusIcon()
        onCountChangedListener(count)

        if (isInline) return

        // Reaching zero stops the pending collapse and animates from the controls back to the cart
        // icon; any other count restarts the hide timer.
        if (count == 0) {
            state = State.ADD_TO_CART.value

            cancelTimer()
            hideControlsAnimated()
            binding.ibCart.fadeIn()
        } else startHideCountdown()
    }

    /**
     * Tapping the count button reopens the controls and starts a fresh 1.5 second collapse timer.
     */
    private fun onCountClick(view: View) {
        if (!isEnabled) return

        state = State.CONTROL_COUNT.value
        view.fadeOut()
        showCountAnimated()
        startHideCountdown()
    }

    /**
     * Nothing here disables the button at 0; only onMinusClick does. At count 1 the bin icon
     * shows, because the next minus brings the count to 0.
     */
    private fun updateMinusIcon() {
        if (count > 0) binding.ibMinusQuantity.isEnabled = true
        if (count == 1) binding.ibMinusQuantity.setImageResource(R.drawable.ic_bin)
        else binding.ibMinusQuantity.setImageResource(R.drawable.ic_minus)
    }

    private fun startHideCountdown() {
        countDownTimer?.cancel()

        // Each call cancels the previous timer, so every interaction restarts the full 1500 ms;
        // onTick is unused, and onFinish collapses to the count button.
        countDownTimer = object : CountDownTimer(1500, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                state = State.SHOW_COUNT.value

                hideControlsAnimated()
                binding.btCount.text = count.toString()
                binding.btCount.fadeIn()
                countDownTimer = null
            }
        }.start()
    }

    /**
     * The checks run in order: out of stock first, then the available limit, then the allowed
     * limit. For example, maxAvailableQuantity 0 picks CART_ADD_NOT_IN_STOCK whatever the count.
     */
    private fun showQuantityError() {
        val quantityErrorsMapping: QuantityErrorsMapping = this.buttonListener.getQuantityErrorsMapping()
        val errorRes: String? = when {
            maxAvailableQuantity != null && maxAvailableQuantity == 0 ->
                quantityErrorsMapping.CART_ADD_NOT_IN_STOCK
            maxAvailableQuantity != null && count == maxAvailableQuantity ->
                quantityErrorsMapping.CART_ADD_MAX_AVAILABLE_QUANTITY
            maxAllowedQuantity != null && count == maxAllowedQuantity ->
                quantityErrorsMapping.CART_ADD_MAX_ALLOWED_QUANTITY
            else -> null
        }

        // Falls back to the generic string when no case matched or the mapped entry is null.
        binding.root.showInformationSnack(
            errorRes ?: context.getString(R.string.warning_product_max_quantity),
            R.color.light_red
        )
    }

}
