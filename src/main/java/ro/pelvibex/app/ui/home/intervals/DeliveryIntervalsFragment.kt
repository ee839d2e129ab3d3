/*
 * Shows the delivery days as tabs over a pager of interval lists, along with an address header, an
 * info banner and an empty state when no slots exist. Each non-null emission of the intervals
 * LiveData rebuilds the pager adapter and tab mediator. It then asks the second view model for the
 * info section and moves the pager to the first available day. The banner's content and visibility
 * come back from that second view model through infoSection and infoSectionVisible. Address
 * changes go through the main view model's navigator, and a picked address id returns through a
 * fragment result that is handed to setShippingAddress.
 */
package ro.pelvibex.app.ui.home.intervals

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.DeliveryDay
import ro.pelvibex.app.databinding.FragmentDeliveryIntervalsBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.CustomTypefaceSpan
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.getTabTextColor
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.spToPx
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.checkout.timeslot.InfoSectionUI
import ro.pelvibex.app.ui.delivery.intervals.GeniusDeliveryInfoViewModel

@AndroidEntryPoint
class DeliveryIntervalsFragment : Hilt_DeliveryIntervalsFragment(), AppLifecycleHandler,
    IntervalListFragment.FragmentListener {

    //region Variables
    private val binding: FragmentDeliveryIntervalsBinding by viewBindings()
    /**
     * Both view models are scoped to this fragment through viewModels(), so they live as long as
     * the fragment, not the activity.
     */
    private val viewModel: DeliveryIntervalsViewModel by viewModels()
    private val geniusViewModel: GeniusDeliveryInfoViewModel by viewModels()
    /**
     * The mediator is kept so the previous one can be detached before a new adapter replaces it.
     */
    private var tabMediator: TabLayoutMediator? = null
    //endregion

    //region Spans
    private val dateSpan by lazy {
        // Built on first use, because requireContext only works once the fragment is attached;
        // every tab title then reuses this same span instance.
        val font = ResourcesCompat.getFont(requireContext(), R.font.fs_400)
        val size = requireContext().spToPx(12)
        val color = requireContext().color(R.color.primary)
        CustomTypefaceSpan(font, size, color)
    }
    private val labelSpan by lazy {
        val font = ResourcesCompat.getFont(requireContext(), R.font.fs_600)
        val size = requireContext().spToPx(13)
        val color = requireContext().color(R.color.primary)
        CustomTypefaceSpan(font, size, color)
    }
    //endregion

    private fun goBack(view: View) {
        findNavController().popBackStack()
    }

    private fun openChangeAddress(view: View) {
        viewModel.navigateToChangeAddress()
    }

    private fun setupTabs(days: List<DeliveryDay>, customerIsGenius: Boolean) {
        // The old mediator and selection listener capture the previous days list and index it by
        // tab position, so they are removed before the new adapter goes in.
        tabMediator?.detach()
        binding.tlDays.clearOnTabSelectedListeners()
        binding.vpContent.adapter = DaysPagerAdapter(days, customerIsGenius, this)

        // The mediator creates one tab per page, and the page count comes from getItemCount, which
        // allows at most three pages; days after the third never get a tab.
        tabMediator = TabLayoutMediator(binding.tlDays, binding.vpContent) { tab, position ->
            configureTab(days, tab, position)
        }.apply { attach() }

        // Tab text is rebuilt on every selection change so the selected and unselected colours
        // move with the selection; days[tab.position] stays in range because there are never more
        // tabs than days.
        binding.tlDays.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.text = buildTabTitle(days[tab.position], false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.text = buildTabTitle(days[tab.position], true)
            }
        })
    }

    private fun configureTab(days: List<DeliveryDay>, tab: TabLayout.Tab, position: Int) {
        // At creation only position 0 is styled as selected; once the pager moves, the selection
        // listener restyles the affected tabs.
        tab.text = buildTabTitle(days[position], position == 0)
    }

    private fun showInfoSection(itemUi: InfoSectionUI) = with(binding.deliveryInfo) {
        // The outer container in the main binding is made visible here, while the inner banner
        // views are styled from the colour resource ids carried by itemUi.
        binding.infoContainer.visibility = View.VISIBLE
        infoText.text = itemUi.info

        if (itemUi.isGenius) {
            infoLogo.visibility = View.VISIBLE
        } else {
            infoLogo.visibility = View.GONE
        }
        infoText.setTextColor(ContextCompat.getColor(requireContext(), itemUi.textColor))
        infoContainer.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                itemUi.backgroundColor
            )
        )
        ImageViewCompat.setImageTintList(
            infoDismiss,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    itemUi.dismissIconTint
                )
            )
        )
        // Dismissing only forwards to the callback that itemUi carries.
        infoDismiss.setOnClickListener { view -> dismissInfoSection(itemUi, view) }
    }

    private fun dismissInfoSection(itemUi: InfoSectionUI, view: View) {
        itemUi.onDismiss()
    }

    /**
     * The title is the date and the label on two lines, for example a 6-character date gives
     * dateSpan 0..6 and labelSpan 6..end, so the newline at index 6 falls under labelSpan.
     */
    private fun buildTabTitle(day: DeliveryDay, isSelected: Boolean): SpannableStringBuilder {
        val titleString = "${day.date}\n${day.label}"

        return SpannableStringBuilder(titleString).apply {
            setSpan(dateSpan, 0, day.date.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            setSpan(labelSpan, day.date.length, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            // The foreground colour span covers the whole title and switches between the selected
            // and unselected colour.
            val color = requireActivity().getTabTextColor(isSelected)
            setSpan(
                ForegroundColorSpan(color),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    private fun openAddAddress() {
        findNavController().navigate(R.id.action_deliveryIntervalsFragment_to_addDeliveryAddress)
    }

    private fun openChooseAddress(defaultAddressId: Long?) {
        // The listener is registered again on each call under the same key; the chosen id is read
        // back under that key, and -1 (no id in the bundle) is ignored.
        setFragmentResultListener("ChooseAddressFragment_Result") { requestKey, bundle ->
            val result = bundle.getLong(requestKey, -1)
            if (result == -1L) return@setFragmentResultListener
            viewModel.setShippingAddress(result)
        }

        // A null default address is passed to the chooser as -1.
        val action = DeliveryIntervalsFragmentDirections.actionDeliveryIntervalsFragmentToChooseAddressFragment(
            defaultAddressId ?: -1
        )
        findNavController().navigate(action)
    }

    //region Setup
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model observes the fragment's own lifecycle, not the view lifecycle, so it is
        // registered once in onCreate.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root comes from the viewBindings delegate, which supplies the already-bound layout.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeViewModel()
    }

    private fun bindClickListeners() = with(binding) {
        ivClose.setOnClickListener { view -> goBack(view) }
        tvEdit.setOnClickListener { view -> openChangeAddress(view) }
    }
    //endregion

    //region AppLifecycleHandler
    override fun goToForeground(shouldRefresh: Boolean) {
        // Data reloads on returning to the foreground only when shouldRefresh is set.
        if (shouldRefresh) {
            viewModel.refreshData()
        }
    }
    //endregion

    //region IntervalListFragment.FragmentListener
    override fun onDeliveryIntervalSelected(scheduleId: Long) {
        // Picking an interval here only shows an informational snack message.
        binding.root.showInformationSnack(getString(R.string.info_choose_delivery_interval))
    }
    //endregion

    //region Internal
    private class DaysPagerAdapter(
        private val days: List<DeliveryDay>,
        private val customerIsGenius: Boolean,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        /**
         * Caps the pager, for example 5 days give 3 pages and 2 days give 2.
         */
        private val maxTabCount = 3

        override fun getItemCount(): Int {
            return if (days.size < maxTabCount) days.size else maxTabCount
        }

        override fun createFragment(position: Int): IntervalListFragment {
            // Each page gets only that day's intervals plus the customer flag.
            return IntervalListFragment.newInstance(
                days[position].deliveryIntervals,
                customerIsGenius
            )
        }
    }
    //endregion

    //region Observers
    private fun observeViewModel() {
        // UI events from both view models are handled by this fragment.
        viewModel.uiEvents.observeUIEvents(this)
        geniusViewModel.uiEvents.observeUIEvents(this)

        viewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                is NavDeliveryIntervals.ToChooseAddress -> {
                    openChooseAddress(it.defaultAddressId)
                }

                NavDeliveryIntervals.ToAddNewAddress -> {
                    openAddAddress()
                }
            }
        }
        viewModel.intervals.observe(viewLifecycleOwner) {
            // A null emission is skipped, and any other value switches the layout from the empty
            // state back to the tabs, banner and pager.
            it ?: return@observe
            binding.tlDays.visibility = View.VISIBLE
            binding.deliveryInfo.root.visibility = View.VISIBLE
            binding.vpContent.visibility = View.VISIBLE
            binding.noSlotsAvailable.root.visibility = View.GONE
            setupTabs(it.availabilityDays, it.customerIsGenius)
            geniusViewModel.getInfoSection(it, true)
            // Runs after setupTabs, so the index is applied to the newly installed adapter.
            binding.vpContent.setCurrentItem(it.firstAvailableIndex)
        }
        viewModel.intervalsHeader.observe(viewLifecycleOwner) {
            binding.tvAddress.text = it?.streetAddress
        }
        geniusViewModel.infoSectionVisible.observe(viewLifecycleOwner) {
            // The value is used as a View visibility constant as it stands.
            binding.deliveryInfo.infoContainer.visibility = it
        }
        geniusViewModel.infoSection.observe(viewLifecycleOwner) {
            showInfoSection(it)
        }
        geniusViewModel.reloadIntervals.observe(viewLifecycleOwner) {
            // A reload request from the banner view model triggers the main view model's loadData.
            viewModel.loadData()
        }
        // The URL is handed to the in-app browser destination through generated navigation
        // directions.
        geniusViewModel.openGenius.observe(viewLifecycleOwner) { url ->
            findNavController().navigate(
                DeliveryIntervalsFragmentDirections.actionDeliveryIntervalsFragmentToDeeplinkBrowserFragment(
                    url
                )
            )
        }
        // This is the reverse of the intervals branch: the tabs, banner and pager are hidden and
        // the empty-state card is shown.
        viewModel.noAvailableIntervals.observe(viewLifecycleOwner) {
            binding.tlDays.visibility = View.GONE
            binding.deliveryInfo.root.visibility = View.GONE
            binding.vpContent.visibility = View.GONE
            binding.noSlotsAvailable.root.visibility = View.VISIBLE
            // If the image URL fails to load, Glide shows the bundled ic_no_intervals drawable
            // instead.
            Glide.with(binding.noSlotsAvailable.ivLogo.context)
                .load(it.imageUrl)
                .error(R.drawable.ic_no_intervals)
                .into(binding.noSlotsAvailable.ivLogo)
            binding.noSlotsAvailable.tvTitle.text = it.title
            binding.noSlotsAvailable.tvDescription.text = it.description
        }
    }
    //endregion
}
