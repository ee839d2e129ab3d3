/*
 * Shows delivery intervals passed in through the fragment arguments and reports the scheduleId of
 * a clicked row to the parent fragment. newInstance stores the intervals and the genius flag. Once
 * the view exists, setupList reads them back, creates the adapter lazily and either submits the
 * wrapped intervals or shows the not-found view. Clicks have an effect only when the parent
 * fragment implements FragmentListener.
 */
package ro.pelvibex.app.ui.home.intervals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ro.pelvibex.app.data.models.local.DeliveryInterval
import ro.pelvibex.app.databinding.FragmentChooseDeliveryIntervalBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

class IntervalListFragment : Fragment() {

    interface FragmentListener {
        fun onDeliveryIntervalSelected(scheduleId: Long)
    }

    companion object {
        private const val INTERVALS = "INTERVALS"
        private const val IS_GENIUS = "IS_GENIUS"

        fun newInstance(
            intervals: List<DeliveryInterval>,
            customerIsGenius: Boolean
        ): IntervalListFragment {
            val args = Bundle()
            // The intervals are copied into an ArrayList because putParcelableArrayList accepts
            // only that type.
            args.putParcelableArrayList(INTERVALS, ArrayList(intervals))
            args.putBoolean(IS_GENIUS, customerIsGenius)

            val fragment = IntervalListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: FragmentChooseDeliveryIntervalBinding by viewBindings()

    /**
     * The flag is read on first use of adapter, in setupList, and missing arguments give false;
     * the click lambda looks up listener at click time, so a null listener turns clicks into
     * no-ops.
     */
    private val adapterLazy = lazy {
        DeliveryIntervalAdapter(
            arguments?.getBoolean(
                IS_GENIUS,
                false
            ) ?: false
        ) { item -> listener?.onDeliveryIntervalSelected(item.scheduleId) }
    }

    private val adapter by adapterLazy

    private var listener: FragmentListener? = null

    private fun setupList() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter

        val intervals = arguments?.getParcelableArrayList<DeliveryInterval>(INTERVALS)
        // A null or empty list hides the RecyclerView and shows llDataNotFound instead.
        if (intervals != null && intervals.isNotEmpty()) {
            binding.llDataNotFound.isVisible = false
            binding.rvContent.isVisible = true
            val parsed = mutableListOf<IntervalUI>()
            intervals.forEach { parsed.add(IntervalUI.Interval(it)) }
            adapter.submitList(parsed)
        } else {
            binding.llDataNotFound.isVisible = true
            binding.rvContent.isVisible = false
        }
    }

    /**
     * If the parent fragment does not implement FragmentListener, listener stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? FragmentListener)?.let { listener = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

}
