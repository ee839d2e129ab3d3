/*
 * Shows address search results with a fixed current-location row on top. Both submitList overloads
 * prepend a placeholder item that carries a reserved placeId, and getItemViewType tells the two
 * row kinds apart by that ID. DiffUtil matches items by placeId, so the placeholder keeps its row
 * while the predictions change. A tap on a prediction passes its placeId to onPredictionClick; the
 * first row calls onCurrentLocationClick.
 */
package ro.pelvibex.app.ui.delivery.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.AddressPrediction
import ro.pelvibex.app.databinding.ContainerDeliveryPredictionBinding
import ro.pelvibex.app.databinding.ContainerUseCurrentLocationBinding

/**
 * The first row always offers the current location; the predictions follow it.
 */
class PredictionAdapter(
    private val onPredictionClick: (placeId: String) -> Unit,
    private val onCurrentLocationClick: () -> Unit
) : ListAdapter<AddressPrediction, RecyclerView.ViewHolder>(diffCallback) {

    override fun submitList(list: List<AddressPrediction>?) {
        // Even null or an empty list yields one item, the current-location row.
        super.submitList(withCurrentLocation(list))
    }

    override fun submitList(list: List<AddressPrediction>?, commitCallback: Runnable?) {
        super.submitList(withCurrentLocation(list), commitCallback)
    }

    private fun withCurrentLocation(list: List<AddressPrediction>?): List<AddressPrediction> =
        listOf(AddressPrediction.placeholder(CURRENT_LOCATION_ID)) + list.orEmpty()

    override fun getItemViewType(position: Int): Int =
        if (getItem(position).placeId == CURRENT_LOCATION_ID) TYPE_CURRENT_LOCATION else TYPE_PREDICTION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_CURRENT_LOCATION) {
            CurrentLocationViewHolder(ContainerUseCurrentLocationBinding.inflate(inflater, parent, false))
        } else {
            PredictionViewHolder(ContainerDeliveryPredictionBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is passed on so the prediction holder can decide on its separator.
        when (holder) {
            is CurrentLocationViewHolder -> holder.bindTo()
            is PredictionViewHolder -> holder.bindTo(getItem(position), position)
        }
    }

    inner class CurrentLocationViewHolder(binding: ContainerUseCurrentLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo() {
            // The row has no data to bind; only its click listener is set.
            itemView.setOnClickListener { onCurrentLocationClick() }
        }
    }

    inner class PredictionViewHolder(private val binding: ContainerDeliveryPredictionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: AddressPrediction, position: Int) {
            binding.tvPrimaryText.text = item.label
            binding.tvSecondaryText.text = item.subLabel
            // Rows are recycled, so the separator is set on every bind; the first prediction
            // sits right under the current-location row and has none.
            binding.vTop.visibility = if (position > 1) View.VISIBLE else View.GONE
            // The listener captures this bind's item, so a recycled row reports the prediction it
            // now shows.
            itemView.setOnClickListener { onPredictionClick(item.placeId) }
        }
    }

    companion object {
        private const val CURRENT_LOCATION_ID = "current_location"
        private const val TYPE_CURRENT_LOCATION = 0
        private const val TYPE_PREDICTION = 1

        private val diffCallback = object : DiffUtil.ItemCallback<AddressPrediction>() {
            override fun areItemsTheSame(oldItem: AddressPrediction, newItem: AddressPrediction) =
                oldItem.placeId == newItem.placeId

            override fun areContentsTheSame(oldItem: AddressPrediction, newItem: AddressPrediction) =
                oldItem == newItem
        }
    }
}
