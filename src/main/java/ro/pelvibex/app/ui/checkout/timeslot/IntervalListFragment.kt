/*
 * Shows a list of delivery intervals passed through the fragment arguments and reports the picked
 * interval's schedule id to a parent fragment that implements FragmentListener. newInstance keeps
 * only intervals with free capacity and stores them, along with the boolean flag, in the
 * arguments. Once the view exists, setUpList reads the intervals back, wraps each one in
 * IntervalUI.Interval for the adapter, and shows either the list or the not-found layout.
 */
package ro.pelvibex.app.ui.checkout.timeslot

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
import ro.pelvibex.app.ui.home.intervals.IntervalUI

class IntervalListFragment : Fragment() {

    interface FragmentListener {
        fun onDeliveryIntervalSelected(scheduleId: Long)
    }

    /**
     * Lazy, so the arguments are read on first use in setUpList; at construction time newInstance
     * has not yet set them.
     */
    private val adapter = lazy {
        DeliveryIntervalAdapter(
            customerIsGenius = arguments?.getBoolean("IS_GENIUS") ?: false, itemClickListener = { intervalUI ->
                listener?.onDeliveryIntervalSelected(intervalUI.scheduleId)
            }
        )
    }
    private val binding: FragmentChooseDeliveryIntervalBinding by viewBindings()

    private var listener: FragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the parent fragment implements the interface, so with any
        // other parent it stays null and taps do nothing.
        if (parentFragment is FragmentListener) {
            listener = parentFragment as FragmentListener
        }
    }

    private fun setUpList() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter.value

        val intervals = arguments?.getParcelableArrayList<DeliveryInterval>("INTERVALS")
        // A missing or empty list shows the not-found layout instead of the RecyclerView.
        if (!intervals.isNullOrEmpty()) {
            binding.llDataNotFound.isVisible = false
            binding.rvContent.isVisible = true
            adapter.value.submitList(intervals.map { interval -> IntervalUI.Interval(interval!!) })
        } else {
            binding.llDataNotFound.isVisible = true
            binding.rvContent.isVisible = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpList()
    }

    companion object {

        fun newInstance(intervals: List<DeliveryInterval>, customerIsGenius: Boolean): IntervalListFragment {
            val fragment = IntervalListFragment()
            val args = Bundle().apply {
                putBoolean("IS_GENIUS", customerIsGenius)
                // Only intervals with capacityAvailable are stored, so three intervals with one
                // full give a two-item list, and if all are full the fragment shows the empty
                // state.
                putParcelableArrayList("INTERVALS", intervals.filter { it.capacityAvailable }.toCollection(ArrayList()))
            }
            fragment.arguments = args
            return fragment
        }
    }
}
