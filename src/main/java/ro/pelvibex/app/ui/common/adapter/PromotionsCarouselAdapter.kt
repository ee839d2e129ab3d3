package ro.pelvibex.app.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.databinding.ContainerHomepagePromotionBinding
import ro.pelvibex.app.tools.IPageRange
import ro.pelvibex.app.ui.promotions.main.PromotionItemComponent
import ro.pelvibex.app.ui.promotions.main.PromotionItemUI

/**
 * Custom RecyclerView adapter which gets data from the user and provides methods to form ViewHolders containing the data.
 *
 * @param promotions the promotions to be displayed in list
 * @param onItemClickListener function which is executed on user click
 */
class  PromotionsCarouselAdapter(val promotions: List<PromotionItemUI>, private val onItemClickListener: (PromotionItemUI) -> Unit)
    : RecyclerView.Adapter<PromotionsCarouselAdapter.ViewHolder>(), IPageRange<PromotionItemUI> {

    /**
     * ViewHolder that allows us to easily reference our views and reuse them.
     *
     * @param binding Layout that the ViewHolder references (gives access to the views inside it).
     */
    class ViewHolder(private val binding : ContainerHomepagePromotionBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * We set any needed data on the view holder.
         */
        fun bindTo(promotion: PromotionItemUI, onItemClickListener: (PromotionItemUI) -> Unit) {
            // Every bind replaces the composed content, so a recycled holder shows only the
            // promotion it was last bound to.
            binding.ivPromotion.setContent {
                PelvibexTheme {
                    PromotionItemComponent(
                        modifier = Modifier
                            .size(
                                width = dimensionResource(R.dimen.promotion_carousel_width),
                                height = dimensionResource(R.dimen.promotion_carousel_height_collapsed))
                            .padding(dimensionResource(R.dimen.half_screen_padding)),
                        item = promotion,
                        onSelected = { onItemClickListener.invoke(promotion) },
                        scale = 0f)
                }
            }
        }
    }

    /**
     * Gives the number of rows in the recycler view.
     *
     * @return the number of rows in the recycler view.
     */
    override fun getItemCount(): Int = promotions.size

    /**
     * Creates ViewHolders if needed in order to draw or redraw information on the screen.
     *
     * @param parent the container class in this case(RecyclerView).
     * @param viewType gives us an integer representing what type of view should be attached to the ViewHolder.
     * @return creates and returns a ViewHolder with a layout defined in ViewHolder's container.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing the parent gives the inflated root its layout params. attachToRoot is false
        // because RecyclerView adds the item view itself.
        val binding = ContainerHomepagePromotionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Replaces the contents of a view.
     *
     * @param holder the view holder that we want to write our data from the data set at a given position
     * @param position position in the data set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindTo(promotions[position], onItemClickListener)

    /**
     * Gets the promotions requested in the desired range
     *
     * @param startIndex the lower bound of the range
     * @param endIndex the upper bound of the range
     * @return the list of promotions from the given range
     */
    override fun getRange(startIndex: Int, endIndex: Int): List<PromotionItemUI> {
        val list = arrayListOf<PromotionItemUI>()

        // A negative index makes promotions[i] throw. The loop then stops and the items collected
        // so far are returned instead of an error.
        try {
            // The range is inclusive at both ends, and indexes past the end of the list are
            // skipped. With 3 promotions, getRange(1, 5) returns the items at 1 and 2. If
            // startIndex is greater than endIndex, the result is empty.
            for (i in startIndex..endIndex) {
                if (promotions.size > i){
                    list.add(promotions[i])
                }
            }
        } catch (e: IndexOutOfBoundsException) {}

        return list
    }
}
