/*
 * Shows the user's meal vouchers in a list and lets the user add or remove them, with all data and
 * decisions coming from MealVouchersViewModel. The view model is attached to the fragment
 * lifecycle in onCreate. Its mealVouchers LiveData feeds the adapter, and its navigator LiveData
 * says where to go next: either to the Edenred add screen with a connect URL, or to a remove
 * confirmation dialog whose confirm button calls back into the view model. The result from the add
 * screen comes back through a fragment result listener, which triggers either an error snackbar or
 * a data refresh.
 */
package ro.pelvibex.app.ui.meal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentMealVouchersBinding
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.discardDialog
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class MealVouchersFragment : Hilt_MealVouchersFragment() {

    private val binding by viewBindings<FragmentMealVouchersBinding>()
    private val viewModel: MealVouchersViewModel by viewModels()
    /**
     * Created once per fragment instance and reused across view recreations; a click hands the
     * voucher to the view model.
     */
    private val adapter = MealVoucherAdapter { viewModel.onVoucherClicked(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observes the fragment lifecycle rather than the view lifecycle, so the view model is
        // registered once per fragment instance.
        lifecycle.addObserver(viewModel)
    }

    /**
     * The layout comes from the viewBindings delegate, so the inflater and container are unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setupListeners()
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener { findNavController().popBackStack() }
    }

    private fun setupRecyclerView() = with(binding.rvContent) {
        layoutManager = LinearLayoutManager(this@MealVouchersFragment.context)
        adapter = this@MealVouchersFragment.adapter
        // INVISIBLE keeps the toolbar's space reserved, so toggling it on scroll does not shift
        // the layout.
        addOnScrolledListener {
            binding.vToolbarBottom.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)
        // Using viewLifecycleOwner removes these observers when the view is destroyed, which
        // prevents duplicate observers after returning from the back stack.
        viewModel.navigator.observe(viewLifecycleOwner, {
            when (it) {
                is NavMealVouchers.ToAddEdenred -> navigateToAddEdenred(it.connectUrl)
                is NavMealVouchers.ToRemoveConfirmation -> showRemoveConfirmation(it)
            }
        })
        viewModel.mealVouchers.observe(viewLifecycleOwner, { adapter.submitList(it) })
    }

    /**
     * The listener is registered before navigating, so the add screen's result is delivered when
     * the user comes back here.
     */
    private fun navigateToAddEdenred(connectUrl: String) {
        // Shows the error returned by the add screen, or reloads the vouchers on success
        setFragmentResultListener("ro.pelvibex.app.ui.meal.edenred.AddEdenredFragment") { _, it ->
            val error = it.getString("ro.pelvibex.app.ui.meal.edenred.AddEdenredFragment.error")
            error?.let { binding.root.showInformationSnack(it, R.color.light_red) }
                ?: run { viewModel.refreshData() }
        }
        findNavController().navigate(MealVouchersFragmentDirections.actionMealVouchersFragmentToAddEdenredFragment(connectUrl))
    }

    private fun showRemoveConfirmation(nav: NavMealVouchers.ToRemoveConfirmation) {
        // Returns without showing anything if the fragment is no longer attached.
        val ctx = context ?: return
        // Falls back to the generic warning when the event carries no message.
        val confirmation = nav.confirmationMessage ?: getString(R.string.warning_remove_meal_voucher)
        ctx.discardDialog(
            message = confirmation,
            leftButtonText = getString(R.string.label_back),
            rightButtonText = getString(R.string.label_remove_card),
            rightButtonListener = { viewModel.removeMealVoucher(nav.mealVoucherCode) }
        )
    }
}
