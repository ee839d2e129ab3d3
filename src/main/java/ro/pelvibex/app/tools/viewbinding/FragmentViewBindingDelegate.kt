package ro.pelvibex.app.tools.viewbinding

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Cleans up [ViewBinding] fields in fragments when the fragment's view is destroyed.
 *
 * @param bindingProducer Provides the binding whose child adapters are detached when the view is destroyed.
 * @param bindingCleaner Will be invoked once the view is destroyed to clear the reference lazy value.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    fragment: Fragment,
    private val bindingProducer: () -> T,
    private val bindingCleaner: () -> Unit
) {
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val viewLifecycleOwnerLiveDataObserver =
                Observer<LifecycleOwner?> {
                    // A null owner means the fragment currently has no view, so there is nothing
                    // to observe.
                    val viewLifecycleOwner = it ?: return@Observer

                    // attach onDestroy view callback so we can clean the view binding
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Adapters are detached while the binding is still cached, because
                            // after the cleaner runs, the producer would inflate a fresh binding.
                            this@FragmentViewBindingDelegate.clearAdapters(bindingProducer.invoke().root as? ViewGroup)
                            bindingCleaner.invoke()
                        }
                    })
                }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever follows every view the fragment creates between its own create
                // and destroy. It is removed in onDestroy so the fragment is not held.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    /**
     * Walks the view tree depth-first. A null root counts as zero children.
     */
    fun clearAdapters(rootView: ViewGroup?) {
        val childCount = rootView?.childCount ?: 0

        repeat(childCount) {
            // RecyclerView and ViewPager2 are ViewGroups, so they match their own branches first
            // and their children are never walked.
            when (val childView = rootView?.getChildAt(it)) {
                is RecyclerView -> {
                    childView.adapter = null
                }
                is ViewPager2 -> {
                    childView.adapter = null
                }
                is ScrollingPagerIndicator -> {
                    childView.detachFromPager()
                }
                is ViewGroup -> {
                    clearAdapters(childView)
                }
            }
        }
    }
}
