/*
 * Binds a fixed list of recommended products to carousel cards in a RecyclerView and hands user
 * actions back through the callbacks given to the constructor. For each row, onBindViewHolder
 * calls bindTo, which first fills the card through setViewData and then attaches click listeners
 * through setClickListeners. setViewData loads the image and calls displayPricing, which in turn
 * draws the labels, sponsored tag, prices, add-to-cart button and taxes. Several card parts are
 * Compose content set on the views. The favorite and quantity handlers change the Product object
 * itself before invoking their callbacks. getRange serves IPageRange callers with an inclusive
 * slice of the same list.
 */
package ro.pelvibex.app.ui.cart.recommended

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.core_ui.labels.presentation.LabelsContent
import ro.pelvibex.app.core_ui.product.PromoBannerComponent
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.mappers.asLabelVariationList
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.SponsoredDTO
import ro.pelvibex.app.data.models.local.Tag
import ro.pelvibex.app.data.models.remote.product.LabelVariationDto
import ro.pelvibex.app.databinding.ContainerProductCarouselBinding
import ro.pelvibex.app.tools.IPageRange
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.tools.setBadge
import ro.pelvibex.app.tools.setColor
import ro.pelvibex.app.tools.setTaxesTags
import ro.pelvibex.app.tools.showOldPrice
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.ui.addToCart.button.AddToCartV2Button
import ro.pelvibex.app.ui.addToCart.button.CartButtonState
import ro.pelvibex.app.ui.card.product.presentation.TagSection
import ro.pelvibex.app.ui.promotions.listing.asUI

/**
 * Every row shares the same isGenius flag, discount colour and callbacks, so they are chosen once
 * per adapter and not per product.
 */
class RecommendedProductsAdapter(
    private val isGenius: Boolean,
    private val products: List<Product>,
    private val itemClickListener: (item: Product) -> Unit,
    private val updateToCartListener: (item: Product) -> Unit,
    private val updateToFavoriteListener: (item: Product) -> Unit,
    private val onMaxAllowedQuantityReached: (maxAllowedQuantity: Int, maxAvailableQuantity: Int, quantity: Int, name: String) -> Unit,
    private val viewAddToCartInputListener: (product: Product, isGeniusPrice: Boolean) -> Unit,
    private val quantityVariantsAddToCart: (product: Product, isGenius: Boolean) -> Unit,
    private val discountTextColor: String,
    private val onPromotionBannerClicked: (banner: BannerUI) -> Unit,
) : RecyclerView.Adapter<RecommendedProductsAdapter.RecommendedProductViewHolder>(),
    IPageRange<Product> {

    /**
     * The count always matches the list passed in, because the list is never replaced here.
     */
    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Returns the products from startIndex to endIndex, both inclusive, and skips indices past the
     * end. For example, with 5 products, getRange(3, 7) returns items 3 and 4, and getRange(4, 2)
     * returns an empty list. A negative start throws on the first lookup, and the catch then
     * returns whatever was collected, which is empty.
     */
    override fun getRange(startIndex: Int, endIndex: Int): List<Product> {
        val list = mutableListOf<Product>()
        try {
            for (i in startIndex..endIndex) {
                if (products.size > i) {
                    list.add(products[i])
                }
            }
        } catch (ex: IndexOutOfBoundsException) {}
        return list
    }

    /**
     * The adapter-wide settings are passed on each bind together with the product at this
     * position. The holder keeps none of them between binds.
     */
    override fun onBindViewHolder(
        holder: RecommendedProductViewHolder,
        position: Int,
    ) {
        holder.bindTo(
            isGenius,
            products[position],
            itemClickListener,
            updateToCartListener,
            updateToFavoriteListener,
            onMaxAllowedQuantityReached,
            viewAddToCartInputListener,
            quantityVariantsAddToCart,
            discountTextColor,
            onPromotionBannerClicked
        )
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecommendedProductViewHolder {
        val itemBinding =
            ContainerProductCarouselBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return RecommendedProductViewHolder(itemBinding)
    }

    /**
     * Views are recycled between products, so every bind must set or reset each piece of state a
     * previous product could have left behind, such as colour, visibility and image.
     */
    class RecommendedProductViewHolder(private val binding: ContainerProductCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * On the genius path the struck-through price is the original price, falling back to the
         * current price, and the genius price is shown in light red.
         */
        private fun displayGeniusPrice(
            geniusPrice: Double,
            originalPrice: Double,
            currency: String,
        ) {
            binding.tvOldPrice.showOldPrice(originalPrice, currency)
            binding.tvPrice.showPrice(geniusPrice, currency)
            binding.tvPrice.setTextColor(
                ContextCompat.getColor(binding.tvPrice.context,
                    R.color.light_red)
            )

        }

        /**
         * Order matters here: colour and drawables are reset first, so a recycled card does not
         * keep the red genius colour or the discount colour from an earlier product.
         */
        private fun displayPricing(
            isGenius: Boolean,
            item: Product,
            discountTextColor: String,
            updateToCartListener: (item: Product) -> Unit,
            onMaxAllowedQuantityReached: (maxAllowedQuantity: Int, maxAvailableQuantity: Int, quantity: Int, name: String) -> Unit,
            viewAddToCartInputListener: (product: Product, isGeniusPrice: Boolean) -> Unit,
            quantityVariantsAddToCart: (product: Product, isGenius: Boolean) -> Unit,
        ) {
            binding.tvPrice.setTextColor(binding.tvPrice.context.getColor(R.color.dark_gray))
            binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            displayLabel(item.labels)

            // display sponsored only if it's present and billed
            if (item.sponsored != null && (item.sponsored?.billed != false)) {
                displaySponsored(item.sponsored!!)
            } else {
                binding.sponsoredLabel.visibility = View.GONE
                binding.sponsoredLabel.disposeComposition()
            }

            // The genius price is used only when it is above zero and the adapter is in genius
            // mode. For example, a geniusPrice of 0.0 falls through to the regular pricing branch.
            if (item.geniusPrice != null && item.geniusPrice!! > 0 && isGenius) {
                displayGeniusPrice(
                    item.geniusPrice!!,
                    item.originalPrice ?: item.price,
                    item.currency,
                )
            } else {
                // A missing originalPrice becomes 0.0, which makes displayPrices hide the
                // old-price view.
                displayPrices(item.originalPrice ?: 0.0,
                    item.price,
                    item.currency,
                    discountTextColor)
            }


            // Unavailable products keep their image but are drawn at half opacity. The alpha is
            // set on every bind, so recycled cards are restored to 1.
            binding.ivProduct.alpha = if (item.isAvailable) 1f else .5f


            showAddToCart(
                isGenius,
                item,
                updateToCartListener,
                onMaxAllowedQuantityReached,
                viewAddToCartInputListener,
                quantityVariantsAddToCart
            )

            displayTaxes(item.taxes)
        }

        /**
         * A null or empty tax list hides the tags view. Otherwise each Tag is mapped to its UI
         * form.
         */
        private fun displayTaxes(taxes: List<Tag>?) {
            if (taxes.isNullOrEmpty()) {
                binding.taxesTags.visibility = View.GONE
                return
            }

            binding.taxesTags.visibility = View.VISIBLE
            binding.taxesTags.setTaxesTags(taxes.map { it.asUI() })
        }

        /**
         * Null means the product has no favorite state, so the heart is hidden. True or false only
         * picks the selected or unselected icon.
         */
        private fun displayFavorite(isFavorite: Boolean?) {
            if (isFavorite == null) {
                binding.ivFavorites.visibility = View.GONE
                return
            }

            binding.ivFavorites.visibility = View.VISIBLE
            if (isFavorite)
                binding.ivFavorites.setImageResource(R.drawable.ic_favorite_selected)
            else
                binding.ivFavorites.setImageResource(R.drawable.ic_favorite_unselected)
        }

        /**
         * The labels view is always made visible. Null labels are drawn as an empty list, so
         * nothing from a previous product remains.
         */
        private fun displayLabel(
            labels: List<LabelVariationDto>?,
        ) {
            binding.productCartLabels.visibility = View.VISIBLE
            binding.productCartLabels.setContent {
                PelvibexTheme {
                    LabelsContent(
                        modifier = Modifier.wrapContentSize(),
                        labels = Labels(labels.orEmpty().asLabelVariationList(), LabelSize.LISTING)
                    )
                }
            }
        }

        /**
         * When an original price is above zero, it is shown as the old price and the current price
         * takes discountTextColor. Otherwise the old price is hidden and the dark gray set in
         * displayPricing stays. The current price text is written only when it is above zero.
         */
        private fun displayPrices(
            originalPrice: Double,
            currentPrice: Double,
            currency: String,
            discountTextColor: String,
        ) {
            if (originalPrice > 0) {
                binding.tvOldPrice.showOldPrice(originalPrice, currency)
                binding.tvPrice.setColor(discountTextColor)
            } else {
                binding.tvOldPrice.visibility = View.GONE
            }

            if (currentPrice > 0)
                binding.tvPrice.showPrice(currentPrice, currency)
        }

        /**
         * Sponsored labels come from the sponsored object rather than the product. The sponsored
         * flag makes LabelsContent draw them in its sponsored form.
         */
        private fun displaySponsored(sponsored: SponsoredDTO) {
            binding.sponsoredLabel.visibility = View.VISIBLE

            binding.sponsoredLabel.setContent {
                PelvibexTheme {
                    LabelsContent(
                        modifier = Modifier.wrapContentSize(),
                        labels = Labels(sponsored.labels.asLabelVariationList(),
                            LabelSize.LISTING),
                        sponsored = true
                    )
                }
            }
        }

        /**
         * Listeners are replaced on every bind, so each lambda captures the product currently
         * shown by this holder and not a recycled one.
         */
        private fun setClickListeners(
            item: Product,
            itemClickListener: (item: Product) -> Unit,
            updateToFavoriteListener: (item: Product) -> Unit,
        ) {
            binding.root.setOnClickListener { view ->
                onItemClick(itemClickListener, item, view)
            }

            binding.ivFavorites.setOnClickListener { view ->
                onFavoriteClick(item, updateToFavoriteListener, view)
            }
        }

        private fun onItemClick(
            itemClickListener: (item: Product) -> Unit,
            item: Product,
            view: View,
        ) {
            itemClickListener.invoke(item)
        }

        /**
         * Flips isFavorite on the shared Product object before calling the callback, so the
         * callback receives the new value. A null value stays null. The heart icon itself is only
         * redrawn by displayFavorite on the next bind.
         */
        private fun onFavoriteClick(
            item: Product,
            updateToFavoriteListener: (item: Product) -> Unit,
            view: View,
        ) {
            item.isFavorite = item.isFavorite?.not()
            updateToFavoriteListener.invoke(item)
        }


        /**
         * Fills every visual part of the card. Click listeners are attached separately by bindTo
         * after this returns.
         */
        private fun setViewData(
            isGenius: Boolean,
            item: Product,
            discountTextColor: String,
            updateToCartListener: (item: Product) -> Unit,
            onMaxAllowedQuantityReached: (maxAllowedQuantity: Int, maxAvailableQuantity: Int, quantity: Int, name: String) -> Unit,
            viewAddToCartInputListener: (product: Product, isGeniusPrice: Boolean) -> Unit,
            quantityVariantsAddToCart: (product: Product, isGenius: Boolean) -> Unit,
            onPromotionBannerClicked: (banner: BannerUI) -> Unit,
        ) {
            // Glide loads the default thumbnail with 8dp rounded corners, converted to pixels for
            // this context. The error drawable appears when the load fails, and Glide ties the
            // request to itemView so a recycled view's earlier load is replaced.
            Glide
                .with(itemView)
                .load(item.image?.thumbnail?.default)
                .error(R.drawable.ic_data_not_found)
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(itemView.context.dpToPx(8).toInt())
                    )
                )
                .into(binding.ivProduct)

            displayPricing(isGenius,
                item,
                discountTextColor,
                updateToCartListener,
                onMaxAllowedQuantityReached,
                viewAddToCartInputListener,
                quantityVariantsAddToCart)
            displayFavorite(item.isFavorite)
            // The badge is set on every bind, with the product's badge passed straight through.
            binding.freshPoints.setBadge(item.badge)

            binding.tvTitle.text = item.name
            binding.tvBrand.text = item.brand
            // Visibility follows whether a banner exists, but the Compose content is set in both
            // cases, with a null banner when there is none.
            binding.productBanner.visibility =
                if (item.banner != null) View.VISIBLE else View.GONE
            binding.productBanner.setContent {
                PelvibexTheme {
                    PromoBannerComponent(
                        modifier = Modifier.fillMaxWidth(),
                        banner = item.banner?.asUI(),
                        onPromotionClick = {
                            item.banner?.asUI()
                                ?.let {
                                    onPromotionBannerClicked.invoke(it)
                                }
                        },
                        overline = true,
                        false
                    )
                }
            }

            // Tags are hidden when the list is empty. Their content is still recomposed with the
            // empty list, so old tags do not remain.
            binding.tags.visibility =
                if (item.tags.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tags.setContent {
                PelvibexTheme {
                    TagSection(tags = item.tags.map { it.asUI() })
                }
            }


        }



        /**
         * Builds the add-to-cart button as Compose content from the product's cart fields.
         * Quantity edits write back into item.quantity, and the other actions forward the item
         * together with the adapter's genius flag.
         */
        private fun showAddToCart(
            isGenius: Boolean,
            item: Product,
            updateToCartListener: (item: Product) -> Unit,
            onMaxAllowedQuantityReached: (maxAllowedQuantity: Int, maxAvailableQuantity: Int, quantity: Int, name: String) -> Unit,
            viewAddToCartInputListener: (product: Product, isGeniusPrice: Boolean) -> Unit,
            quantityVariantsAddToCart: (product: Product, isGenius: Boolean) -> Unit,
        ) {
            binding.buttonV2.setContent {
                PelvibexTheme {
                    Column(
                        modifier = Modifier.fillMaxWidth(1f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // These values are read from the Product when the content composes. A
                        // later change to the object does not by itself redraw the button.
                        val quantity = item.quantity
                        val isAvailable = item.isAvailable
                        val maxAvailableQuantity = item.maxAvailableQuantity
                        val maxAllowedQuantity = item.maxAllowedQuantity
                        val analyticsListName = item.analyticsListName
                        val canAddMultipleType = item.canAddMultipleType

                        AddToCartV2Button(
                            modifier = Modifier.fillMaxWidth(1f),
                            state =
                            CartButtonState(
                                isAvailable = isAvailable,
                                quantity = quantity,
                                canAddMultipleType = canAddMultipleType,
                                maxAllowedQuantity = maxAllowedQuantity,
                                maxAvailableQuantity = maxAvailableQuantity,
                                analyticsName = analyticsListName,
                                onQuantityChanged = { newQuantity ->
                                    item.quantity = newQuantity
                                    updateToCartListener.invoke(item)
                                },
                                onOpenQuantityChange = {
                                    viewAddToCartInputListener.invoke(
                                        item,
                                        isGenius
                                    )
                                },
                                quantityVariantsAddToCart = {
                                    quantityVariantsAddToCart.invoke(
                                        item,
                                        isGenius
                                    )
                                },
                                onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,


                                )
                        )
                    }
                }
            }
        }


        /**
         * Runs once per bind. The view data must be set before the listeners are attached, and
         * both steps use the same item.
         */
        fun bindTo(
            isGenius: Boolean,
            item: Product,
            itemClickListener: (item: Product) -> Unit,
            updateToCartListener: (item: Product) -> Unit,
            updateToFavoriteListener: (item: Product) -> Unit,
            onMaxAllowedQuantityReached: (maxAllowedQuantity: Int, maxAvailableQuantity: Int, quantity: Int, name: String) -> Unit,
            viewAddToCartInputListener: (product: Product, isGeniusPrice: Boolean) -> Unit,
            quantityVariantsAddToCart: (product: Product, isGenius: Boolean) -> Unit,
            discountTextColor: String,
            onPromotionBannerClicked: (banner: BannerUI) -> Unit,
        ) {

            setViewData(isGenius,
                item,
                discountTextColor,
                updateToCartListener,
                onMaxAllowedQuantityReached,
                viewAddToCartInputListener,
                quantityVariantsAddToCart,
                onPromotionBannerClicked)
            setClickListeners(item, itemClickListener, updateToFavoriteListener)
        }

    }
}
