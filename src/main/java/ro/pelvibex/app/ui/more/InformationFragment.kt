/*
 * Reads the section name from the arguments, shows it as the title, and asks the view model for
 * that section's children. Each emission of staticContentChildren installs a new ChildrenAdapter
 * over the children. A tap passes the child's url to handleDeeplink. Back pops the back stack, and
 * each resume logs a screen-view event.
 */
package ro.pelvibex.app.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.data.models.local.StaticContentChildren
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.ContainerStaticContentBinding
import ro.pelvibex.app.databinding.FragmentInformationBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

/**
 * Shows the pages of one static content section, named by the "name" argument. A page opens
 * through deeplink handling.
 */
@AndroidEntryPoint
class InformationFragment : Hilt_InformationFragment() {

    @Inject
    lateinit var analytics: AnalyticsService

    private val binding: FragmentInformationBinding by viewBindings()
    private val viewModel by viewModels<InformationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing name becomes an empty string, which then serves both as the title and as the
        // lookup key.
        val name = requireArguments().getString(ARG_NAME).orEmpty()
        binding.tvTitle.text = name
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // Set once here; the observer swaps the adapter later.
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())

        // A null content or children list gives an empty adapter, which clears the list.
        viewModel.staticContentChildren.observe(viewLifecycleOwner) { content ->
            binding.rvContent.adapter = ChildrenAdapter(content?.children.orEmpty()) { child ->
                handleDeeplink(child.url)
            }
        }
        // Called after the observer is attached, and again each time the view is re-created.
        viewModel.getStaticContentChildren(name)
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(ScreenViewEvent.StaticContent)
    }

    /**
     * Holds a fixed list; new data arrives as a whole new adapter, so no change notifications are
     * needed.
     */
    private class ChildrenAdapter(
        private val items: List<StaticContentChildren>,
        private val onItemClick: (StaticContentChildren) -> Unit
    ) : RecyclerView.Adapter<ChildrenAdapter.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ContainerStaticContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.tvTitle.text = item.name
            // The listener is set on each bind and captures this position's item.
            holder.binding.root.setOnClickListener { onItemClick(item) }
        }

        class ViewHolder(val binding: ContainerStaticContentBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    private companion object {
        /**
         * The key under which the arguments must carry the section name.
         */
        const val ARG_NAME = "name"
    }
}
