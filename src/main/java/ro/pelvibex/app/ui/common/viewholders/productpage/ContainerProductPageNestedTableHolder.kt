/*
 * Binds an AttributeType into a section with an optional title and subtitle and a three-level
 * list. Each attribute becomes a name and value row. A row whose children list is not empty also
 * shows its own RecyclerView of child name and value rows. Every bindTo makes new adapters and
 * layout managers for its level, so data passes down from AttributeType to Attribute to
 * AttributeChildren.
 */
package ro.pelvibex.app.ui.common.viewholders.productpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.Attribute
import ro.pelvibex.app.data.models.local.AttributeChildren
import ro.pelvibex.app.data.models.local.AttributeType
import ro.pelvibex.app.databinding.ContainerProductPageDetailsNestedTableBinding
import ro.pelvibex.app.databinding.RowProductPageNestedTableBinding
import ro.pelvibex.app.databinding.RowProductPageNestedTableInformationBinding
import ro.pelvibex.app.structure.BaseViewHolder

class ContainerProductPageNestedTableHolder(private val binding: ContainerProductPageDetailsNestedTableBinding) :
    BaseViewHolder(binding.root) {
    fun bindTo(item: AttributeType) {
        // isNullOrBlank hides the title when it is null, empty or only whitespace. The else branch
        // sets VISIBLE again because a recycled holder may still be GONE from an earlier item.
        if (item.title.isNullOrBlank()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = item.title
        }

        // Same rule for the subtitle, checked on its own, so a section can show a subtitle without
        // a title.
        if (item.subtitle.isNullOrBlank()) {
            binding.tvSubTitle.visibility = View.GONE
        } else {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = item.subtitle
        }

        // A fresh adapter on each bind drops the rows of whatever section this holder showed
        // before.
        val adapter = ProductPageDetailsNestedTableAdapter(item.attributes)
        binding.rvContent.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvContent.adapter = adapter
    }

    class ProductPageDetailsNestedTableAdapter(private val attributes: List<Attribute>) :
        RecyclerView.Adapter<ProductPageDetailsNestedTableAdapter.ViewHolder>() {

        override fun getItemCount(): Int {
            return attributes.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindTo(attributes[holder.bindingAdapterPosition])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                RowProductPageNestedTableBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        class ViewHolder(private val binding: RowProductPageNestedTableBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindTo(item: Attribute) {
                binding.tvDetails.text = item.name
                binding.tvDetailsCount.text = item.value

                // An empty children list only hides the inner list. An adapter attached during an
                // earlier bind stays set, but GONE keeps it off screen and out of layout.
                if (item.children.isNotEmpty()) {
                    binding.rvContent.visibility = View.VISIBLE
                    binding.rvContent.apply {
                        layoutManager = LinearLayoutManager(binding.root.context)
                        // The adapter and layout manager are rebuilt each time a row with children
                        // is bound, so a recycled row never shows another attribute's children.
                        adapter = ProductPageDetailsNestedTableInformationAdapter(item.children)
                    }
                } else {
                    binding.rvContent.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Third level of the table, only created from an attribute row with children. Each child is
     * one name and value row, and this level has no further nesting.
     */
    class ProductPageDetailsNestedTableInformationAdapter(private val children: List<AttributeChildren>) :
        RecyclerView.Adapter<ProductPageDetailsNestedTableInformationAdapter.ViewHolder>() {

        override fun getItemCount(): Int {
            return children.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindTo(children[holder.bindingAdapterPosition])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                RowProductPageNestedTableInformationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        class ViewHolder(private val binding: RowProductPageNestedTableInformationBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindTo(item: AttributeChildren) {
                binding.tvDetails.text = item.name
                binding.tvDetailsCount.text = item.value
            }
        }
    }
}
