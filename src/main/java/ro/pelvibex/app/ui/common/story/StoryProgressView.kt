package ro.pelvibex.app.ui.common.story

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * A row of progress bars, one per story. The current bar fills over the story duration; when it
 * is full the listener moves on to the next story, and after the last one it is told that all
 * stories are complete.
 */
class StoryProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val bars = mutableListOf<ProgressBar>()
    private var storyDuration = 0L
    private var current = 0
    private var animator: ValueAnimator? = null
    private var listener: StoriesListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(storiesCount: Int) {
        removeAllViews()
        bars.clear()
        repeat(storiesCount) { index ->
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                max = MAX_PROGRESS
                progress = 0
            }
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            if (index > 0) params.marginStart = BAR_SPACING
            addView(bar, params)
            bars.add(bar)
        }
    }

    fun setStoryDuration(duration: Long) {
        storyDuration = duration
    }

    fun setStoriesListener(storiesListener: StoriesListener) {
        listener = storiesListener
    }

    fun startStories() {
        if (bars.isEmpty()) return
        current = 0
        bars.forEach { it.progress = 0 }
        play()
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    /**
     * Ends the current story and moves to the next one, or completes the stories after the last.
     */
    fun skip() {
        if (bars.isEmpty()) return
        stopAnimator()
        bars[current].progress = MAX_PROGRESS
        next()
    }

    /**
     * Goes back to the previous story; on the first story it starts that story again.
     */
    fun reverse() {
        if (bars.isEmpty()) return
        stopAnimator()
        bars[current].progress = 0
        if (current > 0) {
            current--
            bars[current].progress = 0
            listener?.onPrev()
        }
        play()
    }

    private fun next() {
        if (current < bars.lastIndex) {
            current++
            listener?.onNext()
            play()
        } else {
            listener?.onComplete()
        }
    }

    private fun play() {
        val bar = bars[current]
        animator = ValueAnimator.ofInt(0, MAX_PROGRESS).apply {
            duration = storyDuration
            interpolator = LinearInterpolator()
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) next()
                }
            })
            start()
        }
    }

    private fun stopAnimator() {
        animator?.cancel()
        animator = null
    }

    override fun onDetachedFromWindow() {
        stopAnimator()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val MAX_PROGRESS = 1000
        const val BAR_SPACING = 8
    }
}
