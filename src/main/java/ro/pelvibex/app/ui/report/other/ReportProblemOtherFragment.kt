/*
 * Screen for reporting an order problem: it picks a view-model load from the navigation args,
 * shows the problem type and, for delivery problems, a reason, lists the products that carry a
 * selected problem, and sends the report with the user's extra text. Data flows one way: the
 * fragment calls view-model methods with arg values, then binds the LiveData streams it observes.
 * Chat and the reported-problem screen are reached only through the navigator stream, never
 * directly from a click. The adapter is attached in setupViews before the observers are
 * registered, so the first submitList lands on a RecyclerView that already has it.
 */
package ro.pelvibex.app.ui.report.other

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.data.models.local.OrderDetail
import ro.pelvibex.app.data.models.local.OrderProblemTypeEnum
import ro.pelvibex.app.data.models.local.OrderProblemTypes
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.services.chat.ChatLauncher
import ro.pelvibex.app.databinding.FragmentReportProblemSendRequestBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class ReportProblemOtherFragment : Hilt_ReportProblemOtherFragment(), AppLifecycleHandler {

    private val binding by viewBindings<FragmentReportProblemSendRequestBinding>()
    private val viewModel: ReportProblemOtherViewModel by viewModels()
    private val args: ReportProblemOtherFragmentArgs by navArgs()

    private val adapter = ReportProblemOtherAdapter()

    /**
     * Returns the root held by the binding delegate rather than inflating with the given inflater
     * and container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadContent()
        setupClickListeners()
        observeViewModel()
    }

    private fun setupViews() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter

        // The bottom toolbar view is shown only while the scroll position is past half. It is
        // hidden again when the user scrolls back.
        binding.scroll.addOnScrolledListener { isOverFiftyPercentageScrolledY ->
            binding.vToolbarBottom.isInvisible = !isOverFiftyPercentageScrolledY
        }
    }

    private fun loadContent() {
        // Only INCOMPLETE and RETURN load with the order token. Every other type loads by type
        // alone. For example, a type equal to RETURN.value calls loadData(type, token), while
        // OTHER calls loadTypeData(type).
        if (args.type == OrderProblemTypeEnum.INCOMPLETE.value || args.type == OrderProblemTypeEnum.RETURN.value) {
            viewModel.loadData(args.type, args.tokenValue)
        } else {
            viewModel.loadTypeData(args.type)
        }
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
           findNavController().popBackStack()
        }

        binding.btChat.setOnClickListener {
            viewModel.navigateToChat(args.tokenValue, args.type, args.reasonCode)
        }

        binding.btnSendReport.setOnClickListener {
            // The raw field text is sent as is. The minimum-length gate applies only when the
            // OTHER branch of bindProblemType has added its watcher.
            viewModel.sentReport(args.type, args.tokenValue, binding.etAdditionalInfo.text.toString(), args.reasonCode)
        }
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)

        viewModel.reportProblemContentByType.observe(viewLifecycleOwner) { orderDetail ->
            bindOrderDetail(orderDetail)
            val items: MutableList<ProductSummary> = mutableListOf()

            // Products without a selected problem are dropped. With three items where only one has
            // selectedProblem set, the adapter receives a list of one.
            orderDetail.items.forEach { productSummary ->
                if (productSummary.selectedProblem != null) {
                    items.add(productSummary)
                }
            }
            adapter.submitList(items)
        }

        viewModel.reportProblemType.observe(viewLifecycleOwner) {
            it?.let { bindProblemType(it) }
        }

        // The emitted value is ignored. Any emission asks the view model to navigate, so
        // navigation still goes through the navigator stream.
        viewModel.reportSentSuccessfully.observe(viewLifecycleOwner) {
            viewModel.navigateToReportedProblem(args.tokenValue)
        }

        viewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                is NavOtherProblem.ToChat -> openChat(it)
                is NavOtherProblem.ToReportedProblem -> navigateToReportedProblem(it.tokenValue)
            }
        }
    }


    private fun bindProblemType(orderProblemType: OrderProblemTypes) {
        when (orderProblemType.type) {
            // Only the OTHER type adds a watcher that gates the send button on the extra text.
            OrderProblemTypeEnum.OTHER -> {
                binding.etType.setText(orderProblemType.name)

                binding.etAdditionalInfo.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // Blank text of any length keeps sending disabled, so twelve spaces are
                        // rejected. Otherwise ten characters is the threshold: nine characters
                        // leaves the button at alpha 0.6, and ten enables it at full alpha.
                        if (editable.isNullOrBlank() || editable.length < 10) {
                            binding.btnSendReport.isEnabled = false
                            binding.btnSendReport.alpha = 0.6f
                        } else {
                            binding.btnSendReport.isEnabled = true
                            binding.btnSendReport.alpha = 1f
                        }
                    }
                })
            }
            // Delivery problems reveal the reason fields and prefill the reason from the
            // navigation args rather than from the loaded type.
            OrderProblemTypeEnum.DELIVERY -> {
                showReasonFields()
                binding.tvReportProblemReason.text = orderProblemType.secondTypeLabel
                binding.etType.setText(orderProblemType.name)
                binding.etReason.setText(args.reason)
            }
            else -> {
                binding.etType.setText(orderProblemType.name)
            }
        }
    }


    private fun bindOrderDetail(orderDetail: OrderDetail) {
        // Mirrors the DELIVERY branch of bindProblemType but takes the type text from
        // itemSelectionName of the loaded order detail.
        if (orderDetail.type == OrderProblemTypeEnum.DELIVERY) {
            showReasonFields()
            binding.tvReportProblemReason.text = orderDetail.secondTypeLabel
            binding.etType.setText(orderDetail.itemSelectionName)
            binding.etReason.setText(args.reason)
        } else {
            binding.etType.setText(orderDetail.itemSelectionName)
        }
    }

    private fun showReasonFields() {
        binding.tvReportProblemReason.visibility = View.VISIBLE
        binding.tilReason.visibility = View.VISIBLE
    }

    private fun navigateToReportedProblem(tokenValue: String) {
        val action = ReportProblemOtherFragmentDirections.actionReportProblemOtherFragmentToReportedProblemFragment(tokenValue)
        findNavController().navigate(action)
    }

    private fun openChat(nav: NavOtherProblem.ToChat) {
        val launcher = ChatLauncher()
        // When chatTypeReason is null, nothing is launched and the chat tap has no visible effect.
        nav.chatTypeReason?.let {
            launcher.launchChatForReportAProblem(
                requireActivity(),
                nav.fullName,
                nav.email,
                nav.phone,
                nav.orderNumber,
                it
            )
        }
    }

}
