/*
 * Shows content sections, each either a products carousel or a recipes carousel, with one view
 * holder kind per section kind. Sections arrive through submitList and are diffed off the main
 * thread by an AsyncListDiffer, whose current list drives the item count, view types and binding.
 * The adapter does not call the constructor callbacks itself; it hands them to each holder on
 * bind, so user actions leave through the holders.
 */
package ro.pelvibex.app.ui.products.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.carousel.ActionCarouselViewMore
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.navigation.NavigationParams
import ro.pelvibex.app.databinding.ContainerCarouselProductsBinding
import ro.pelvibex.app.databinding.LayoutHolderComposeBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.ui.common.viewholders.homepage.ProductsCarouselViewHolder
import ro.pelvibex.app.ui.common.viewholders.homepage.RecipesCarouselViewHolder

class ProductsAdapter(
    private val viewAllProductsListener: (ActionCarouselViewMore) -> Unit,
    private val productItemClickListener: (NavigationParams.ToProductDetailsParams) -> Unit,
    private val updateToCartListener: (Product) -> Unit,
    private val updateToFavoriteListener: (Product) -> Unit,
    private val viewAddToCartInputListener: (Product, Boolean) -> Unit,
    private val viewPortBus: RecyclerViewportBus<Product>,
    private val onMaxAllowedQuantityReached: (Int, Int, Int, String) -> Unit,
    private val discountTextColor: String,
    private val viewSimilarProductsListener: (String) -> Unit,
    private val quantityVariants: (Product, Boolean) -> Unit,
    private val onPromoBannerClicked: (BannerUI) -> Unit,
    private val sendAnalytics: (String, String, String) -> Unit,
    private val onRecipeSelected: (Recipe) -> Unit,
    private val onMoreSelected: (String, String) -> Unit,
    private val onAddToCart: (Recipe) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A section of any kind other than the two carousels never matches, so the differ always
     * treats it as removed and reinserted.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<ContentSection>() {
        override fun areItemsTheSame(oldItem: ContentSection, newItem: ContentSection): Boolean =
            when (oldItem) {
                is ContentSection.ProductsCarousel -> {
                    // A products carousel keeps its identity while its title, subtitle and link
                    // match, even if its products change.
                    newItem is ContentSection.ProductsCarousel &&
                            oldItem.title == newItem.title &&
                            oldItem.subtitle == newItem.subtitle &&
                            oldItem.link == newItem.link
                }
                is ContentSection.RecipesCarousel -> {
                    // A recipes carousel has no header key, so its identity is list equality, and
                    // any change to its recipes makes it a new item.
                    newItem is ContentSection.RecipesCarousel &&
                            oldItem.recipes == newItem.recipes
                }
                else -> false
            }

        override fun areContentsTheSame(oldItem: ContentSection, newItem: ContentSection): Boolean =
            when (oldItem) {
                is ContentSection.ProductsCarousel -> {
                    // Two-way containsAll ignores order and duplicates: [a, b] and [b, a, a] count
                    // as equal, so reordering products alone causes no rebind.
                    newItem is ContentSection.ProductsCarousel &&
                            oldItem.products.containsAll(newItem.products) &&
                            newItem.products.containsAll(oldItem.products)
                }
                is ContentSection.RecipesCarousel -> {
                    // DiffUtil asks this only after areItemsTheSame returned true, which for
                    // recipes already needed equal lists.
                    newItem is ContentSection.RecipesCarousel &&
                            oldItem.recipes.containsAll(newItem.recipes)
                }
                else -> false
            }
    }

    /**
     * The differ owns the list; currentList changes only when a submitted diff is applied, so each
     * read below matches what the adapter was notified about.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * These numbers must stay paired with the branches of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is ContentSection.ProductsCarousel -> 0
            is ContentSection.RecipesCarousel -> 1
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = differ.currentList[holder.bindingAdapterPosition]

        // The casts hold because the holder class came from this section's own view type; the
        // blank holder for -1 matches no branch and binds nothing.
        when (holder) {
            is ProductsCarouselViewHolder -> holder.bindTo(
                (data as ContentSection.ProductsCarousel),
                viewAllProductsListener,
                productItemClickListener,
                updateToCartListener,
                updateToFavoriteListener,
                viewAddToCartInputListener,
                onMaxAllowedQuantityReached,
                viewPortBus,
                viewSimilarProductsListener,
                quantityVariants,
                discountTextColor,
                onPromoBannerClicked,
            )
            is RecipesCarouselViewHolder -> (data as ContentSection.RecipesCarousel).let {
                holder.bind(
                    it.recipes,
                    it.title,
                    it.link,
                    sendAnalytics,
                    onRecipeSelected,
                    onMoreSelected,
                    onAddToCart,
                    onPromoBannerClicked,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unknown type gets an empty View so the list still lays out; layouts are inflated
        // unattached because RecyclerView adds the view itself.
        return when (viewType) {
            0 -> ProductsCarouselViewHolder(
                ContainerCarouselProductsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            1 -> RecipesCarouselViewHolder(
                LayoutHolderComposeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> BaseViewHolder(View(parent.context))
        }
    }

    /**
     * The diff finishes after this returns, so the count does not change at once; null clears the
     * list.
     */
    fun submitList(list: List<ContentSection>?) {
        differ.submitList(list)
    }
}
