/*
 * Shows StaticContent entries as rows of their names, fed through ListAdapter.submitList. Each
 * row's click passes its own item to the callback given at construction, and DiffUtil keys rows by
 * name.
 */
package ro.pelvibex.app.ui.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.StaticContent
import ro.pelvibex.app.databinding.ContainerStaticContentBinding

/**
 * Lists the static content pages by name; a tap hands the page to onItemClick.
 */
class TermsAndInformationAdapter(
    private val onItemClick: (StaticContent) -> Unit
) : ListAdapter<StaticContent, TermsAndInformationAdapter.ViewHolder>(diffCallback) {

    /**
     * Inflated without attaching to parent, since RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ContainerStaticContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(getItem(position), onItemClick)
    }

    class ViewHolder(private val binding: ContainerStaticContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is replaced on every bind, so a recycled row always reports the item
         * it now shows.
         */
        fun bindTo(item: StaticContent, onItemClick: (StaticContent) -> Unit) {
            binding.tvTitle.text = item.name
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<StaticContent>() {
            // Identity is the name alone, so a renamed page is removed and inserted rather than
            // updated in place.
            override fun areItemsTheSame(oldItem: StaticContent, newItem: StaticContent): Boolean =
                oldItem.name == newItem.name

            // Any difference under StaticContent's equals rebinds the row.
            override fun areContentsTheSame(oldItem: StaticContent, newItem: StaticContent): Boolean =
                oldItem == newItem
        }
    }
}
