/*
 * Renders a promotion cart screen as a vertical list of content sections. Horizontal product
 * carousels and vertical product lists each get their own nested holder type. Section lists go in
 * through submitList and are diffed in the background by an AsyncListDiffer. Each visible section
 * is then bound by handing it the callbacks the adapter was built with. A carousel section builds
 * a fresh inner ProductAdapter on every bind; its cards load images with Glide and draw labels,
 * banners, tags and the add-to-cart button as Compose content, while the products in view are
 * reported to the viewport bus. A vertical section hands its products to a shared
 * ProductListAdapter instead.
 */
package ro.pelvibex.app.ui.promotions.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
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
import ro.pelvibex.app.data.mappers.asLabelVariationList
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.Link
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.databinding.ContainerCarouselProductsPromotionBinding
import ro.pelvibex.app.databinding.ContainerProductCarouselBinding
import ro.pelvibex.app.databinding.ContainerProductCarouselPlaceholderBinding
import ro.pelvibex.app.databinding.VerticalProductsHolderBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.tools.IPageRange
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.tools.setBadge
import ro.pelvibex.app.tools.setViewportListener
import ro.pelvibex.app.tools.showOldPrice
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.ui.addToCart.button.AddToCartV2Button
import ro.pelvibex.app.ui.addToCart.button.CartButtonState
import ro.pelvibex.app.ui.card.product.presentation.TagSection
import ro.pelvibex.app.ui.common.adapter.ProductListAdapter
import ro.pelvibex.app.ui.common.viewholders.product.MoreProductListingViewHolder
import ro.pelvibex.app.ui.promotions.listing.asUI
import ro.pelvibex.app.data.models.remote.product.LabelVariationDto

/**
 * Holds only callbacks and the viewport bus; the section list lives in the differ below. Each
 * callback is forwarded unchanged to the holder types that use it, and the outer adapter never
 * calls any of them itself.
 */
class PromotionCartAdapter(
    private val viewAllProductsListener: (String, String) -> Unit,
    private val productItemClickListener: (Product, String) -> Unit,
    private val updateProductToCartListener: (Product) -> Unit,
    private val viewAddToCartInputListener: (Product, Boolean) -> Unit,
    private val viewSimilarProducts: (productId: String) -> Unit,
    private val promotionListener: (BannerUI) -> Unit,
    private val onPromotionInfo: (action: String, title: String) -> Unit,
    private val quantityVariantsAddToCart: (Product, Boolean) -> Unit,
    private val viewPortBus: RecyclerViewportBus<Product>,
    private val onPromotionBannerClicked: (Boolean) -> Unit,
    private val onMaxAllowedQuantityReached: (
        quantity: Int,
        maxAllowedQuantity: Int,
        maxAvailableQuantity: Int,
        title: String
    ) -> Unit
    ) :
    RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
            /**
             * The first two constants are the outer adapter's view types and the last two are the
             * inner carousel adapter's. They reuse 0 and 1 because each adapter has its own
             * view-type space, so TYPE_MORE and TYPE_PRODUCTS never meet in one RecyclerView.
             */
            private const val TYPE_PRODUCTS = 0
            private const val TYPE_VERTICAL_PRODUCTS = 1
            private const val TYPE_MORE = 0
            private const val TYPE_PRODUCT = 1
        }

        /**
         * Identity decides whether a row is the same section, moved or kept; content then decides
         * whether a kept row must be rebound. For example, a ProductsCarousel keeps its identity
         * while its title and link stay equal, and its products only decide whether it is rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ContentSection>() {
            override fun areItemsTheSame(oldItem: ContentSection, newItem: ContentSection): Boolean {
                // Sections of different subclasses are never the same item. This check also
                // guarantees that the hard casts in the branches below succeed.
                if (oldItem::class.java != newItem::class.java) return false
                return when (oldItem) {
                    is ContentSection.SingleBanner -> oldItem.banner == (newItem as? ContentSection.SingleBanner)?.banner
                    is ContentSection.BannersCarousel -> oldItem.banners == (newItem as? ContentSection.BannersCarousel)?.banners
                    is ContentSection.IconsSection -> oldItem.icons == (newItem as? ContentSection.IconsSection)?.icons
                    is ContentSection.ProductsCarousel -> newItem is ContentSection.ProductsCarousel && oldItem.title == newItem.title && oldItem.link == newItem.link
                    is ContentSection.Products -> newItem is ContentSection.Products && oldItem.title == newItem.title && oldItem.link == newItem.link
                    is ContentSection.AddressSection -> oldItem.tokenAddress == (newItem as? ContentSection.AddressSection)?.tokenAddress
                    is ContentSection.TestimonialsCarousel -> newItem is ContentSection.TestimonialsCarousel && oldItem.title == newItem.title && oldItem.description == newItem.description && oldItem.testimonials == newItem.testimonials
                    is ContentSection.HolidayMode -> oldItem.isActive == (newItem as ContentSection.HolidayMode).isActive
                    is ContentSection.PromotionsCarousel -> oldItem.promotions == (newItem as ContentSection.PromotionsCarousel).promotions
                    is ContentSection.VouchersCarousel -> oldItem.vouchers == (newItem as ContentSection.VouchersCarousel).vouchers
                    is ContentSection.RecipesCarousel -> oldItem.recipes == (newItem as ContentSection.RecipesCarousel).recipes
                }
            }

            // DiffUtil calls this only for pairs that areItemsTheSame accepted, so both items
            // share a subclass and the hard casts hold. Product and testimonial lists are compared
            // by containment in both directions: old [A, B] against new [B, A] counts as
            // unchanged, so a reorder alone does not rebind the row, and repeated elements are not
            // counted.
            override fun areContentsTheSame(oldItem: ContentSection, newItem: ContentSection): Boolean {
                return when (oldItem) {
                    is ContentSection.SingleBanner -> oldItem.banner.url == (newItem as? ContentSection.SingleBanner)?.banner?.url
                    is ContentSection.BannersCarousel -> oldItem.banners.containsAll((newItem as? ContentSection.BannersCarousel)?.banners ?: emptyList())
                    is ContentSection.IconsSection -> oldItem.icons.containsAll((newItem as? ContentSection.IconsSection)?.icons ?: emptyList())
                    is ContentSection.ProductsCarousel -> newItem is ContentSection.ProductsCarousel && oldItem.products.containsAll(newItem.products) && newItem.products.containsAll(oldItem.products)
                    is ContentSection.Products -> newItem is ContentSection.Products && oldItem.products.containsAll(newItem.products) && newItem.products.containsAll(oldItem.products)
                    is ContentSection.AddressSection -> oldItem.streetAddress == (newItem as? ContentSection.AddressSection)?.streetAddress && oldItem.interval == (newItem as? ContentSection.AddressSection)?.interval
                    is ContentSection.TestimonialsCarousel -> newItem is ContentSection.TestimonialsCarousel && oldItem.testimonials.containsAll(newItem.testimonials) && newItem.testimonials.containsAll(oldItem.testimonials)
                    is ContentSection.HolidayMode -> oldItem.isActive == (newItem as ContentSection.HolidayMode).isActive
                    is ContentSection.PromotionsCarousel -> oldItem.promotions.containsAll((newItem as ContentSection.PromotionsCarousel).promotions)
                    is ContentSection.VouchersCarousel -> oldItem.vouchers.containsAll((newItem as ContentSection.VouchersCarousel).vouchers)
                    is ContentSection.RecipesCarousel -> oldItem.recipes.containsAll((newItem as ContentSection.RecipesCarousel).recipes)
                }
            }
        }

        /**
         * Passing the adapter itself lets the differ send insert, remove, move and change
         * notifications to it once each background diff finishes.
         */
        private val differ = AsyncListDiffer(this, diffCallback)

        /**
         * The diff runs in the background, so currentList, and with it the item count, changes
         * only after the diff completes. A null list clears every section.
         */
        fun submitList(list: List<ContentSection>?) = differ.submitList(list)

        /**
         * The count follows the differ's current list, which reflects the last completed diff and
         * not a list still being diffed.
         */
        override fun getItemCount(): Int = differ.currentList.size

        /**
         * Only carousel and product-list sections get a real view type. Every other section maps
         * to -1, which onCreateViewHolder turns into an empty placeholder view.
         */
        override fun getItemViewType(position: Int): Int {
            return when (differ.currentList[position]) {
                is ContentSection.ProductsCarousel -> TYPE_PRODUCTS
                is ContentSection.Products -> TYPE_VERTICAL_PRODUCTS
                else -> -1
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // The holder's current adapter position is read instead of the position argument. Each
            // item is cast to the section type that matches its holder, which holds because
            // getItemViewType chose the holder from that same section type. The placeholder holder
            // matches no branch and is left unbound.
            differ.currentList[holder.bindingAdapterPosition].let { item ->
                when (holder) {
                    is PromotionCartHolder -> (item as ContentSection.ProductsCarousel).let {
                        holder.bindTo(
                            it,
                            viewAllProductsListener,
                            productItemClickListener,
                            updateProductToCartListener,
                            viewAddToCartInputListener,
                            quantityVariantsAddToCart,
                            viewPortBus,
                            onPromotionBannerClicked
                        )
                    }
                    is VerticalProductsHolder -> (item as ContentSection.Products).let {
                        holder.bindTo(
                            it,
                            productItemClickListener,
                            updateProductToCartListener,
                            viewAddToCartInputListener,
                            viewSimilarProducts,
                            promotionListener,
                            onPromotionInfo,
                            quantityVariantsAddToCart,
                            onMaxAllowedQuantityReached
                        )
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Both real layouts are inflated against the parent without attaching to it, so
            // RecyclerView attaches them itself while their layout params still resolve against
            // the parent.
            return when (viewType) {
                TYPE_PRODUCTS -> PromotionCartHolder(
                    ContainerCarouselProductsPromotionBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
                TYPE_VERTICAL_PRODUCTS -> VerticalProductsHolder(
                    VerticalProductsHolderBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
                else -> BaseViewHolder(View(parent.context))
            }
        }

        /**
         * Shows one carousel section: a title, an optional view-all link and a horizontal list of
         * product cards, with the visible products reported to the viewport bus.
         */
        class PromotionCartHolder(private val binding: ContainerCarouselProductsPromotionBinding) :
            BaseViewHolder(binding.root) {

            /**
             * Backs one carousel's horizontal list. Its products, link and flags are fixed at
             * construction, so a changed section needs a new adapter rather than an update of this
             * one.
             */
            class ProductAdapter(
                private val isGeniusUser: Boolean,
                private val products: List<Product>,
                private val itemClickListener: (Product) -> Unit,
                private val updateToCartListener: (Product) -> Unit,
                private val viewAllListener: () -> Unit,
                private val quantityVariantsAddToCartListener: (Product, Boolean) -> Unit,
                private val link: Link?,
                private val onPromotionBannerClicked: (hasTooltip: Boolean) -> Unit
            ) :
                RecyclerView.Adapter<RecyclerView.ViewHolder>(), IPageRange<Product> {
                /**
                 * A link adds one trailing tile: five products with a link give six items, and
                 * without a link five.
                 */
                override fun getItemCount(): Int {
                    return if (hasLink()) products.size + 1 else products.size
                }

                override fun getItemViewType(position: Int): Int {
                    // Only the slot right after the last product is the view-all tile. For five
                    // products with a link, position 5 is TYPE_MORE and positions 0 to 4 are
                    // products.
                    return if (position == products.size && hasLink()) TYPE_MORE else TYPE_PRODUCT
                }

                /**
                 * Returns the products from startIndex to endIndex inclusive and drops indices
                 * past the end. With three products, a range of 1 to 5 yields products 1 and 2,
                 * and a start above the end yields an empty list.
                 */
                override fun getRange(startIndex: Int, endIndex: Int): List<Product> {
                    val newList = ArrayList<Product>()
                    try {
                        for (index in startIndex..endIndex) {
                            // A negative index passes this size check, and the catch below then
                            // covers an IndexOutOfBoundsException thrown by the lookup.
                            if (products.size > index)
                                newList.add(products[index])
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        // An invalid range yields the items collected so far
                    }
                    return newList
                }

                private fun hasLink() = link != null

                /**
                 * Product holders are only created for positions below products.size, so
                 * products[position] stays in range.
                 */
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    when (holder) {
                        is MoreProductListingViewHolder -> holder.bindTo(
                            viewAllListener
                        )
                        is ProductViewHolder -> holder.bindTo(
                            products[position],
                            isGeniusUser,
                            itemClickListener,
                            updateToCartListener,
                            quantityVariantsAddToCartListener,
                            onPromotionBannerClicked
                        )
                    }
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecyclerView.ViewHolder {
                    return when (viewType) {
                        // The view-all placeholder is inflated without a parent, unlike the
                        // product cards.
                        TYPE_MORE -> MoreProductListingViewHolder(
                            ContainerProductCarouselPlaceholderBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                )
                            )
                        )
                        else -> ProductViewHolder(
                            ContainerProductCarouselBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                        )
                    }
                }

                /**
                 * Binds one product card. Every part is rewritten on each bind, since a recycled
                 * holder arrives still showing the previous product.
                 */
                class ProductViewHolder(private val binding: ContainerProductCarouselBinding) :
                    RecyclerView.ViewHolder(binding.root) {

                    /**
                     * Content is bound before the click listener. The listener is set again on
                     * each bind, so a recycled card reports the product it now shows.
                     */
                    fun bindTo(
                        item: Product,
                        isGeniusUser: Boolean,
                        itemClickListener: (Product) -> Unit,
                        updateToCartListener: (Product) -> Unit,
                        quantityVariantsAddToCartListener: (Product, Boolean) -> Unit,
                        onPromotionBannerClicked: (hasTooltip: Boolean) -> Unit
                    ) {
                        bindData(
                            item,
                            isGeniusUser,
                            updateToCartListener,
                            quantityVariantsAddToCartListener,
                            onPromotionBannerClicked
                        )
                        bindClick(item, itemClickListener)
                    }

                    /**
                     * Each Compose view gets its content set again on every bind, replacing
                     * whatever the recycled card showed.
                     */
                    private fun bindData(
                        item: Product,
                        isGeniusUser: Boolean,
                        updateToCartListener: (Product) -> Unit,
                        quantityVariantsAddToCartListener: (Product, Boolean) -> Unit,
                        onPromotionBannerClicked: (hasTooltip: Boolean) -> Unit
                    ) {
                        // The 8 dp corner radius is converted to pixels for the device before
                        // Glide applies it. A failed load shows ic_data_not_found.
                        Glide.with(itemView)
                            .load(item.image?.thumbnail?.default)
                            .error(R.drawable.ic_data_not_found)
                            .apply(
                                RequestOptions()
                                    .transform(RoundedCorners(itemView.context.dpToPx(8).toInt()))
                            )
                            .into(binding.ivProduct)
                        bindLabels(item.labels)
                        bindPrices(item)
                        binding.freshPoints.setBadge(item.badge)
                        binding.tvTitle.text = item.name
                        binding.tvBrand.text = item.brand
                        bindAddToCart(item, isGeniusUser, updateToCartListener,quantityVariantsAddToCartListener)
                        // The favorites icon is always hidden on these cards.
                        binding.ivFavorites.visibility = View.GONE
                        // The banner view is hidden when the product has no banner, but its
                        // Compose content is still set and receives a null banner in that case.
                        binding.productBanner.apply {
                            visibility =
                                if (item.banner != null) View.VISIBLE else View.GONE
                            setContent {
                                PelvibexTheme {
                                    PromoBannerComponent(
                                        Modifier.fillMaxWidth(),
                                        item.banner?.asUI(),
                                        {
                                            // The banner is mapped again at click time. The
                                            // callback receives true only when that mapped banner
                                            // carries a tooltip.
                                            onPromotionBannerClicked(item.banner?.asUI()?.tooltip != null)
                                        },
                                        true,
                                        false
                                    )
                                }
                            }
                        }
                        // Tags show only when the product has at least one, and each tag is mapped
                        // to its UI form inside the composition.
                        binding.tags.apply {
                            visibility =
                                if (item.tags.isNotEmpty()) View.VISIBLE else View.GONE
                            setContent {
                                PelvibexTheme {
                                    TagSection(
                                        tags = item.tags.map { it.asUI() }
                                    )
                                }
                            }
                        }
                    }

                    /**
                     * The labels view is made visible on every bind, even when the mapped label
                     * list is empty, and it draws the labels at listing size.
                     */
                    private fun bindLabels(labels: List<LabelVariationDto>) {
                        val labelsList = labels.asLabelVariationList()

                        binding.productCartLabels.apply {
                            visibility = View.VISIBLE
                            setContent {
                                PelvibexTheme {
                                    LabelsContent(
                                        modifier = Modifier.wrapContentSize(),
                                        labels = Labels(
                                            labelsList,
                                            LabelSize.LISTING
                                        )
                                    )
                                }
                            }
                        }
                    }

                    /**
                     * A price is written only when it is above zero. A null or non-positive
                     * original price leaves the old price text empty, and a non-positive price
                     * leaves its text view as it was.
                     */
                    private fun bindPrices(item: Product) {
                        // Clearing first keeps a recycled card from showing the previous product's
                        // old price when this product has none.
                        binding.tvOldPrice.text = ""
                        item.originalPrice?.takeIf { it > 0.0 }?.let {
                            binding.tvOldPrice.showOldPrice(
                                it,
                                item.currency
                            )
                        }
                        item.price.takeIf { it > 0.0 }?.let {
                            binding.tvPrice.showPrice(
                                it,
                                item.currency
                            )
                        }
                    }

                    /**
                     * The button state is rebuilt from the Product on each bind. A quantity change
                     * writes the new value into the same Product object before calling
                     * updateToCartListener with it, so the caller receives the updated quantity.
                     * The quantity-variants action passes the section's genius flag along, and the
                     * max-quantity and open-quantity callbacks do nothing on these cards.
                     */
                    private fun bindAddToCart(
                        item: Product,
                        isGeniusUser: Boolean,
                        updateToCartListener: (Product) -> Unit,
                        quantityVariantsAddToCartListener: (Product, Boolean) -> Unit
                    ) {
                        binding.buttonV2.setContent {
                            PelvibexTheme {
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.End,
                                ) {
                                    AddToCartV2Button(
                                        modifier = Modifier.fillMaxWidth(),
                                        state = CartButtonState(
                                            isAvailable = item.isAvailable,
                                            quantity = item.quantity,
                                            canAddMultipleType = item.canAddMultipleType,
                                            maxAllowedQuantity = item.maxAllowedQuantity,
                                            maxAvailableQuantity = item.maxAvailableQuantity,
                                            analyticsName = item.analyticsListName,
                                            quantityVariantsAddToCart = {
                                                quantityVariantsAddToCartListener(
                                                    item,
                                                    isGeniusUser
                                                )
                                            },
                                            onQuantityChanged = { quantity ->
                                                item.quantity = quantity
                                                updateToCartListener(item)
                                            },
                                            onMaxAllowedQuantityReached = { _, _, _, _ ->},
                                            onOpenQuantityChange = { },
                                        ),
                                    )
                                }
                            }
                        }
                    }

                    /**
                     * A click reports the product bound at that moment; the section title is added
                     * by the lambda built in bindProducts.
                     */
                    private fun bindClick(item: Product, itemClickListener: (Product) -> Unit) {
                        itemView.setOnClickListener {
                            itemClickListener(item)
                        }
                    }
                }
            }

            /**
             * Makes the header link open the full listing. The identifier sent is the last path
             * segment of the link url: offers/42 gives 42, and a url ending in a slash gives an
             * empty segment.
             */
            private fun bindViewAllLink(
                item: ContentSection.ProductsCarousel,
                link: Link?,
                viewAllListener: (String, String) -> Unit
            ) {
                binding.tvLink.setOnClickListener {
                    // With no link the click does nothing, and bindProducts has already made the
                    // link invisible in that case.
                    link?.let {
                        viewAllListener(
                            it.url.split("/").last(),
                            item.title
                        )
                    }
                }
            }

            /**
             * Sets the header, replaces the inner list's adapter with a new ProductAdapter for
             * this section, then wires viewport reporting.
             */
            private fun bindProducts(
                item: ContentSection.ProductsCarousel,
                itemClickListener: (Product, String) -> Unit,
                updateToCartListener: (Product) -> Unit,
                viewAllListener: (String, String) -> Unit,
                viewAddToCartInputListener: (Product, Boolean) -> Unit,
                quantityVariantsAddToCartListener: (Product, Boolean) -> Unit,
                viewPortBus: RecyclerViewportBus<Product>,
                onPromotionBannerClicked: (hasTooltip: Boolean) -> Unit
            ) {
                // An empty carousel hides its title, but the list still gets an adapter. That
                // adapter has no product items and still shows the view-all tile when a link
                // exists.
                if (item.products.isEmpty()) {
                    binding.tvTitle.visibility = View.GONE
                } else {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvTitle.text = item.title
                }

                // A missing link uses INVISIBLE rather than GONE, so the header keeps its space.
                if (item.link == null) {
                    binding.tvLink.visibility = View.INVISIBLE
                } else {
                    binding.tvLink.text = item.link.title
                    binding.tvLink.visibility = View.VISIBLE
                }

                // Card clicks are wrapped to add the section title. The view-all tile builds the
                // same last-segment identifier as the header link.
                val adapter = ProductAdapter(
                    isGeniusUser = item.isGenius,
                    products = item.products,
                    itemClickListener = {
                        itemClickListener.invoke(
                            it,
                            item.title
                        )
                    },
                    updateToCartListener = updateToCartListener,
                    viewAllListener = {
                        item.link?.let {
                            viewAllListener.invoke(
                                item.link.url.split("/").last(),
                                item.title
                            )
                        }
                    },
                    quantityVariantsAddToCartListener = quantityVariantsAddToCartListener,
                    link = item.link,
                    onPromotionBannerClicked = onPromotionBannerClicked
                )

                // A new horizontal layout manager is set on every bind, replacing the one from the
                // previous bind.
                binding.rvProducts.layoutManager =
                    LinearLayoutManager(
                        itemView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )


                binding.rvProducts.adapter = adapter
                // The listener asks whichever adapter is current when it fires for the visible
                // range, so after a rebind it reports the new section's products. If the adapter
                // is not a ProductAdapter, the range is null and that null goes to the bus.
                binding.rvProducts.setViewportListener{ start, end ->
                    val range = (binding.rvProducts.adapter as? ProductAdapter)?.getRange(start, end)
                    viewPortBus.onViewEvent(range)
                }
            }

            /**
             * Binds the list before the header link. Each step sets its own part of tvLink:
             * bindProducts sets its text and visibility, and bindViewAllLink sets its click
             * listener.
             */
            fun bindTo(
                item: ContentSection.ProductsCarousel,
                viewAllListener: (String, String) -> Unit,
                itemClickListener: (Product, String) -> Unit,
                updateToCartListener: (Product) -> Unit,
                viewAddToCartInputListener: (Product, Boolean) -> Unit,
                quantityVariantsAddToCartListener: (Product, Boolean) -> Unit,
                viewPortBus: RecyclerViewportBus<Product>,
                onPromotionBannerClicked: (hasTooltip: Boolean) -> Unit
            ) {
                bindProducts(
                    item,
                    itemClickListener,
                    updateToCartListener,
                    viewAllListener,
                    viewAddToCartInputListener,
                    quantityVariantsAddToCartListener,
                    viewPortBus,
                    onPromotionBannerClicked
                )
                bindViewAllLink(
                    item,
                    item.link,
                    viewAllListener
                )
            }
        }

        /**
         * Shows one section as a vertical product list with a title and an optional subtitle,
         * using the shared ProductListAdapter.
         */
        class VerticalProductsHolder(private val binding: VerticalProductsHolderBinding) :
            BaseViewHolder(binding.root) {

            /**
             * Builds the vertical product list. A section with no products hides its title and
             * subtitle and clears the list.
             */
            private fun bindProductList(
                item: ContentSection.Products,
                productItemClickListener: (Product, String) -> Unit,
                updateProductToCartListener: (Product) -> Unit,
                viewAddToCartInputListener: (Product, Boolean) -> Unit,
                viewSimilarProducts: (productId: String) -> Unit,
                promotionListener: (promotion: BannerUI) -> Unit,
                onPromotionInfo: (action: String, title: String) -> Unit,
                quantityVariantsAddToCart: (product: Product, isGenius: Boolean) -> Unit,
                onMaxAllowedQuantityReached: (
                    quantity: Int,
                    maxAllowedQuantity: Int,
                    maxAvailableQuantity: Int,
                    title: String
                ) -> Unit
            ) {

                if (item.products.isEmpty()) {
                    binding.tvTitle.visibility = View.GONE
                    binding.tvSubtitle.visibility = View.GONE
                    // Removing the adapter keeps a recycled holder from showing the previous
                    // section's products.
                    binding.rvProducts.adapter = null
                } else {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvTitle.text = item.title
                    // A null or empty subtitle hides the subtitle view.
                    if (item.subtitle?.isNotEmpty() == true) {
                        binding.tvSubtitle.visibility = View.VISIBLE
                        binding.tvSubtitle.text = item.subtitle
                    } else {
                        binding.tvSubtitle.visibility = View.GONE
                    }

                    // A new adapter is created on each bind. Its favorites callback does nothing,
                    // and unlike the carousel cards it receives the outer adapter's max-quantity
                    // callback.
                    val adapter = ProductListAdapter(
                        productItemClickListener,
                        updateProductToCartListener,
                        updateToFavoriteListener = {},
                        viewSimilarProducts,
                        promotionListener,
                        viewAddToCartInputListener,
                        onPromotionInfo,
                        discountTextColor = "",
                        quantityVariants = quantityVariantsAddToCart,
                        onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,
                    )
                    binding.rvProducts.run {
                        // The default vertical orientation is used, and the layout manager is
                        // replaced on every bind.
                        layoutManager = LinearLayoutManager(context)
                        this.adapter = adapter
                    }

                    // The items are submitted after the adapter is attached, so the new adapter is
                    // already in place when its list arrives.
                    adapter.submitList(item.asListing())
                }

            }

            /**
             * Passes every argument unchanged to bindProductList.
             */
            fun bindTo(
                item: ContentSection.Products,
                productItemClickListener: (Product, String) -> Unit,
                updateProductToCartListener: (Product) -> Unit,
                viewAddToCartInputListener: (Product, Boolean) -> Unit,
                viewSimilarProducts: (productId: String) -> Unit,
                promotionListener: (promotion: BannerUI) -> Unit,
                onPromotionInfo: (action: String, title: String) -> Unit,
                quantityVariantsAddToCart: (product: Product, isGenius: Boolean) -> Unit,
                onMaxAllowedQuantityReached: (
                    quantity: Int,
                    maxAllowedQuantity: Int,
                    maxAvailableQuantity: Int,
                    title: String
                ) -> Unit
            ) {
                bindProductList(
                    item,
                    productItemClickListener,
                    updateProductToCartListener,
                    viewAddToCartInputListener,
                    viewSimilarProducts,
                    promotionListener,
                    onPromotionInfo,
                    quantityVariantsAddToCart,
                    onMaxAllowedQuantityReached
                )
            }
        }
    }
