/*
 * Shows product attribute sections with three view types. getItemViewType turns each item's type
 * string into a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * picks the bind call by holder class, so both when blocks must stay in step when a type is added.
 */
package ro.pelvibex.app.ui.products.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.AttributeType
import ro.pelvibex.app.databinding.ContainerProductPageDetailsNestedTableBinding
import ro.pelvibex.app.databinding.ContainerProductPageDetailsTableBinding
import ro.pelvibex.app.databinding.ContainerProductPageDetailsTextBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.ui.common.enums.AttributeTypeEnum
import ro.pelvibex.app.ui.common.viewholders.productpage.ContainerProductPageDetailsTableViewHolder
import ro.pelvibex.app.ui.common.viewholders.productpage.ContainerProductPageNestedTableHolder

/**
 * The product details sections: text, table or nested table, chosen by each section's type.
 * Unknown types are shown as text.
 */
class ProductPageDetailsAdapter : ListAdapter<AttributeType, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * For example an item whose type equals AttributeTypeEnum.TABLE.type gets view type 1 and a
     * ContainerProductPageDetailsTableViewHolder; any other unmatched string gets 0.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).type) {
        AttributeTypeEnum.TABLE.type -> VIEW_TYPE_TABLE
        AttributeTypeEnum.NESTED_TABLE.type -> VIEW_TYPE_NESTED_TABLE
        else -> VIEW_TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch also catches VIEW_TYPE_TEXT, so every view type gets a holder.
        return when (viewType) {
            VIEW_TYPE_TABLE -> ContainerProductPageDetailsTableViewHolder(
                ContainerProductPageDetailsTableBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_NESTED_TABLE -> ContainerProductPageNestedTableHolder(
                ContainerProductPageDetailsNestedTableBinding.inflate(inflater, parent, false)
            )
            else -> TextViewHolder(ContainerProductPageDetailsTextBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A holder of none of these classes is left unbound; every holder made above matches one
        // branch.
        when (holder) {
            is ContainerProductPageDetailsTableViewHolder -> holder.bindTo(item)
            is ContainerProductPageNestedTableHolder -> holder.bindTo(item)
            is TextViewHolder -> holder.bindTo(item)
        }
    }

    /**
     * A text entry shows its title and its value, which the mapper puts in subtitle.
     */
    class TextViewHolder(private val binding: ContainerProductPageDetailsTextBinding) : BaseViewHolder(binding.root) {
        fun bindTo(item: AttributeType) {
            binding.tvTitle.text = item.title
            // A missing subtitle shows an empty text instead of the previous row's value.
            binding.tvDetails.text = item.subtitle.orEmpty()
        }
    }

    companion object {
        /**
         * The numbers only need to differ from each other; RecyclerView keeps a separate recycled
         * pool for each.
         */
        private const val VIEW_TYPE_TEXT = 0
        private const val VIEW_TYPE_TABLE = 1
        private const val VIEW_TYPE_NESTED_TABLE = 2

        private val diffCallback = object : DiffUtil.ItemCallback<AttributeType>() {
            // A section keeps its row while its type and title stay the same; a new title makes it
            // a new row.
            override fun areItemsTheSame(oldItem: AttributeType, newItem: AttributeType) =
                oldItem.type == newItem.type && oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: AttributeType, newItem: AttributeType) = oldItem == newItem
        }
    }
}
