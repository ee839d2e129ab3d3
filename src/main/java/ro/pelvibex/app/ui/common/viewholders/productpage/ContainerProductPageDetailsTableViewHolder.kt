/*
 * Binds an AttributeType into a titled section whose inner RecyclerView shows each of its
 * attributes as a name and value row. bindTo sets the title, then attaches a new adapter over
 * item.attributes and a new LinearLayoutManager. The adapter takes its list only through the
 * constructor, so the rows change only when bindTo runs again.
 */
package ro.pelvibex.app.ui.common.viewholders.productpage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.Attribute
import ro.pelvibex.app.data.models.local.AttributeType
import ro.pelvibex.app.databinding.ContainerProductPageDetailsTableBinding
import ro.pelvibex.app.databinding.RowProductPageTableBinding
import ro.pelvibex.app.structure.BaseViewHolder

class ContainerProductPageDetailsTableViewHolder(private val binding: ContainerProductPageDetailsTableBinding) :
    BaseViewHolder(binding.root) {
    fun bindTo(item: AttributeType) {
        binding.tvTitle.text = item.title

        // A new adapter on each bind replaces the rows from the item this recycled holder showed
        // before.
        val adapter = ProductPageDetailsTableAdapter(item.attributes)
        binding.rvContent.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvContent.adapter = adapter
    }

    class ProductPageDetailsTableAdapter(private val attributes: List<Attribute>) :
        RecyclerView.Adapter<ProductPageDetailsTableAdapter.ViewHolder>() {

        override fun getItemCount(): Int {
            return attributes.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Reads the row by the holder's bindingAdapterPosition instead of the position
            // argument.
            holder.bindTo(attributes[holder.bindingAdapterPosition])
        }

        /**
         * attachToRoot is false because RecyclerView adds the row view to the parent itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                RowProductPageTableBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        class ViewHolder(private val binding: RowProductPageTableBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bindTo(item: Attribute) {
                binding.tvDetails.text = item.name
                binding.tvDetailOrigin.text = item.value
            }
        }
    }
}
