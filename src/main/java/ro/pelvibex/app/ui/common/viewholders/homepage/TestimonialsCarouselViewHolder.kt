/*
 * Shows a testimonials section with a title, a description, a "more" button and a horizontal,
 * snapping list of testimonial cards that left and right arrows step through. The inner adapter
 * keeps testimonialPosition, the index the arrows step from. Arrow taps change that index and
 * smooth-scroll to it. After each scroll-state change, a scroll listener writes the first fully
 * visible card back into the index and sets which arrows are enabled.
 */
package ro.pelvibex.app.ui.common.viewholders.homepage

import android.annotation.SuppressLint
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.Testimonial
import ro.pelvibex.app.databinding.ContainerCarouselTestimonialsBinding
import ro.pelvibex.app.databinding.ContainerTestimonialBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.tools.smoothSnapToPosition

/**
 * Expects a binding whose layout holds the title and description texts, rvTestimonials, goLeftBtn,
 * goRightBtn and btMoreTestimonials; the "more" callback takes no argument.
 */
class TestimonialsCarouselViewHolder(
    private val binding: ContainerCarouselTestimonialsBinding,
    private val moreTestimonialsClickListener: () -> Unit
) : BaseViewHolder(binding.root) {

    fun bindTo(item: ContentSection.TestimonialsCarousel) {
        binding.tvTestimonialsTitle.text = item.title
        binding.tvTestimonialDescription.text = item.description

        binding.rvTestimonials.adapter = TestimonialCarouselAdapter(item.testimonials)
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

        binding.btMoreTestimonials.setOnClickListener {
            moreTestimonialsClickListener()
        }

        with(binding.rvTestimonials) {
            adapter = TestimonialCarouselAdapter(item.testimonials)
            (adapter as? TestimonialCarouselAdapter)?.let { carouselAdapter ->
                binding.goLeftBtn.setOnClickListener {
                    carouselAdapter.goToPreviousTestimonial()
                }

                binding.goRightBtn.setOnClickListener {
                    carouselAdapter.goToNextTestimonial()
                }
            }
            // The horizontal, non-reversed layout manager built above is installed here, so index
            // 0 is the leftmost card.
            this.layoutManager = layoutManager

            // attachToRecyclerView throws if the RecyclerView already has an OnFlingListener, and
            // the snap helper registers itself as one, so a holder bound again keeps its first
            // snap helper instead of attaching a second.
            if (binding.rvTestimonials.onFlingListener == null) LinearSnapHelper().attachToRecyclerView(binding.rvTestimonials)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // This runs on every scroll-state change, so the adapter's index follows what
                    // the user dragged or flung to, and the next arrow tap steps from the card on
                    // screen.
                    val firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
                    (binding.rvTestimonials.adapter as TestimonialCarouselAdapter).apply {
                        testimonialPosition = firstVisibleItemPosition
                    }
                    // With 5 testimonials, a first fully visible index of 4 disables the right
                    // arrow and 0 disables the left one; any index in between enables both.
                    if (firstVisibleItemPosition != manager.itemCount - 1) setRightControlEnabledStatus(true)
                    else setRightControlEnabledStatus(false)

                    if (firstVisibleItemPosition == 0) setLeftControlEnabledStatus(false)
                    else setLeftControlEnabledStatus(true)
                }
            })
        }
    }

    /**
     * Disabled controls are drawn at half opacity and stop taking clicks.
     */
    fun setControlEnabledStatus(view: View, isEnabled: Boolean) {
        view.isEnabled = isEnabled
        view.alpha = if (isEnabled) 1f else 0.5f
    }

    fun setLeftControlEnabledStatus(isEnabled: Boolean) = setControlEnabledStatus(binding.goLeftBtn, isEnabled)

    fun setRightControlEnabledStatus(isEnabled: Boolean) = setControlEnabledStatus(binding.goRightBtn, isEnabled)

    inner class TestimonialCarouselAdapter(var testimonialList: List<Testimonial>) :
        RecyclerView.Adapter<TestimonialCarouselAdapter.ViewHolder>() {

        var testimonialPosition = 0

        override fun getItemCount() = testimonialList.size

        // Stops at the last index so the index stays within 0..itemCount-1; SNAP_TO_START lines
        // the target card up with the list's start edge.
        fun goToNextTestimonial() {
            if (testimonialPosition == itemCount - 1) return
            testimonialPosition += 1
            binding.rvTestimonials.smoothSnapToPosition(this.testimonialPosition, LinearSmoothScroller.SNAP_TO_START)
        }

        fun goToPreviousTestimonial() {
            if (testimonialPosition == 0) return
            testimonialPosition -= 1
            binding.rvTestimonials.smoothSnapToPosition(this.testimonialPosition, LinearSmoothScroller.SNAP_TO_START)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val currentItem = testimonialList[position]

            with(holder.binding) {
                tvTestimonialContent.text = currentItem.content
                tvAuthor.text = currentItem.clientName
                rbRate.rating = currentItem.stars.toFloat()
                tvDate.text = currentItem.displayDate
            }

            // Sets the left arrow's starting state when the first card is bound, since the scroll
            // listener only runs once scrolling starts.
            if (position == 0) setLeftControlEnabledStatus(false)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ContainerTestimonialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                tvTestimonialContent.apply {
                    movementMethod = ScrollingMovementMethod()
                    // Keep the parent from stealing vertical drags while the text itself can scroll
                    setOnTouchListener { view, motionEvent ->
                        view as TextView
                        // True when the text is taller than its box, e.g. 8 lines of 40 px (320)
                        // in a 300 px view.
                        val hasEnoughSpace = (view.lineCount * view.lineHeight > view.height)

                        if (motionEvent.action == MotionEvent.ACTION_MOVE && hasEnoughSpace)
                            view.parent.requestDisallowInterceptTouchEvent(true)
                        else
                            view.parent.requestDisallowInterceptTouchEvent(false)

                        // Returning false leaves the event to the TextView, whose
                        // ScrollingMovementMethod does the scrolling.
                        return@setOnTouchListener false
                    }
                    movementMethod = ScrollingMovementMethod()
                    scrollBarFadeDuration = 0
                }
            }

            return ViewHolder(binding)
        }

        inner class ViewHolder(val binding: ContainerTestimonialBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
