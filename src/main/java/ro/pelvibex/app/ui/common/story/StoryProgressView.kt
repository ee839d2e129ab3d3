/*
 * setStoriesCount builds one bar per story, and startStories plays bar 0. play reads storyDuration
 * each time a bar starts. One ValueAnimator at a time fills the current bar; when it ends, moveOn
 * fills that bar and then either plays the next bar or reports completion. skip and reverse strip
 * the animator's listeners before cancelling it. current stays -1 until the first play, so both do
 * nothing before the stories start.
 */
package ro.pelvibex.app.ui.common.story

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * A row of progress bars, one per story. The bar of the current story fills over the story
 * duration, then the next story starts; the listener hears each step.
 */
class StoryProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val bars = mutableListOf<ProgressBar>()
    private var storyDuration = 0L
    private var listener: StoriesListener? = null
    /**
     * -1 means nothing has played yet; after the last story completes, it keeps the last index.
     */
    private var current = -1
    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(count: Int) {
        removeAllViews()
        bars.clear()
        // Converts GAP_DP to pixels. At density 2.0 the gap is 8 px, set as the start margin of
        // every bar but the first.
        val gap = (GAP_DP * resources.displayMetrics.density).toInt()
        repeat(count) { index ->
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                max = MAX_PROGRESS
                // Width 0 with weight 1 splits the row evenly between the bars.
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                    if (index > 0) marginStart = gap
                }
            }
            bars.add(bar)
            addView(bar)
        }
    }

    fun setStoryDuration(duration: Long) {
        storyDuration = duration
    }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    fun startStories() {
        // With no bars, play(0) would index an empty list, so the start is ignored and current
        // stays -1.
        if (bars.isNotEmpty()) play(0)
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    /**
     * Ends the current story at once and moves on, as if its time had run out.
     */
    fun skip() {
        if (current < 0) return
        stopAnimation()
        moveOn()
    }

    /**
     * Goes back to the previous story; on the first story, that story starts again.
     */
    fun reverse() {
        if (current < 0) return
        stopAnimation()
        bars[current].progress = 0
        if (current == 0) {
            play(0)
        } else {
            // The previous bar was full; clearing it lets it refill from zero.
            bars[current - 1].progress = 0
            listener?.onPrev()
            play(current - 1)
        }
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    private fun play(index: Int) {
        current = index
        val bar = bars[index]
        animator = ValueAnimator.ofInt(0, MAX_PROGRESS).apply {
            duration = storyDuration
            // A 5000 ms story covers 1000 units, about one unit every 5 ms of animation, so the
            // fill looks continuous.
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    moveOn()
                }
            })
            start()
        }
    }

    private fun moveOn() {
        // Forces the bar full, since skip can arrive partway through a story.
        bars[current].progress = MAX_PROGRESS
        if (current == bars.lastIndex) {
            animator = null
            listener?.onComplete()
        } else {
            listener?.onNext()
            play(current + 1)
        }
    }

    // Listeners are removed first, so a stopped story does not move on by itself.
    private fun stopAnimation() {
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
    }

    private companion object {
        const val MAX_PROGRESS = 1000
        const val GAP_DP = 4
    }
}
