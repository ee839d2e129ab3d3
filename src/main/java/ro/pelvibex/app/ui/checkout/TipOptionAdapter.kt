/*
 * Shows tip options in a RecyclerView and reports each tap as a nullable key. Lists go through
 * submitList into an AsyncListDiffer, which diffs them on a background thread with
 * TipOptionDiffCallback and then notifies this adapter. Item count and binding both read the
 * differ's current list, so the adapter keeps no list of its own. Each holder restyles its label
 * by the selected flag and sends the tapped key to the click listener.
 */
package ro.pelvibex.app.ui.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.ui.TipOptionUI
import ro.pelvibex.app.databinding.ContainerTipBinding
import ro.pelvibex.app.tools.color

class TipOptionAdapter(
  private val itemClickListener: ((Int?) -> Unit)
) : RecyclerView.Adapter<TipOptionAdapter.TipOptionViewHolder>() {

  private val diffCallback = TipOptionDiffCallback()
  private val differ: AsyncListDiffer<TipOptionUI> = AsyncListDiffer(this, diffCallback)

  override fun getItemCount(): Int = differ.currentList.size

  /**
   * Null empties the list; any other list replaces the shown one once the background diff
   * finishes.
   */
  fun submitList(list: List<TipOptionUI>?) {
    differ.submitList(list)
  }

  override fun onBindViewHolder(holder: TipOptionViewHolder, position: Int) {
    val item = differ.currentList[position]!!
    holder.bindTo(item, itemClickListener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipOptionViewHolder {
    val binding =
      ContainerTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return TipOptionViewHolder(binding)
  }

  class TipOptionViewHolder(
    private val binding: ContainerTipBinding
  ) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTo(
      item: TipOptionUI,
      itemClickListener: ((Int?) -> Unit)
    ) {
      binding.tvTip.text = item.label

      if (item.isSelected) {
        binding.tvTip.setBackgroundResource(R.drawable.shape_rectangle_green_rounded_corners_8)
        binding.tvTip.setTextColor(itemView.context.color(R.color.always_white))
      } else {
        binding.tvTip.setBackgroundResource(R.drawable.shape_rectangle_green_mint_rounded_corners_home)
        binding.tvTip.setTextColor(itemView.context.color(R.color.primary))
      }

      // Clicking the selected tip clears the selection
      binding.root.setOnClickListener {
        itemClickListener.invoke(if (item.isSelected) null else item.key)
      }
    }
  }
}
