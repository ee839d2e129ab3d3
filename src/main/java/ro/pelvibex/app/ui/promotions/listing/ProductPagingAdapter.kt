/*
 * Turns paged ListingData items into RecyclerView rows: promotion banners, listing banners,
 * descriptions, products, recipes and a promotion footer. getItemViewType gives each subtype a
 * number, onCreateViewHolder inflates the matching holder for that number, and onBindViewHolder
 * casts the item and hands it the callbacks received in the constructor. The diff callback decides
 * when two items are the same row. The update methods change the items of the current snapshot in
 * place and then notify the positions they touched, without submitting new paging data. The
 * top-level asUI functions map domain models to the UI state the cards use.
 */
package ro.pelvibex.app.ui.promotions.listing

import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.core_ui.points.PointsComponentState
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.product.data.TagUI
import ro.pelvibex.app.data.mappers.asLabelVariationList
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Tag
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.ui.card.product.data.ProductUI
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.ListingBanner
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.databinding.ContainerComposeViewBinding
import ro.pelvibex.app.databinding.ContainerFooterListingBinding
import ro.pelvibex.app.databinding.ContainerHalfBannerBinding
import ro.pelvibex.app.databinding.ContainerProductListingBinding
import ro.pelvibex.app.databinding.ContainerPromotionBinding
import ro.pelvibex.app.databinding.ContainerPromotionDescriptionBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.tools.IPageRange
import ro.pelvibex.app.ui.common.viewholders.BannerViewHolder
import ro.pelvibex.app.ui.common.viewholders.product.ProductViewHolder
import ro.pelvibex.app.ui.common.viewholders.recipe.RecipesViewHolder
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi

/**
 * The saveMe variant is used only when isSaveMe is true and saveMe has a variantCode; otherwise
 * the product's own code is kept. Labels always map with isAccSale = false.
 */
fun Product.asUI(isGenius: Boolean, isSaveMe: Boolean) = ProductUI(
    product = this,
    pricePerUnit = if (isGenius) this.geniusUnitPricePerLabel else this.unitPriceLabel,
    variantCode = if (isSaveMe) (this.saveMe?.variantCode ?: this.variantCode) else this.variantCode,
    labels = Labels(
        items = ((if (isSaveMe) saveMe?.labels else null) ?: this.labels).asLabelVariationList(isAccSale = false),
        size = LabelSize.LISTING,
    ),
    freshPoints = badge?.let {
        // freshPoints exists only when the product has a badge. The label comes from the first
        // prefix item, or is empty. pointsLabel comes from the first suffix item, or else the
        // number itself: with no suffix item and points 25 it becomes "25".
        PointsComponentState.Large(
            label = it.items.firstOrNull { item -> item.isPrefix }?.text.orEmpty(),
            pointsLabel = it.items.firstOrNull { item -> item.isSuffix }?.text ?: it.data.points.toString(),
            points = it.data.points,
        )
    }
)

/**
 * Maps a tag to its UI form field by field; iconPng becomes the iconUrl.
 */
fun Tag.asUI() = TagUI(
    text = this.text,
    iconUrl = this.iconPng,
    backgroundColor = this.backgroundColor,
    textColor = this.textColor
)

/**
 * Copies the banner fields directly; the tooltip is built only when the DTO has one, and stays
 * null otherwise.
 */
fun PromotionBannerDto.asUI() = BannerUI(
    text = this.text,
    textColor = this.textColor,
    bgColor = this.bgColor,
    link = this.link,
    icon = this.icon,
    tooltip = this.tooltip?.let {
        BannerUI.Tooltip(
            title = it.title,
            value = it.value
        )
    }
)

/**
 * The adapter keeps no list of its own; it reads items through getItem and snapshot. forceSaveMe
 * changes which variant code is matched against the cart in both quantity updates.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@StabilityInferred(parameters = 1)
class ProductPagingAdapter(
    private val itemClickListener: (Product, String) -> Unit,
    private val updateToCartListener: (Product) -> Unit,
    private val updateToFavoriteListener: (Product) -> Unit,
    private val viewSimilarProducts: (String) -> Unit,
    private val viewAddToCartInputListener: (Product, Boolean) -> Unit,
    private val promotionListener: (BannerUI) -> Unit,
    private val viewCustomListing: (ListingBanner) -> Unit = {},
    private val navigateToNextPromotionListener: (Unit) -> Unit = {},
    private val onPromotionInfo: (String, String) -> Unit,
    private val forceSaveMe: Boolean = false,
    private val shouldShowSimilarProducts: Boolean = false,
    private val discountTextColor: String,
    private val quantityVariantsAddToCart: (Product, Boolean) -> Unit,
    private val onMaxAllowedQuantityReached: (quantity: Int, maxAllowedQuantity: Int, weight: Int, weightUnit: String) -> Unit,
    private val sendSimilarProductsViewEvent: (List<Product>) -> Unit = {},
    private val onRecipeSelected: (Recipe) -> Unit = {},
    private val onRecipeAddToCart: (Recipe) -> Unit = {}
) : PagingDataAdapter<ListingData, RecyclerView.ViewHolder>(diffCallback), IPageRange<Any> {
    companion object {
        /**
         * Must match the view type that getItemViewType returns for RecipeData; the other types
         * are literal numbers and must stay in step with onCreateViewHolder in the same way.
         */
        const val CONTAINER_RECIPE = 3

        /**
         * The paging differ uses this to decide which rows moved, stayed or changed when new
         * paging data arrives.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ListingData>() {
            override fun areItemsTheSame(oldItem: ListingData, newItem: ListingData): Boolean {
                // Items of different subclasses are never treated as the same row, even when their
                // keys happen to match.
                if (oldItem::class.java != newItem::class.java) {
                    return false
                }
                return when {
                    // A product row is identified by its variantCode alone, so a new price or
                    // quantity keeps the same row, and areContentsTheSame then decides whether to
                    // rebind it.
                    oldItem is ListingData.ProductData && newItem is ListingData.ProductData ->
                        oldItem.product.variantCode == newItem.product.variantCode

                    oldItem is ListingData.RecipeData && newItem is ListingData.RecipeData -> {
                        oldItem.recipe.id == newItem.recipe.id
                    }

                    oldItem is ListingData.ProductData && newItem is ListingData.ProductData ->
                        oldItem.similarProducts == newItem.similarProducts

                    oldItem is ListingData.ListingBannerData && newItem is ListingData.ListingBannerData ->
                        oldItem.banner.url == newItem.banner.url

                    // A promotion banner counts as the same only if both its default and its
                    // responsive image URLs match.
                    oldItem is ListingData.PromotionBannerData && newItem is ListingData.PromotionBannerData ->
                        oldItem.banner.default == newItem.banner.default && oldItem.banner.responsive == newItem.banner.responsive

                    // A description is its own key, so any change to the text is seen as a
                    // different item, not as changed content.
                    oldItem is ListingData.DescriptionData && newItem is ListingData.DescriptionData ->
                        oldItem.description == newItem.description

                    // A footer is identified by its title, availability and image URL together; a
                    // change to any of the three is a new item.
                    oldItem is ListingData.PromotionFooterData && newItem is ListingData.PromotionFooterData ->
                        oldItem.promotionData.title == newItem.promotionData.title
                                && oldItem.promotionData.availability == newItem.promotionData.availability
                                && oldItem.promotionData.imageUrl == newItem.promotionData.imageUrl

                    else -> false
                }
            }

            // Runs only for pairs that areItemsTheSame matched, and compares each payload with its
            // own equals.
            override fun areContentsTheSame(oldItem: ListingData, newItem: ListingData): Boolean {
                if (oldItem::class.java != newItem::class.java) {
                    return false
                }
                return when {
                    // Only the product is compared; similarProducts are not, so the update methods
                    // below notify those rows themselves.
                    oldItem is ListingData.ProductData && newItem is ListingData.ProductData ->
                        oldItem.product == newItem.product

                    oldItem is ListingData.RecipeData && newItem is ListingData.RecipeData ->
                        oldItem.recipe == newItem.recipe

                    oldItem is ListingData.ListingBannerData && newItem is ListingData.ListingBannerData ->
                        oldItem.banner == newItem.banner

                    oldItem is ListingData.PromotionBannerData && newItem is ListingData.PromotionBannerData ->
                        oldItem.banner == newItem.banner

                    oldItem is ListingData.DescriptionData && newItem is ListingData.DescriptionData ->
                        oldItem.description == newItem.description

                    oldItem is ListingData.PromotionFooterData && newItem is ListingData.PromotionFooterData ->
                        oldItem.promotionData == newItem.promotionData

                    else -> false
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside itemCount, or a null item, gets -1. onCreateViewHolder turns -1 into
        // an empty plain View that onBindViewHolder never binds.
        return if (position < itemCount) {
            when (getItem(position)) {
                is ListingData.PromotionBannerData -> 0
                is ListingData.ListingBannerData -> 1
                is ListingData.DescriptionData -> 4
                is ListingData.ProductData -> 2
                is ListingData.RecipeData -> 3
                is ListingData.PromotionFooterData -> 5
                else -> -1
            }
        } else {
            -1
        }
    }

    // Collects, from startIndex to endIndex inclusive, the products and banners in that range for
    // IPageRange. Banners are added as copies tagged "listing_banner" or "promotion_banner", so
    // the stored banners are not changed. Descriptions, recipes and footers are skipped.
    override fun getRange(startIndex: Int, endIndex: Int): List<Any> {
        val rangeList = mutableListOf<Any>()
        // An index past the end throws IndexOutOfBoundsException, and the catch ends the loop
        // while keeping what was already gathered. With 10 items and the range 8..12, only items 8
        // and 9 are returned.
        try {
            for (i in startIndex..endIndex) {
                when (val item = getItem(i)) {
                    is ListingData.ProductData -> rangeList.add(item.product)
                    is ListingData.ListingBannerData -> rangeList.add(item.banner.copy(type = "listing_banner"))
                    is ListingData.PromotionBannerData -> rangeList.add(item.banner.copy(type = "promotion_banner"))
                    else -> {}
                }
            }
        } catch (ex: IndexOutOfBoundsException) {
        }
        return rangeList
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below are sound because each holder class is created only for the view type of
        // its own ListingData subclass.
        val item = getItem(position)
        when (holder) {
            is ProductViewHolder -> {
                val productData = item as ListingData.ProductData
                // The cart callback first copies the new quantity into the stored product and then
                // forwards it. This keeps the snapshot in line with what the row shows, which
                // updateQuantities later compares against.
                holder.bindTo(
                    isGeniusUser = productData.isGenius,
                    forceSaveMe = forceSaveMe,
                    item = productData.product,
                    similarProducts = productData.similarProducts,
                    shouldShowSimilarProducts = shouldShowSimilarProducts,
                    itemClickListener = itemClickListener,
                    updateToCartListener = { product ->
                        productData.product.quantity = product.quantity
                        updateToCartListener(product)
                    },
                    updateToFavoriteListener = updateToFavoriteListener,
                    viewSimilarProducts = viewSimilarProducts,
                    viewAddToCartInputListener = viewAddToCartInputListener,
                    promotionListener = promotionListener,
                    onPromotionInfo = onPromotionInfo,
                    discountTextColor = discountTextColor,
                    quantityVariants = quantityVariantsAddToCart,
                    onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,
                    sendSimilarProductsViewEvent = sendSimilarProductsViewEvent
                )
            }

            is RecipesViewHolder -> {
                holder.bindTo(
                    recipe = (item as ListingData.RecipeData).recipe,
                    onSelected = onRecipeSelected,
                    onAddToCart = onRecipeAddToCart,
                    onPromotionClicked = promotionListener
                )
            }

            is PromotionBannerViewHolder -> {
                holder.bindTo((item as ListingData.PromotionBannerData).banner)
            }

            is BannerViewHolder -> {
                val banner = (item as ListingData.ListingBannerData).banner
                // Uses the JPG image first and falls back to the WebP one; the click hands the
                // whole banner to viewCustomListing.
                holder.bindTo(
                    imageUrl = banner.imageResponsive?.jpg ?: banner.imageResponsive?.webp ?: "",
                    onClickListener = { viewCustomListing(banner) }
                )
            }

            is PromotionDescriptionViewHolder -> {
                holder.bindTo((item as ListingData.DescriptionData).description)
            }

            is PromotionFooterViewHolder -> {
                val promotionData = (item as ListingData.PromotionFooterData).promotionData
                // The footer click carries no data; it only passes Unit to
                // navigateToNextPromotionListener.
                holder.bindTo(
                    title = promotionData.title,
                    availability = promotionData.availability,
                    promoUrl = promotionData.imageUrl,
                    onClickListener = { navigateToNextPromotionListener(Unit) }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each number must match getItemViewType: 0 promotion banner, 1 listing banner, 2 product,
        // 3 recipe, 4 description, 5 footer. Any other number gets an empty holder.
        return when (viewType) {
            0 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ContainerPromotionBinding.inflate(layoutInflater, parent, false)
                PromotionBannerViewHolder(binding)
            }

            1 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ContainerHalfBannerBinding.inflate(layoutInflater, parent, false)
                BannerViewHolder(binding)
            }

            2 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ContainerProductListingBinding.inflate(layoutInflater, parent, false)
                ProductViewHolder(binding)
            }

            CONTAINER_RECIPE -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ContainerComposeViewBinding.inflate(layoutInflater, parent, false)
                RecipesViewHolder(binding)
            }

            4 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ContainerPromotionDescriptionBinding.inflate(layoutInflater, parent, false)
                PromotionDescriptionViewHolder(binding)
            }

            5 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ContainerFooterListingBinding.inflate(layoutInflater, parent, false)
                PromotionFooterViewHolder(binding)
            }

            else -> BaseViewHolder(View(parent.context))
        }
    }

    // Each call adds another listener. The empty state is shown only when the source refresh is
    // not loading, appending has reached the end and there are no items. Every other state,
    // including loading or an error, shows the loaded state.
    fun setLoadedStateListener(onShowEmptyState: () -> Unit, onShowLoadedState: () -> Unit) {
        this.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached && itemCount < 1
            ) {
                onShowEmptyState()
            } else {
                onShowLoadedState()
            }
        }
    }

    // Sets each product's favorite flag by checking favoriteCodes against its variantCode. A null
    // list sets the flag to null rather than false. Only rows whose flag changed are notified.
    fun updateFavorites(favoriteCodes: List<FavoriteCode>?) {
        snapshot().items.forEachIndexed { index, listingData ->
            if (listingData is ListingData.ProductData) {
                val isFavorite = favoriteCodes?.any { it.code == listingData.product.variantCode }
                if (listingData.product.isFavorite != isFavorite) {
                    listingData.product.isFavorite = isFavorite
                    notifyItemChanged(index)
                }
            }
        }
    }

    // Copies cart quantities into the product items of the snapshot. A product missing from the
    // cart is reset to 0: if it showed 2 but its variant is not in cartItems, it becomes 0 and its
    // row is notified.
    fun updateQuantities(cartItems: List<OrderItem>) {
        snapshot().items.forEachIndexed { index, listingData ->
            if (listingData is ListingData.ProductData) {
                // With forceSaveMe the cart is matched on the saveMe variant code; a product
                // without saveMe matches no cart item and ends up at 0.
                val cartItem = cartItems.firstOrNull { cartItem ->
                    if (forceSaveMe) {
                        cartItem.variantCode == listingData.product.saveMe?.variantCode
                    } else {
                        cartItem.variantCode == listingData.product.variantCode
                    }
                }

                val quantity = cartItem?.quantity ?: 0

                if (listingData.product.quantity != quantity) {
                    listingData.product.quantity = quantity
                    notifyItemChanged(index)
                }
            }
        }
    }

    // Updates the favorite flag of every similar product under each product row, using the same
    // null rules as updateFavorites.
    fun updateSimilarFavorites(favoriteCodes: List<FavoriteCode>?) {
        snapshot().items.forEachIndexed { index, listingData ->
            if (listingData is ListingData.ProductData) {
                if (listingData.similarProducts.second.isNotEmpty()) {
                    for (similarProduct in listingData.similarProducts.second) {
                        val isFavorite =
                            favoriteCodes?.any { it.code == similarProduct.variantCode }
                        if (similarProduct.isFavorite != isFavorite) {
                            similarProduct.isFavorite = isFavorite
                        }
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }


    // Attaches a titled carousel of similar products, but only to product rows that are
    // unavailable and whose slug equals slug; every such row gets the same list. Each similar
    // product gets its favorite flag and analyticsListName set in place before it is stored.
    fun updateSimilarProducts(
        slug: String,
        similarProducts: List<Product>,
        favoriteCodes: List<FavoriteCode>?,
        carouselTitle: String,
        analyticsListName: String
    ) {
        snapshot().items.forEachIndexed { index, listingData ->
            if (listingData is ListingData.ProductData) {
                if (!listingData.product.isAvailable && listingData.product.slug == slug) {
                    listingData.similarProducts =
                        carouselTitle to similarProducts.map { similarProduct ->
                            similarProduct.isFavorite =
                                favoriteCodes?.any { it.code == similarProduct.variantCode }
                            similarProduct.analyticsListName = analyticsListName
                            similarProduct
                        }

                    notifyItemChanged(index)
                }
            }
        }
    }

    // Applies the cart quantities to the similar products, using the same matching rules as
    // updateQuantities. The row is notified once for each changed product, so one row can be
    // notified more than once.
    fun updateSimilarQuantities(cartItems: List<OrderItem>) {
        snapshot().items.forEachIndexed { index, listingData ->
            if (listingData is ListingData.ProductData && listingData.similarProducts.second.isNotEmpty()) {
                listingData.similarProducts.second.forEach { product ->
                    val cartItem = cartItems.firstOrNull { cartItem ->
                        if (forceSaveMe) {
                            cartItem.variantCode == product.saveMe?.variantCode
                        } else {
                            cartItem.variantCode == product.variantCode
                        }
                    }
                    val quantity = cartItem?.quantity ?: 0
                    if (product.quantity != quantity) {
                        product.quantity = quantity

                        notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
