/*
 * Shows a sequence of onboarding stories and leaves navigation decisions to the view model. The
 * stories view is sized and started from the view model's story list, and the view model acts as
 * both its stories listener and a lifecycle observer. The fragment redraws the image and texts
 * whenever the view model publishes a story. The close and start-shopping buttons both report
 * completion. The navigation target that comes back either calls the host activity or opens the
 * update screen.
 */
package ro.pelvibex.app.ui.onboarding

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.data.models.local.Story
import ro.pelvibex.app.databinding.FragmentOnboardingBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment() {
    /**
     * Implemented by the host activity to leave onboarding for the home screen.
     */
    interface FragmentListener {
        fun goToHomeScreen()
    }
    private var listener: FragmentListener? = null

    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a hold.
     */
    private var lastPauseTime = 0L

    private val binding: FragmentOnboardingBinding by viewBindings()
    private val viewModel: OnboardingViewModel by viewModels()

    /**
     * Hold length in milliseconds above which a release is not treated as a click.
     */
    private var tapThresholdMillis = 500L

    // Pressing pauses the stories; a press held longer than the threshold consumes the
    // release so that it does not count as a click (skip/reverse).
    private val touchListener = object : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning false leaves the event unconsumed, so a later click can still
                    // fire.
                    lastPauseTime = System.currentTimeMillis()
                    binding.stories.pause()
                    return false
                }
                MotionEvent.ACTION_UP -> {
                    val currentTime = System.currentTimeMillis()
                    binding.stories.resume()
                    // Example: a 300 ms press gives false and the click skips or reverses; a 700
                    // ms press gives true and swallows it; exactly 500 ms still counts as a click.
                    return (currentTime - lastPauseTime) > tapThresholdMillis
                }

            }
            // Other actions, such as moves, are left unconsumed.
            return false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host does not implement it, so ToHomeScreen then does
        // nothing.
        if (context is FragmentListener) {
            this.listener = context
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model for this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Returns the root of the binding supplied by the viewBindings delegate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupStories()
        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        // Observed with the view lifecycle, so callbacks stop once the view is destroyed.
        viewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                is NavOnboarding.ToHomeScreen -> {
                    listener?.goToHomeScreen()
                }
                is NavOnboarding.ToUpdateApp -> {
                    // Uses the default argument, so the update screen receives isOnboardingFlow
                    // set to true.
                    findNavController().navigate(OnboardingFragmentDirections.actionOnboardingFragmentToUpdateFragment())
                }
            }
        }

        // A null story throws here.
        viewModel.showStory.observe(viewLifecycleOwner) { currentStory ->
            showStory(currentStory!!)
        }

        viewModel.shoppingVisibility.observe(viewLifecycleOwner) {
            // The value is applied directly as a View visibility constant; null throws.
            binding.btStartShopping.visibility = it!!
        }
    }

    private fun setupClickListeners(){
        // Close and start shopping both end onboarding through the same view model call.
        binding.ivClose.setOnClickListener {
            viewModel.completedStories()
        }

        binding.btStartShopping.setOnClickListener {
            viewModel.completedStories()
        }
    }

    private fun setupStories() {
        // Count and duration are set before startStories; each story is given 3000 ms.
        binding.stories.setStoriesCount(viewModel.stories.size)
        binding.stories.setStoryDuration(3000L)
        binding.stories.setStoriesListener(viewModel)
        binding.stories.startStories()
        // Draws the story at the current index at once, rather than waiting for the view model to
        // publish one.
        showStory(viewModel.getStoryByIndex(viewModel.currentStoryIndex))

        // bind reverse view
        binding.vPrev.setOnClickListener { binding.stories.reverse() }
        // The shared touch listener pauses on press, so a long hold freezes the story without
        // triggering reverse or skip.
        binding.vPrev.setOnTouchListener(touchListener)

        // bind skip view
        binding.vNext.setOnClickListener { binding.stories.skip() }
        binding.vNext.setOnTouchListener(touchListener)
    }

    private fun showStory(currentStory: Story) {
        binding.image.setImageResource(currentStory.imageResId)
        binding.tvTitle.text = getString(currentStory.title)
        binding.tvSubTitle.text = getString(currentStory.subTitle)
    }
}
