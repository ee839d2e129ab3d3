/*
 * Shows delivery days as tabs above a ViewPager2 whose pages are IntervalListFragment lists of
 * that day's intervals, then returns the interval the user picks. Data from
 * ChooseTimeslotViewModel.intervals goes through showDays, which marks the interval passed in
 * navArgs as selected, builds a new adapter and reattaches the tab mediator. The same data is
 * handed to GeniusDeliveryInfoViewModel, whose info section is drawn in a banner. A pick in a
 * child list posts the schedule id as a fragment result and pops back; returning to the foreground
 * or a genius reload request fetches the data again.
 */
package ro.pelvibex.app.ui.checkout.timeslot

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.DeliveryDay
import ro.pelvibex.app.databinding.FragmentChooseTimeslotBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.CustomTypefaceSpan
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.getTabTextColor
import ro.pelvibex.app.tools.setOnStateChangedListener
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.spToPx
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.delivery.intervals.GeniusDeliveryInfoViewModel

@AndroidEntryPoint
class ChooseTimeslotFragment : Hilt_ChooseTimeslotFragment(), AppLifecycleHandler, IntervalListFragment.FragmentListener {

    companion object {
        /**
         * Used both as the fragment result key and as the bundle key; the value stored under it is
         * the chosen schedule id as a Long.
         */
        const val RESULT = "ChooseTimeslotFragment_Result"
    }

    private class DayPagerAdapter(
        private val days: List<DeliveryDay>,
        private val isGenius: Boolean,
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {

        /**
         * Caps the number of pages: with 5 days only 3 tabs are shown, with 2 days both are shown.
         */
        private val maxCount = 3

        override fun getItemCount(): Int {
            return if (days.size < maxCount) days.size else maxCount
        }

        override fun createFragment(position: Int): IntervalListFragment {
            // The position is always below getItemCount, so indexing days stays within the first
            // three entries.
            return IntervalListFragment.newInstance(days[position].deliveryIntervals, isGenius)
        }

    }

    private val binding by viewBindings<FragmentChooseTimeslotBinding>()

    private val viewModel by viewModels<ChooseTimeslotViewModel>()

    private val geniusViewModel by viewModels<GeniusDeliveryInfoViewModel>()

    private val navArgs by navArgs<ChooseTimeslotFragmentArgs>()

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Lazy because requireContext only works once the fragment is attached; the span is first used
     * when tab labels are built.
     */
    private val dateSpan by lazy {
        return@lazy CustomTypefaceSpan(
            typeface = ResourcesCompat.getFont(requireContext(), R.font.fs_400),
            spTextSize = requireContext().spToPx(12),
            textColor = requireContext().color(R.color.primary)
        )
    }

    private val selectedDateSpan by lazy {
        return@lazy CustomTypefaceSpan(
            typeface = ResourcesCompat.getFont(requireContext(), R.font.fs_600),
            spTextSize = requireContext().spToPx(13),
            textColor = requireContext().color(R.color.primary)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model as a lifecycle observer so it receives this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The viewBindings delegate inflates the layout; the root of that binding becomes the
        // fragment view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppBar()
        setupCloseButton()
        observeViewModel()
    }

    /**
     * Called through AppLifecycleHandler; data is reloaded only when the caller asks for a
     * refresh.
     */
    override fun goToForeground(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            viewModel.refreshData()
        }
    }

    /**
     * Called by the child interval list. The result is set before popping so the previous
     * destination can read it once it resumes.
     */
    override fun onDeliveryIntervalSelected(scheduleId: Long) {
        setFragmentResult(RESULT, bundleOf(RESULT to scheduleId))
        findNavController().popBackStack()
    }

    private fun setupCloseButton() {
        binding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)
        geniusViewModel.uiEvents.observeUIEvents(this)
        // A null emission skips rebuilding the tabs, but the unavailable warning below still runs.
        viewModel.intervals.observe(viewLifecycleOwner) {
            if (it != null) {
                showDays(it.availabilityDays, it.customerIsGenius)
                geniusViewModel.getInfoSection(it, forceShow = true)
                // Runs after showDays has set the new adapter, so the pager has pages to move to.
                binding.vpContent.setCurrentItem(it.firstAvailableIndex)
            }
            // The warning appears on every emission of intervals, not only the first, while the
            // interval passed in was marked unavailable.
            if (navArgs.isAvailable.not()) {
                binding.root.showInformationSnack(
                    getString(R.string.info_initial_delivery_interval_unavailable),
                    R.color.light_red
                )
            }
        }

        // Fetching again produces a new intervals emission, which rebuilds the tabs and the info
        // section.
        geniusViewModel.reloadIntervals.observe(viewLifecycleOwner) {
            viewModel.refreshData()
        }

        // Swaps the whole content for the empty state. If the image fails to load, Glide shows the
        // bundled no-intervals drawable instead.
        viewModel.noAvailableIntervals.observe(viewLifecycleOwner) {
            binding.tlDays.isVisible = false
            binding.deliveryInfo.root.isVisible = false
            binding.vpContent.isVisible = false
            binding.noSlotsAvailable.root.isVisible = true
            Glide.with(binding.noSlotsAvailable.ivLogo.context)
                .load(it.imageUrl)
                .error(R.drawable.ic_no_intervals)
                .into(binding.noSlotsAvailable.ivLogo);
            binding.noSlotsAvailable.tvTitle.text = it.title
            binding.noSlotsAvailable.tvDescription.text = it.description
        }

        geniusViewModel.infoSectionVisible.observe(viewLifecycleOwner) {
            // The emitted value is a View visibility constant and is applied unchanged.
            binding.deliveryInfo.infoContainer.visibility = it
        }
        geniusViewModel.infoSection.observe(viewLifecycleOwner) {
            showInfoSection(it)
        }
    }

    private fun showDays(days: List<DeliveryDay>, customerIsGenius: Boolean) {
        // Marks the preselected interval before the adapter is built, so the new page fragments
        // receive intervals with the flag already set.
        selectInterval(days)
        // Detaches the old mediator and listeners first; their closures hold the previous days
        // list and would otherwise restyle tabs against stale data.
        tabLayoutMediator?.detach()
        binding.tlDays.clearOnTabSelectedListeners()
        binding.vpContent.adapter = DayPagerAdapter(days, customerIsGenius, this)
        binding.tlDays.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.text = buildDayLabel(days[tab.position], isSelected = true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.text = buildDayLabel(days[tab.position], isSelected = false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                /* No-op */
            }
        })

        // Initial labels style only position 0 as selected; later selection changes are restyled
        // by the listener above.
        tabLayoutMediator = TabLayoutMediator(binding.tlDays, binding.vpContent) { tab, position ->
            tab.text = buildDayLabel(days[position], isSelected = position == 0)
        }.also { it.attach() }
    }

    private fun showInfoSection(itemUi: InfoSectionUI) {
        binding.infoContainer.isVisible = true

        binding.deliveryInfo.infoText.text = itemUi.info

        // The logo is shown only when the info section is not a genius one.
        if (itemUi.isGenius) {
            binding.deliveryInfo.infoLogo.isVisible = false
        } else {
            binding.deliveryInfo.infoLogo.isVisible = true
        }

        binding.deliveryInfo.infoText.setTextColor(ContextCompat.getColor(requireContext(), itemUi.textColor))
        binding.deliveryInfo.infoContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), itemUi.backgroundColor))

        binding.deliveryInfo.infoDismiss.apply {
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), itemUi.dismissIconTint))
            )
            // Dismissal is delegated entirely to the callback carried by the UI model.
            setOnClickListener {
                itemUi.onDismiss()
            }
        }
    }

    /**
     * Builds a two-line tab label. For a date of "12 Mar" (6 chars) and a label of "Tue", dateSpan
     * covers 0 to 6 and selectedDateSpan covers 6 to 10, which includes the newline. The colour
     * span covers all 10 chars and depends on isSelected.
     */
    private fun buildDayLabel(day: DeliveryDay, isSelected: Boolean): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(day.date)
            append("\n")
            append(day.label)

            setSpan(dateSpan, 0, day.date.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            setSpan(selectedDateSpan, day.date.length, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            setSpan(
                ForegroundColorSpan(requireActivity().getTabTextColor(isSelected)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    private fun setupAppBar() {
        // isInvisible keeps the divider's layout space, so the content does not shift when the app
        // bar collapses.
        binding.appBar.setOnStateChangedListener(listener = { expanded ->
            binding.vToolbarBottom.isInvisible = !expanded
        })
    }

    /**
     * forEach is inline, so the return leaves selectInterval at the first matching interval across
     * all days. If no interval matches scheduleId, nothing is marked selected.
     */
    private fun selectInterval(days: List<DeliveryDay>) {
        days.forEach { day ->
            val interval = day.deliveryIntervals.find {
                it.scheduleId == navArgs.scheduleId
            }
            if (interval != null) {
                interval.selected = true
                return
            }
        }
    }

}
