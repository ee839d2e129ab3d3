/*
 * Shows one home-page section as a titled row of product cards that scrolls sideways, and turns
 * taps inside the row into the callbacks it is given. The outer holder's bindTo fills the title
 * and link, then builds a new ProductAdapter over the section's products. It also attaches a
 * horizontal LinearLayoutManager and reports the visible products to a RecyclerViewportBus.
 * ProductAdapter passes each position's Product and the same callbacks to its nested ViewHolder,
 * which draws the card and wires its taps. Products are shared by reference: favorite toggles and
 * quantity changes mutate the item before the matching listener receives it.
 */
package ro.pelvibex.app.ui.common.viewholders.homepage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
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
import ro.pelvibex.app.core_ui.style.SimilarProductsButton
import ro.pelvibex.app.data.mappers.asLabelVariationList
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.Label
import ro.pelvibex.app.data.models.remote.product.LabelVariationDto
import ro.pelvibex.app.data.models.local.Link
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.SponsoredDTO
import ro.pelvibex.app.data.models.local.carousel.ActionCarouselViewMore
import ro.pelvibex.app.data.models.navigation.NavigationParams
import ro.pelvibex.app.databinding.ContainerCarouselProductsBinding
import ro.pelvibex.app.databinding.ContainerProductCarouselBinding
import ro.pelvibex.app.databinding.ContainerProductCarouselPlaceholderBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.tools.IPageRange
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.setBadge
import ro.pelvibex.app.tools.setColor
import ro.pelvibex.app.tools.setTaxesTags
import ro.pelvibex.app.tools.setViewportListener
import ro.pelvibex.app.tools.showOldPrice
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.ui.addToCart.button.AddToCartV2Button
import ro.pelvibex.app.ui.addToCart.button.CartButtonState
import ro.pelvibex.app.ui.card.product.presentation.TagSection
import ro.pelvibex.app.ui.common.viewholders.product.MoreProductListingViewHolder
import ro.pelvibex.app.ui.promotions.listing.asUI

/**
 * Holder for the whole carousel row. It keeps no state beyond the binding, so every bindTo
 * rebuilds the row from the given section and callbacks.
 */
class ProductsCarouselViewHolder(private val binding: ContainerCarouselProductsBinding) : BaseViewHolder(binding.root) {

    /**
     * Fills the header, then replaces the inner list's adapter and layout manager on every call,
     * so a recycled row never keeps the previous section's products. The product click lambda adds
     * the carousel title to the navigation params. The view-all lambda builds the same
     * ActionCarouselViewMore as onViewAllLinkClicked.
     */
    private fun bindCarousel(item: ContentSection.ProductsCarousel,
                             itemClickListener: (params: NavigationParams.ToProductDetailsParams) -> Unit,
                             updateToCartListener: (Product) -> Unit,
                             updateToFavoriteListener: (Product) -> Unit,
                             viewAddToCartInputListener: (Product, Boolean) -> Unit,
                             onMaxAllowedQuantityReached: (item: Int, minSupportedQuantity: Int, usedQuantity: Int, productName: String) -> Unit,
                             viewAllListener: (ActionCarouselViewMore) -> Unit,
                             viewPortBus: RecyclerViewportBus<Product>,
                             discountTextColor: String,
                             viewSimilarProductsListener: (String) -> Unit,
                             quantityVariants: (Product, Boolean) -> Unit,
                             onPromoBannerClicked: (BannerUI) -> Unit) {

        // An empty product list hides the title with GONE, so the empty header takes no space.
        // Otherwise the title text is refreshed before it is shown.
        if (item.products.isEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.text = item.title
            binding.tvTitle.visibility = View.VISIBLE
        }

        // INVISIBLE, not GONE, keeps the link's space in the layout even when the section has no
        // link to show.
        if (item.link == null) {
            binding.tvLink.visibility = View.INVISIBLE
        } else {
            binding.tvLink.text = item.link.title
            binding.tvLink.visibility = View.VISIBLE
        }

        // Every card receives the section's isGenius flag, so all cards choose genius or regular
        // pricing the same way. The analytics fields fall back to empty strings when the list has
        // no first product.
        binding.rvProducts.adapter = ProductAdapter(
            isGenius = item.isGenius,
            productItems = item.products,
            itemClickListener = { product, variantCode ->
                itemClickListener.invoke(
                    NavigationParams.ToProductDetailsParams(
                        product = product, variantCode = variantCode, carouselTitle = item.title
                    )
                )
            },
            updateToCartListener = updateToCartListener,
            updateToFavoriteListener = updateToFavoriteListener,
            viewAddToCartInputListener = viewAddToCartInputListener,
            onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,
            viewSimilarProductsListener = viewSimilarProductsListener,
            viewAllListener = {
                item.link?.let { link: Link ->
                    viewAllListener.invoke(
                        ActionCarouselViewMore(
                            slug = link.url,
                            carouselName = item.title,
                            analyticsListName = item.products.firstOrNull()?.analyticsListName ?: "",
                            analyticsListId = item.products.firstOrNull()?.analyticsListId ?: ""
                        )
                    )
                }
            },
            link = item.link,
            discountTextColor = discountTextColor,
            quantityVariants = quantityVariants,
            onPromoBannerClicked = onPromoBannerClicked
        )
        // A new horizontal, non-reversed manager is set after the adapter on each bind.
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProducts.layoutManager = layoutManager

        // Each viewport change maps the first and last visible positions to products through
        // getRange. If the adapter is not a ProductAdapter, the bus receives null.
        binding.rvProducts.setViewportListener { first: Int, last: Int ->
            viewPortBus.onViewEvent((binding.rvProducts.adapter as? ProductAdapter)?.getRange(first, last))
        }
    }

    /**
     * Only sets the tap handler. The link's text and visibility are set in bindCarousel.
     */
    private fun bindViewAllLink(carousel: ContentSection.ProductsCarousel, viewAllListener: (ActionCarouselViewMore) -> Unit) {
        binding.tvLink.setOnClickListener { onViewAllLinkClicked(carousel, viewAllListener, it) }
    }

    /**
     * Does nothing when the section has no link. Analytics name and id come from the first
     * product, so a section with no products sends analyticsListName "" and analyticsListId "",
     * together with the link url as slug.
     */
    private fun onViewAllLinkClicked(carousel: ContentSection.ProductsCarousel, viewAllListener: (ActionCarouselViewMore) -> Unit, it: View) {
        carousel.link?.let { link: Link ->
            viewAllListener.invoke(
                ActionCarouselViewMore(
                    slug = link.url,
                    carouselName = carousel.title,
                    analyticsListName = carousel.products.firstOrNull()?.analyticsListName ?: "",
                    analyticsListId = carousel.products.firstOrNull()?.analyticsListId ?: ""
                )
            )
        }
    }

    /**
     * Entry point for the row. It binds the header and the product list first, then the view-all
     * tap, both from the same section.
     */
    fun bindTo(item: ContentSection.ProductsCarousel,
               viewAllListener: (ActionCarouselViewMore) -> Unit,
               itemClickListener: (params: NavigationParams.ToProductDetailsParams) -> Unit,
               updateToCartListener: (Product) -> Unit,
               updateToFavoriteListener: (Product) -> Unit,
               viewAddToCartInputListener: (Product, isGenius: Boolean) -> Unit,
               onMaxAllowedQuantityReached: (item: Int, minSupportedQuantity: Int, usedQuantity: Int, productName: String) -> Unit,
               viewPortBus: RecyclerViewportBus<Product>,
               viewSimilarProductsListener: (String) -> Unit,
               quantityVariants: (Product, isGenius: Boolean) -> Unit,
               discountTextColor: String,
               onPromoBannerClicked: (BannerUI) -> Unit) {

        bindCarousel(
            item = item,
            itemClickListener = itemClickListener,
            updateToCartListener = updateToCartListener,
            updateToFavoriteListener = updateToFavoriteListener,
            viewAddToCartInputListener = viewAddToCartInputListener,
            onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,
            viewAllListener = viewAllListener,
            viewPortBus = viewPortBus,
            viewSimilarProductsListener = viewSimilarProductsListener,
            discountTextColor = discountTextColor,
            quantityVariants = quantityVariants,
            onPromoBannerClicked = onPromoBannerClicked
        )
        bindViewAllLink(item, viewAllListener)
    }

    /**
     * Inner adapter over a fixed product list. It holds only its constructor values and keeps no
     * selection or position state. It is also the IPageRange source that the viewport listener
     * queries for the visible products.
     */
    class ProductAdapter(
        private val isGenius: Boolean,
        private val productItems: List<Product>,
        private val itemClickListener: (Product, String) -> Unit,
        private val updateToCartListener: (Product) -> Unit,
        private val updateToFavoriteListener: (Product) -> Unit,
        private val viewAddToCartInputListener: (Product, Boolean) -> Unit,
        private val onMaxAllowedQuantityReached: (item: Int, minSupportedQuantity: Int, usedQuantity: Int, productName: String) -> Unit,
        private val viewSimilarProductsListener: (String) -> Unit,
        private val viewAllListener: () -> Unit,
        private val link: Link?,
        private val discountTextColor: String,
        private val quantityVariants: (Product, Boolean) -> Unit,
        private val onPromoBannerClicked: (BannerUI) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), IPageRange<Product> {

        /**
         * Collects products for the inclusive range startIndex..endIndex and skips indices past
         * the end of the list. Example: with 5 products, getRange(3, 7) returns products 3 and 4.
         * A start above the end gives an empty list. A negative start throws on its first index,
         * is caught, and also returns an empty list, e.g. getRange(-1, 2).
         */
        override fun getRange(startIndex: Int, endIndex: Int): MutableList<Product> {
            val list = arrayListOf<Product>()
            try {
                for (i in startIndex..endIndex) {
                    if (productItems.size > i) {
                        list.add(productItems[i])
                    }
                }
            } catch (ex: IndexOutOfBoundsException) {
            }
            return list
        }

        /**
         * Chooses the bind by the holder's runtime type. A product card gets the item at the same
         * position, because positions map one to one onto productItems.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MoreProductListingViewHolder) {
                holder.bindTo(viewAllListener)
            } else if (holder is ViewHolder) {
                holder.bindTo(
                    isGenius = isGenius,
                    item = productItems[position],
                    itemClickListener = itemClickListener,
                    updateToCartListener = updateToCartListener,
                    updateToFavoriteListener = updateToFavoriteListener,
                    viewAddToCartInputListener = viewAddToCartInputListener,
                    onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,
                    viewSimilarProductsListener = viewSimilarProductsListener,
                    discountTextColor = discountTextColor,
                    quantityVariantsAddToCart = quantityVariants,
                    onPromoBannerClicked = onPromoBannerClicked
                )
            }
        }

        /**
         * View type 0 builds the placeholder holder, and any other type builds a product card. The
         * card is inflated with the parent so its layout params apply, but it is not attached,
         * because RecyclerView attaches it itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val binding = ContainerProductCarouselPlaceholderBinding.inflate(LayoutInflater.from(parent.context))
                MoreProductListingViewHolder(binding)
            } else {
                val binding = ContainerProductCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
        }

        /**
         * One card per product, with no extra slot counted.
         */
        override fun getItemCount(): Int = productItems.size

        /**
         * Every position reports view type 1, which is the product-card branch of
         * onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int = 1

        /**
         * Product card holder. Its public bindTo redraws the view data, then attaches new tap
         * handlers for the new item.
         */
        class ViewHolder(private val binding: ContainerProductCarouselBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Resets the price styling first because the holder is recycled: old price hidden,
             * price dark gray, no compound drawables. The genius or discount branch below then
             * reapplies only what this product needs. Availability decides what buttonV2 hosts:
             * the quantity control for available items, the similar-products button otherwise.
             * Each one replaces the other's content.
             */
            private fun bindProductData(isGenius: Boolean, item: Product, updateToCartListener: (Product) -> Unit, viewAddToCartInputListener: (Product, isGenius: Boolean) -> Unit, onMaxAllowedQuantityReached: (item: Int, minSupportedQuantity: Int, usedQuantity: Int, productName: String) -> Unit, viewSimilarProductsListener: (String) -> Unit, quantityVariantsAddToCart: (Product, isGenius: Boolean) -> Unit, discountTextColor: String) {
                binding.tvOldPrice.visibility = View.INVISIBLE
                binding.tvPrice.setTextColor(binding.tvPrice.context.getColor(R.color.dark_gray))
                binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                displayLabel(item.labels)

                // The sponsored label shows only when sponsorship data exists and billed is not
                // false. When the label is hidden, its composition is disposed, so a recycled card
                // does not keep an old sponsored label composed.
                if (item.sponsored == null || item.sponsored.billed == false) {
                    binding.sponsoredLabel.visibility = View.GONE
                    binding.sponsoredLabel.disposeComposition()
                } else {
                    displayPromoLabel(item.sponsored)
                }

                // Genius pricing needs all three conditions: a non-null genius price, above zero,
                // and a genius section. Example: geniusPrice 8.5, originalPrice null and price
                // 10.0 show 10.0 as the old price and 8.5 in light red.
                if (item.geniusPrice != null && item.geniusPrice > 0 && isGenius) {
                    showGeniusPrice(
                        geniusPrice = item.geniusPrice,
                        originalPrice = item.originalPrice?.toDouble() ?: item.price,
                        currency = item.currency,
                        geniusUnitPricePerLabel = item.geniusUnitPricePerLabel
                    )
                } else {
                    // In the regular branch a missing originalPrice becomes 0.0, which
                    // showRegularPrice treats as no old price to show.
                    showRegularPrice(
                        originalPrice = item.originalPrice?.toDouble() ?: 0.0,
                        currentPrice = item.price,
                        currency = item.currency,
                        unitPriceLabel = item.unitPriceLabel,
                        discountTextColor = discountTextColor
                    )
                }
                // Unavailable products are dimmed to half opacity. Alpha is set back to 1 for
                // available ones, because the holder may have shown a dimmed item before.
                if (item.isAvailable) {
                    binding.ivProduct.alpha = 1f
                    showAddToCart(
                        isGenius = isGenius,
                        item = item,
                        updateToCartListener = updateToCartListener,
                        viewAddToCartInputListener = viewAddToCartInputListener,
                        onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,
                        quantityVariantsAddToCart = quantityVariantsAddToCart
                    )
                } else {
                    binding.ivProduct.alpha = 0.5f
                    displaySimilarProductsButton(item, viewSimilarProductsListener)
                }
            }

            /**
             * Null hides the favorite icon entirely. True or false picks the selected or
             * unselected drawable.
             */
            private fun setFavoriteIcon(isFavorite: Boolean?) {
                if (isFavorite == null) {
                    binding.ivFavorites.visibility = View.GONE
                    return
                }

                binding.ivFavorites.visibility = View.VISIBLE

                if (isFavorite) {
                    binding.ivFavorites.setImageResource(R.drawable.ic_favorite_selected)
                } else {
                    binding.ivFavorites.setImageResource(R.drawable.ic_favorite_unselected)
                }
            }

            /**
             * Genius pricing always fills the old price and colors the current price light red,
             * replacing the dark gray set in bindProductData.
             */
            private fun showGeniusPrice(geniusPrice: Double, originalPrice: Double, currency: String, geniusUnitPricePerLabel: String?) {
                binding.tvOldPrice.showOldPrice(originalPrice, currency)
                binding.tvPrice.showPrice(geniusPrice, currency)
                binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.light_red))
                // A null unit-price label clears tvQuantityPrice.
                binding.tvQuantityPrice.text = geniusUnitPricePerLabel ?: ""
            }

            /**
             * The labels view is always made visible, even for an empty list. Its Compose content
             * is replaced on each bind with the current product's labels at listing size.
             */
            private fun displayLabel(labels: List<LabelVariationDto>) {
                binding.productCartLabels.visibility = View.VISIBLE
                binding.productCartLabels.setContent {
                    PelvibexTheme {
                        LabelsContent(
                            Modifier.wrapContentSize(),
                            Labels(labels.asLabelVariationList(), LabelSize.LISTING)
                        )
                    }
                }
            }

            /**
             * Each part is conditional. A positive originalPrice shows the old price and applies
             * discountTextColor to the current price through setColor. A positive currentPrice
             * writes the price text. Example: originalPrice 0.0 and currentPrice 12.0 leave the
             * old price hidden and the price dark gray, showing 12.0.
             */
            private fun showRegularPrice(originalPrice: Double, currentPrice: Double, currency: String, unitPriceLabel: String?, discountTextColor: String) {
                if (originalPrice > 0) {
                    binding.tvOldPrice.showOldPrice(originalPrice, currency)
                    binding.tvPrice.setColor(discountTextColor)
                }
                if (currentPrice > 0) {
                    binding.tvPrice.showPrice(currentPrice, currency)
                }
                // A null unit-price label clears tvQuantityPrice.
                binding.tvQuantityPrice.text = unitPriceLabel ?: ""
            }

            /**
             * Uses the same label renderer as displayLabel, fed with the sponsorship's own labels
             * and with true passed as the extra argument.
             */
            private fun displayPromoLabel(sponsored: SponsoredDTO) {
                binding.sponsoredLabel.visibility = View.VISIBLE
                binding.sponsoredLabel.setContent {
                    PelvibexTheme {
                        LabelsContent(
                            Modifier.wrapContentSize(),
                            Labels(sponsored.labels.asLabelVariationList(), LabelSize.LISTING),
                            true
                        )
                    }
                }
            }

            /**
             * Hosted in buttonV2, the same ComposeView as the add-to-cart control, so it replaces
             * that control for unavailable products. The button is given the product slug and the
             * listener.
             */
            private fun displaySimilarProductsButton(item: Product, viewSimilarProductsListener: (String) -> Unit) {
                binding.buttonV2.setContent {
                    PelvibexTheme {
                        SimilarProductsButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = binding.buttonV2.context.getString(R.string.label_similar_products),
                            slug = item.slug,
                            action = viewSimilarProductsListener
                        )
                    }
                }
            }

            /**
             * The handlers capture this item and these callbacks, so they are set again on every
             * bind and act on the product now shown, not on one the recycled holder showed
             * earlier. Most parameters are only passed on to onFavoriteClicked so it can redraw
             * the card.
             */
            private fun setClickListeners(isGenius: Boolean,
                                          item: Product,
                                          itemClickListener: (Product, String) -> Unit,
                                          updateToCartListener: (Product) -> Unit,
                                          updateToFavoriteListener: (Product) -> Unit,
                                          viewAddToCartInputListener: (Product, isGenius: Boolean) -> Unit,
                                          onMaxAllowedQuantityReached: (item: Int, minSupportedQuantity: Int, usedQuantity: Int, productName: String) -> Unit,
                                          viewSimilarProductsListener: (String) -> Unit,
                                          quantityVariantsAddToCart: (Product, isGenius: Boolean) -> Unit,
                                          discountTextColor: String,
                                          onPromoBannerClicked: (BannerUI) -> Unit) {

                binding.root.setOnClickListener { onItemClicked(item, itemClickListener, it) }

                binding.ivFavorites.setOnClickListener {
                    onFavoriteClicked(
                        item = item,
                        isGenius = isGenius,
                        updateToCartListener = updateToCartListener,
                        viewAddToCartInputListener = viewAddToCartInputListener,
                        onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,
                        viewSimilarProductsListener = viewSimilarProductsListener,
                        quantityVariantsAddToCart = quantityVariantsAddToCart,
                        discountTextColor = discountTextColor,
                        onPromoBannerClicked = onPromoBannerClicked,
                        updateToFavoriteListener = updateToFavoriteListener,
                        it = it
                    )
                }
            }

            /**
             * An unavailable product with an available saveMe alternative opens that alternative's
             * variant code. Every other case, including an available product, opens the product's
             * own variant code.
             */
            private fun onItemClicked(item: Product, itemClickListener: (Product, String) -> Unit, v: View) {
                if (item.isAvailable.not() && item.saveMe != null && item.saveMe.isAvailable) {
                    itemClickListener.invoke(item, item.saveMe.variantCode)
                } else {
                    itemClickListener.invoke(item, item.variantCode)
                }
            }

            /**
             * Flips isFavorite in place on the shared Product, and null stays null. It then
             * redraws the whole card, image included, so the icon matches, and passes the same
             * mutated item to updateToFavoriteListener. Example: false becomes true, the selected
             * drawable is shown, and the listener sees isFavorite true.
             */
            private fun onFavoriteClicked(item: Product, isGenius: Boolean, updateToCartListener: (Product) -> Unit, viewAddToCartInputListener: (Product, isGenius: Boolean) -> Unit, onMaxAllowedQuantityReached: (item: Int, minSupportedQuantity: Int, usedQuantity: Int, productName: String) -> Unit, viewSimilarProductsListener: (String) -> Unit, quantityVariantsAddToCart: (Product, isGenius: Boolean) -> Unit, discountTextColor: String, onPromoBannerClicked: (BannerUI) -> Unit, updateToFavoriteListener: (Product) -> Unit, it: View) {
                val newFavoriteValue = item.isFavorite?.not()
                item.isFavorite = newFavoriteValue

                setViewData(isGenius, item, updateToCartListener, viewAddToCartInputListener, onMaxAllowedQuantityReached, viewSimilarProductsListener, quantityVariantsAddToCart, discountTextColor, onPromoBannerClicked)
                updateToFavoriteListener.invoke(item)
            }

            /**
             * Draws everything visible on the card from the item. It sets no handlers on the card
             * root or the favorite icon, so it can run again after a favorite toggle without
             * rebinding them.
             */
            private fun setViewData(isGenius: Boolean,
                                    item: Product,
                                    updateToCartListener: (Product) -> Unit,
                                    viewAddToCartInputListener: (Product, isGenius: Boolean) -> Unit,
                                    onMaxAllowedQuantityReached: (item: Int, minSupportedQuantity: Int, usedQuantity: Int, productName: String) -> Unit,
                                    viewSimilarProductsListener: (String) -> Unit,
                                    quantityVariantsAddToCart: (Product, isGenius: Boolean) -> Unit,
                                    discountTextColor: String,
                                    onPromoBannerClicked: (BannerUI) -> Unit) {
                // Loads the default thumbnail with 8 dp rounded corners, converted to pixels for
                // the device. The not-found drawable is shown if the load fails.
                Glide.with(itemView)
                    .load(item.image?.thumbnail?.default)
                    .error(R.drawable.ic_data_not_found)
                    .apply(RequestOptions().transform(RoundedCorners(itemView.context.dpToPx(8).toInt())))
                    .into(binding.ivProduct)

                bindProductData(
                    isGenius = isGenius,
                    item = item,
                    updateToCartListener = updateToCartListener,
                    viewAddToCartInputListener = viewAddToCartInputListener,
                    onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,
                    viewSimilarProductsListener = viewSimilarProductsListener,
                    quantityVariantsAddToCart = quantityVariantsAddToCart,
                    discountTextColor = discountTextColor
                )

                // The favorite icon and the badge are set after the price and button section.
                setFavoriteIcon(item.isFavorite)
                binding.freshPoints.setBadge(item.badge)

                // The taxes row is shown only for a non-empty list, mapped to UI models. A null or
                // empty list hides it.
                if (item.taxes.isNullOrEmpty().not()) {
                    binding.taxesTags.visibility = View.VISIBLE
                    binding.taxesTags.setTaxesTags(item.taxes?.map { it.asUI() } ?: emptyList())
                } else {
                    binding.taxesTags.visibility = View.GONE
                }

                binding.tvTitle.text = item.name
                binding.tvBrand.text = item.brand
                // Visibility follows whether a banner is present, but the content is set either
                // way. The click lambda maps the banner again at tap time and does nothing if the
                // banner is null then.
                binding.productBanner.apply {
                    isVisible = item.banner != null
                    setContent {
                        PelvibexTheme {
                            PromoBannerComponent(
                                Modifier.fillMaxWidth(),
                                item.banner?.asUI(),
                                { item.banner?.asUI()?.let { onPromoBannerClicked(it) } },
                                true,
                                false
                            )
                        }
                    }
                }

                // The tags row is hidden for an empty tag list, but its content is still replaced
                // on each bind.
                binding.tags.apply {
                    isVisible = item.tags.isNotEmpty()
                    setContent {
                        PelvibexTheme {
                            TagSection(tags = item.tags.map { it.asUI() })
                        }
                    }
                }
            }

            /**
             * Builds the cart control state from the item. onQuantityChanged writes the new
             * quantity into the shared Product before calling updateToCartListener, so the
             * listener and later binds see the updated count. The open-quantity and variants
             * callbacks also pass this section's isGenius flag.
             */
            private fun showAddToCart(isGenius: Boolean,
                                      item: Product,
                                      updateToCartListener: (Product) -> Unit,
                                      viewAddToCartInputListener: (Product, isGenius: Boolean) -> Unit,
                                      onMaxAllowedQuantityReached: (item: Int, minSupportedQuantity: Int, usedQuantity: Int, productName: String) -> Unit,
                                      quantityVariantsAddToCart: (Product, isGenius: Boolean) -> Unit) {

                binding.buttonV2.setContent {
                    PelvibexTheme {
                        AddToCartV2Button(
                            modifier = Modifier.fillMaxWidth(),
                            state = CartButtonState(
                                isAvailable = item.isAvailable,
                                quantity = item.quantity,
                                canAddMultipleType = item.canAddMultipleType,
                                maxAllowedQuantity = item.maxAllowedQuantity,
                                maxAvailableQuantity = item.maxAvailableQuantity,
                                analyticsName = item.analyticsListName,
                                onQuantityChanged = { quantity ->
                                    item.quantity = quantity
                                    updateToCartListener.invoke(item)
                                },
                                onOpenQuantityChange = { viewAddToCartInputListener.invoke(item, isGenius) },
                                quantityVariantsAddToCart = { quantityVariantsAddToCart.invoke(item, isGenius) },
                                onMaxAllowedQuantityReached = onMaxAllowedQuantityReached
                            )
                        )
                    }
                }
            }

            /**
             * setViewData draws the card from the item first, then setClickListeners binds the
             * taps to that same item.
             */
            fun bindTo(isGenius: Boolean,
                       item: Product,
                       itemClickListener: (Product, String) -> Unit,
                       updateToCartListener: (Product) -> Unit,
                       updateToFavoriteListener: (Product) -> Unit,
                       viewAddToCartInputListener: (Product, isGenius: Boolean) -> Unit,
                       onMaxAllowedQuantityReached: (item: Int, minimumSupportedQuantity: Int, usedQuantity: Int, productName: String) -> Unit,
                       discountTextColor: String,
                       viewSimilarProductsListener: (String) -> Unit,
                       quantityVariantsAddToCart: (Product, isGenius: Boolean) -> Unit,
                       onPromoBannerClicked: (BannerUI) -> Unit) {

                setViewData(
                    isGenius = isGenius,
                    item = item,
                    updateToCartListener = updateToCartListener,
                    viewAddToCartInputListener = viewAddToCartInputListener,
                    onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,
                    viewSimilarProductsListener = viewSimilarProductsListener,
                    quantityVariantsAddToCart = quantityVariantsAddToCart,
                    discountTextColor = discountTextColor,
                    onPromoBannerClicked = onPromoBannerClicked
                )
                setClickListeners(
                    isGenius = isGenius,
                    item = item,
                    itemClickListener = itemClickListener,
                    updateToCartListener = updateToCartListener,
                    updateToFavoriteListener = updateToFavoriteListener,
                    viewAddToCartInputListener = viewAddToCartInputListener,
                    onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,
                    viewSimilarProductsListener = viewSimilarProductsListener,
                    quantityVariantsAddToCart = quantityVariantsAddToCart,
                    discountTextColor = discountTextColor,
                    onPromoBannerClicked = onPromoBannerClicked
                )
            }
        }
    }
}
