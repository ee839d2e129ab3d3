/*
 * Binds one product row of a listing, mixing classic views with Compose content hosted in views of
 * the layout binding. bindTo passes all data and callbacks to showItem. showItem resets styling
 * left over from a reused row and loads the image. It then lets showAvailabilityState pick one of
 * three price states (save-me offer, available, unavailable) before it applies labels, sponsored
 * labels, tags, the favorite icon and the badge. Several callbacks write back into the Product
 * (quantity, shouldHideSimilarProducts), so the same mutable item is shared between this row and
 * whoever owns the list.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.TooltipCompat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.core_ui.labels.presentation.LabelsContent
import ro.pelvibex.app.core_ui.product.PromoBannerContent
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.SimilarProductsButton
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.mappers.asLabelVariationList
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.SponsoredDTO
import ro.pelvibex.app.data.models.local.Tag
import ro.pelvibex.app.data.models.local.Tooltip
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.databinding.ContainerProductListingBinding
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.tools.setBadge
import ro.pelvibex.app.tools.setColor
import ro.pelvibex.app.tools.setTaxesTags
import ro.pelvibex.app.tools.showOldPrice
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.ui.addToCart.button.AddToCartV2Button
import ro.pelvibex.app.ui.addToCart.button.CartButtonState
import ro.pelvibex.app.ui.promotions.listing.asUI
import timber.log.Timber
import java.util.Calendar

/**
 * Each call to bindTo fully redraws the row for a new item, so every view touched by one state
 * must be set again by the other states or by the resets in showItem.
 */
class ProductViewHolder(
    private val binding: ContainerProductListingBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Draws the item first and attaches the click handlers afterwards, so the handlers always
     * capture the item and forceSaveMe of the current bind rather than those of a recycled one.
     * similarProducts pairs a carousel title with its products; the defaults give an empty
     * carousel and keep it collapsed.
     */
    fun bindTo(
        isGeniusUser: Boolean,
        forceSaveMe: Boolean,
        item: Product,
        similarProducts: Pair<String, List<Product>> = Pair("", listOf()),
        shouldShowSimilarProducts: Boolean = false,
        itemClickListener: (Product, String) -> Unit,
        updateToCartListener: (Product) -> Unit,
        updateToFavoriteListener: (Product) -> Unit,
        viewSimilarProducts: (String) -> Unit,
        viewAddToCartInputListener: (Product, Boolean) -> Unit,
        promotionListener: (BannerUI) -> Unit,
        onPromotionInfo: (String, String) -> Unit,
        discountTextColor: String,
        quantityVariants: (Product, Boolean) -> Unit,
        onMaxAllowedQuantityReached: (Int, Int, Int, String) -> Unit,
        sendSimilarProductsViewEvent: (List<Product>) -> Unit = {},
    ) {
        showItem(
            item,
            similarProducts,
            shouldShowSimilarProducts,
            forceSaveMe,
            isGeniusUser,
            itemClickListener,
            discountTextColor,
            viewSimilarProducts,
            onPromotionInfo,
            promotionListener,
            viewAddToCartInputListener,
            updateToCartListener,
            updateToFavoriteListener,
            quantityVariants,
            onMaxAllowedQuantityReached,
            sendSimilarProductsViewEvent
        )
        // forceSaveMe must match the value given to showItem, because it also decides which
        // variant code a row tap reports.
        setClickListeners(forceSaveMe, item, itemClickListener, updateToFavoriteListener)
    }

    private fun setClickListeners(
        forceSaveMe: Boolean,
        item: Product,
        itemClickListener: (Product, String) -> Unit,
        updateToFavoriteListener: (Product) -> Unit
    ) {
        // Replacing the listeners on every bind drops the lambdas from the previous item this
        // holder showed.
        binding.root.setOnClickListener { onItemClicked(forceSaveMe, itemClickListener, item, it) }
        binding.ivFavorites.setOnClickListener { onFavoriteClicked(updateToFavoriteListener, item, it) }
    }

    /**
     * The order of steps matters: the availability state sets productCartLabels and promoBanner
     * first, then displayLabels and showBanner may overwrite them.
     */
    private fun showItem(
        item: Product,
        similarProducts: Pair<String, List<Product>>,
        shouldShowSimilarProducts: Boolean,
        forceSaveMe: Boolean,
        isGeniusUser: Boolean,
        itemClickListener: (Product, String) -> Unit,
        discountTextColor: String,
        viewSimilarProducts: (String) -> Unit,
        onPromotionInfo: (String, String) -> Unit,
        promotionListener: (BannerUI) -> Unit,
        viewAddToCartInputListener: (Product, Boolean) -> Unit,
        updateToCartListener: (Product) -> Unit,
        updateToFavoriteListener: (Product) -> Unit,
        quantityVariants: (Product, Boolean) -> Unit,
        onMaxAllowedQuantityReached: (Int, Int, Int, String) -> Unit,
        sendSimilarProductsViewEvent: (List<Product>) -> Unit
    ) {
        // Resets text colors, compound drawables and typeface that showPromotionalPrice or
        // showGeniusPrice may have changed on a previous bind of this reused holder.
        binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.dark_gray))
        binding.tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        binding.tvOldPrice.setTextColor(ContextCompat.getColor(binding.tvOldPrice.context, R.color.gray))
        binding.tvOldPrice.typeface = Typeface.DEFAULT

        // A null thumbnail URL falls through to the error drawable, and the corner radius is 8 dp
        // converted to whole pixels for the current screen density.
        Glide.with(itemView)
            .load(item.image?.thumbnail?.default)
            .error(R.drawable.ic_data_not_found)
            .fitCenter()
            .apply(
                RequestOptions().transform(
                    RoundedCorners(
                        itemView.context.dpToPx(
                            8
                        ).toInt()
                    )
                )
            )
            .into(binding.ivProduct)

        binding.tvTitle.text = item.name

        // A null brand and an empty brand are both treated as absent, and the brand view is
        // removed from the layout.
        if (item.brand?.isNotEmpty() == true) {
            binding.tvBrand.visibility = View.VISIBLE
            binding.tvBrand.text = item.brand
        } else {
            binding.tvBrand.visibility = View.GONE
        }

        // This call decides the prices, the cart button and the similar-products area, and it ends
        // by drawing or hiding the promo banner.
        showAvailabilityState(
            isGeniusUser,
            item,
            similarProducts,
            itemClickListener,
            shouldShowSimilarProducts,
            forceSaveMe,
            discountTextColor,
            viewSimilarProducts,
            onPromotionInfo,
            quantityVariants,
            promotionListener,
            viewAddToCartInputListener,
            updateToCartListener,
            updateToFavoriteListener,
            onMaxAllowedQuantityReached,
            sendSimilarProductsViewEvent
        )

        // This runs after the state branch, so non-empty labels make productCartLabels visible
        // again even though the available and unavailable states hid it.
        displayLabels(item, forceSaveMe)

        // a sponsored product without billing info still shows its labels
        if (item.sponsored != null && item.sponsored.billed != false) {
            displayPromoLabels(item.sponsored)
        } else {
            // Disposing the composition frees the Compose content left from a prior sponsored item
            // before the view is hidden.
            binding.sponsoredLabel.disposeComposition()
            binding.sponsoredLabel.visibility = View.GONE
        }

        // Tags, favorite and badge do not depend on availability, so they are applied the same way
        // in every state.
        showTags(item.tags)
        showFavoriteState(item.isFavorite)
        binding.freshPoints.setBadge(item.badge)
    }

    /**
     * Sponsored labels use the same size and theme as the product labels, but they are hosted in
     * their own view.
     */
    private fun displayPromoLabels(sponsored: SponsoredDTO) {
        binding.sponsoredLabel.visibility = View.VISIBLE
        binding.sponsoredLabel.setContent {
            PelvibexTheme {
                LabelsContent(
                    modifier = Modifier.wrapContentSize(),
                    labels = Labels(items = sponsored.labels.asLabelVariationList(), size = LABEL_SIZE)
                )
            }
        }
    }

    /**
     * In forced save-me mode the labels come from the offer, and a missing offer yields no labels.
     * Otherwise the product's own labels are used.
     */
    private fun displayLabels(item: Product, forceSaveMe: Boolean) {
        val labels = if (forceSaveMe) {
            item.saveMe?.labels ?: emptyList()
        } else {
            item.labels
        }
        // On an empty list only the composition is disposed; the view keeps whatever visibility
        // the earlier steps gave it.
        if (labels.isEmpty()) {
            binding.productCartLabels.disposeComposition()
        } else {
            binding.productCartLabels.visibility = View.VISIBLE
            binding.productCartLabels.setContent {
                PelvibexTheme {
                    LabelsContent(
                        modifier = Modifier.wrapContentSize(),
                        labels = Labels(items = labels.asLabelVariationList(), size = LABEL_SIZE)
                    )
                }
            }
        }
    }

    /**
     * A null flag hides the heart entirely, while true and false pick the selected or unselected
     * icon.
     */
    private fun showFavoriteState(isFavorite: Boolean?) {
        if (isFavorite == null) {
            binding.ivFavorites.visibility = View.GONE
        } else {
            binding.ivFavorites.visibility = View.VISIBLE
            if (isFavorite) {
                binding.ivFavorites.setImageResource(R.drawable.ic_favorite_selected)
            } else {
                binding.ivFavorites.setImageResource(R.drawable.ic_favorite_unselected)
            }
        }
    }

    /**
     * All three slots are hidden first so a recycled row never keeps icons from a previous item.
     * At most three tags are shown, and any beyond the third are ignored. For example, two tags
     * fill ivTag1 and ivTag2, and ivTag3 stays hidden.
     */
    private fun showTags(tags: List<Tag>) {
        binding.tags.visibility = View.GONE
        binding.ivTag1.visibility = View.GONE
        binding.ivTag2.visibility = View.GONE
        binding.ivTag3.visibility = View.GONE

        if (tags.isNotEmpty()) {
            binding.tags.visibility = View.VISIBLE
            showTagIcon(binding.ivTag1, tags[0])
            if (tags.size > 1) showTagIcon(binding.ivTag2, tags[1])
            if (tags.size > 2) showTagIcon(binding.ivTag3, tags[2])
        }
    }

    /**
     * A null tax list and an empty one both hide the taxes row. Each Tag is mapped to its UI form
     * before it is drawn.
     */
    private fun showTaxes(taxes: List<Tag>?) {
        if (taxes != null && taxes.isNotEmpty()) {
            binding.taxesTags.visibility = View.VISIBLE
            binding.taxesTags.setTaxesTags(taxes.map { it.asUI() })
        } else {
            binding.taxesTags.visibility = View.GONE
        }
    }

    /**
     * The tooltip shows the tag text on long press. Only the background color of the existing
     * drawable is changed, not the drawable itself.
     */
    private fun showTagIcon(ivTag: ImageView, tag: Tag) {
        ivTag.visibility = View.VISIBLE
        TooltipCompat.setTooltipText(ivTag, tag.text)
        Glide.with(itemView.context).load(tag.iconPng).into(ivTag)

        // Color.parseColor throws IllegalArgumentException when backgroundColor is not a color
        // string it can parse.
        val color = Color.parseColor(tag.backgroundColor)
        // Only shape, gradient and plain color backgrounds are recolored. Any other drawable type
        // keeps its color.
        when (val background = ivTag.background) {
            is ShapeDrawable -> {
                background.paint.color = color
            }
            is GradientDrawable -> {
                background.setColor(color)
            }
            is ColorDrawable -> {
                background.color = color
            }
        }
    }

    /**
     * Chooses exactly one of the save-me, available or unavailable states, then draws the promo
     * banner in every case.
     */
    private fun showAvailabilityState(
        isGeniusUser: Boolean,
        item: Product,
        similarProducts: Pair<String, List<Product>>,
        itemClickListener: (Product, String) -> Unit,
        shouldShowSimilarProducts: Boolean,
        forceSaveMe: Boolean,
        discountTextColor: String,
        viewSimilarProducts: (String) -> Unit,
        onPromotionInfo: (String, String) -> Unit,
        quantityVariants: (Product, Boolean) -> Unit,
        promotionListener: (BannerUI) -> Unit,
        viewAddToCartInputListener: (Product, Boolean) -> Unit,
        updateToCartListener: (Product) -> Unit,
        updateToFavoriteListener: (Product) -> Unit,
        onMaxAllowedQuantityReached: (Int, Int, Int, String) -> Unit,
        sendSimilarProductsViewEvent: (List<Product>) -> Unit
    ) {
        // Forcing save-me on a product without an offer is only reported, not treated as an error.
        // The code then falls back to the normal availability branches.
        if (forceSaveMe && item.saveMe == null) {
            logMissingSaveMe(item)
        }
        // The offer is shown when it exists and is itself available, and either save-me is forced
        // or the product is out of stock. For example, with forceSaveMe false, an unavailable
        // product and an available offer, the row shows the save-me state. With forceSaveMe true
        // and an offer marked unavailable, the row falls to the product's own availability.
        val showSaveMe = item.saveMe != null && (forceSaveMe || !item.isAvailable) && item.saveMe.isAvailable

        if (showSaveMe) {
            showSaveMeState(
                isGeniusUser,
                item,
                quantityVariants,
                updateToCartListener,
                viewAddToCartInputListener,
                onMaxAllowedQuantityReached,
            )
        } else if (item.isAvailable) {
            showAvailableState(
                isGeniusUser,
                item,
                discountTextColor,
                onPromotionInfo,
                quantityVariants,
                promotionListener,
                updateToCartListener,
                viewAddToCartInputListener,
                onMaxAllowedQuantityReached
            )
        } else {
            showUnavailableState(
                item,
                similarProducts,
                shouldShowSimilarProducts,
                isGeniusUser,
                itemClickListener,
                viewSimilarProducts,
                updateToFavoriteListener,
                updateToCartListener,
                quantityVariants,
                viewAddToCartInputListener,
                onMaxAllowedQuantityReached,
                sendSimilarProductsViewEvent,
                promotionListener
            )
        }

        // Running last, this call decides the final promo banner, replacing whatever
        // showPromoBanner drew in the available state.
        showBanner(forceSaveMe, item.banner, promotionListener)
    }

    /**
     * Sends a non-fatal report with the whole product serialized to JSON, so the missing offer can
     * be inspected without interrupting the listing.
     */
    private fun logMissingSaveMe(item: Product) {
        // just making sure this will not crash the app
        try {
            val gson = Gson()
            Firebase.crashlytics.setCustomKeys {
                key("CODE", "")
                key("MESSAGE", gson.toJson(item) ?: "")
                key("TIMESTAMP", Calendar.getInstance().time.toString())
            }
            // recordException logs the exception as a non-fatal event together with the custom
            // keys set just above.
            Firebase.crashlytics.recordException(IllegalStateException("No save me for product ${item.name}"))
        } catch (e: Exception) {
            // Any failure in serialization or reporting is swallowed here, and only a fixed
            // message is logged.
            Timber.e("Just making sure this will not crash the app")
        }
    }

    /**
     * Shows the promotional price as the main price, with the regular price beside it in bold dark
     * gray.
     */
    private fun showPromotionalPrice(
        price: Double,
        promotionalPrice: Double,
        currency: String,
        unitPriceLabel: String?,
        tooltip: Tooltip?,
        onPromotionInfo: (String, String) -> Unit
    ) {
        binding.tvPrice.showPrice(promotionalPrice, currency)
        // The start drawable marks the promotion and the end drawable is the info icon. The resets
        // at the top of showItem clear both on the next bind.
        binding.tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_wow_price, 0, R.drawable.ic_info, 0)
        binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.wow_price))
        binding.tvOldPrice.showPrice(price, currency)
        binding.tvOldPrice.setTextColor(ContextCompat.getColor(binding.tvOldPrice.context, R.color.dark_gray))
        binding.tvOldPrice.typeface = Typeface.DEFAULT_BOLD

        showUnitPriceLabel(unitPriceLabel)

        // The price becomes clickable only when a tooltip exists, and a tap reports the tooltip's
        // title and message.
        tooltip?.let {
            binding.tvPrice.setOnClickListener { view ->
                onPromotionInfoClicked(onPromotionInfo, tooltip, view)
            }
        }
    }

    /**
     * Shows the genius price in light red as the main price, with the reference price shown as an
     * old price next to it.
     */
    private fun showGeniusPrice(price: Double, geniusPrice: Double, currency: String, geniusUnitPricePerLabel: String?) {
        binding.tvOldPrice.showOldPrice(price, currency)
        binding.tvPrice.showPrice(geniusPrice, currency)
        binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.light_red))

        showUnitPriceLabel(geniusUnitPricePerLabel)
    }

    /**
     * The last three parameters default to the product's own values, and the save-me state
     * overrides them with the offer's values. Changing the quantity writes it into item.quantity
     * before updateToCartListener is called, so the listener receives the already updated Product.
     */
    private fun showAddToCart(
        item: Product,
        quantityVariantsAddToCart: (Product, Boolean) -> Unit,
        isGenius: Boolean,
        updateToCartListener: (Product) -> Unit,
        viewAddToCartInputListener: (Product, Boolean) -> Unit,
        onMaxAllowedQuantityReached: (Int, Int, Int, String) -> Unit,
        isAvailable: Boolean = item.isAvailable,
        maxAllowedQuantity: Int = item.maxAllowedQuantity,
        maxAvailableQuantity: Int = item.maxAvailableQuantity,
    ) {
        // The button is shown again here because showUnavailableState hides it on rows that may
        // later be reused.
        binding.btAddToCart.visibility = View.VISIBLE
        binding.btAddToCart.setContent {
            PelvibexTheme {
                AddToCartV2Button(Modifier.padding(horizontal = Spacing.L, vertical = Spacing.M), Modifier.fillMaxWidth(), CartButtonState(
                    isAvailable = isAvailable,
                    quantity = item.quantity,
                    canAddMultipleType = item.canAddMultipleType,
                    maxAllowedQuantity = maxAllowedQuantity,
                    maxAvailableQuantity = maxAvailableQuantity,
                    analyticsName = item.analyticsListName,
                    onQuantityChanged = {
                        item.quantity = it
                        updateToCartListener(item)
                    },
                    onOpenQuantityChange = { viewAddToCartInputListener(item, isGenius) },
                    quantityVariantsAddToCart = { quantityVariantsAddToCart(item, isGenius) },
                    onMaxAllowedQuantityReached = onMaxAllowedQuantityReached
                ))
            }
        }
    }

    /**
     * Restores full image opacity and the price views, and hides the save-me marker and both
     * similar-products views that other states may have shown.
     */
    private fun showAvailableState(
        isGeniusUser: Boolean,
        item: Product,
        discountTextColor: String,
        onPromotionInfo: (String, String) -> Unit,
        quantityVariants: (Product, Boolean) -> Unit,
        promotionListener: (BannerUI) -> Unit,
        updateToCartListener: (Product) -> Unit,
        viewAddToCartInputListener: (Product, Boolean) -> Unit,
        onMaxAllowedQuantityReached: (Int, Int, Int, String) -> Unit,
    ) {
        binding.ivProduct.alpha = 1f

        binding.tvPrice.visibility = View.VISIBLE
        binding.tvOldPrice.visibility = View.VISIBLE
        binding.btSimilarProducts.visibility = View.GONE
        binding.ivSaveMe.visibility = View.GONE

        // The genius price wins over a promotional one, but only for genius users. A non-genius
        // user with both prices sees the promotional price.
        val hasGenius = item.geniusPrice != null && isGeniusUser
        val hasPromotional = item.promotionalPrice != null
        if (hasGenius) {
            // Here the reference price is originalPrice when set, else price. The geniusPrice
            // non-null assertion rests on the hasGenius check above.
            showGeniusPrice(
                price = item.originalPrice ?: item.price,
                geniusPrice = item.geniusPrice!!,
                currency = item.currency,
                geniusUnitPricePerLabel = item.geniusUnitPricePerLabel
            )
        } else if (hasPromotional) {
            showPromotionalPrice(
                price = item.price,
                promotionalPrice = item.promotionalPrice!!,
                currency = item.currency,
                unitPriceLabel = item.unitPriceLabel,
                tooltip = item.priceTooltip,
                onPromotionInfo = onPromotionInfo
            )
        } else {
            showRegularPrice(item, discountTextColor)
        }

        // Hidden here, this view can still be shown again by displayLabels, which runs after this
        // state.
        binding.productCartLabels.visibility = View.GONE
        showPromoBanner(item.banner, promotionListener)
        showAddToCart(item, quantityVariants, isGeniusUser, updateToCartListener, viewAddToCartInputListener, onMaxAllowedQuantityReached)
        // Tax tags are only updated in this state.
        showTaxes(item.taxes)
        // This hides the carousel that showUnavailableState may have shown on a recycled row.
        binding.similarProducts.visibility = View.GONE
    }

    /**
     * An originalPrice that is null or not above zero means there is no discount: the old price is
     * cleared and the price keeps the dark gray set by the reset. For example, with originalPrice
     * 12.5 and price 10, 12.5 is shown as the old price and 10 appears in discountTextColor.
     */
    private fun showRegularPrice(item: Product, discountTextColor: String) {
        val originalPrice = item.originalPrice ?: 0.0
        if (originalPrice > 0) {
            binding.tvOldPrice.showOldPrice(originalPrice, item.currency)
            binding.tvPrice.setColor(discountTextColor)
        } else {
            binding.tvOldPrice.text = ""
        }

        // A price of zero or less leaves the price text empty instead of showing a zero amount.
        if (item.price > 0) {
            binding.tvPrice.showPrice(item.price, item.currency)
        } else {
            binding.tvPrice.text = ""
        }

        if (item.unitPriceLabel?.isNotEmpty() == true) {
            binding.tvQuantityPrice.visibility = View.VISIBLE
            binding.tvQuantityPrice.text = item.unitPriceLabel
        } else {
            binding.tvQuantityPrice.visibility = View.GONE
        }
    }

    /**
     * The banner is drawn only when it has non-empty text, and a tap passes the banner's UI form
     * to promotionListener.
     */
    private fun showPromoBanner(banner: PromotionBannerDto?, promotionListener: (BannerUI) -> Unit) {
        if (banner?.text?.isNotEmpty() == true) {
            binding.promoBanner.visibility = View.VISIBLE
            binding.promoBanner.setContent {
                PelvibexTheme {
                    PromoBannerContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { promotionListener(banner.asUI()) },
                        arrangement = Arrangement.Start,
                        banner = banner.asUI()
                    )
                }
            }
        } else {
            binding.promoBanner.visibility = View.GONE
        }
    }

    /**
     * Draws the same banner as showPromoBanner, but it also suppresses save-me banners while
     * save-me is forced. When nothing is drawn, the view becomes INVISIBLE, so it still takes up
     * its space.
     */
    private fun showBanner(forceSaveMe: Boolean, banner: PromotionBannerDto?, promotionListener: (BannerUI) -> Unit) {
        if (banner?.text?.isNotEmpty() == true && !(forceSaveMe && banner.isSaveMe())) {
            binding.promoBanner.visibility = View.VISIBLE
            binding.promoBanner.setContent {
                PelvibexTheme {
                    PromoBannerContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { promotionListener(banner.asUI()) },
                        arrangement = Arrangement.Start,
                        banner = banner.asUI()
                    )
                }
            }
        } else {
            binding.promoBanner.visibility = View.INVISIBLE
        }
    }

    /**
     * A null or empty unit price label removes the per-unit price line.
     */
    private fun showUnitPriceLabel(unitPriceLabel: String?) {
        if (unitPriceLabel?.isNotEmpty() == true) {
            binding.tvQuantityPrice.visibility = View.VISIBLE
            binding.tvQuantityPrice.text = unitPriceLabel
        } else {
            binding.tvQuantityPrice.visibility = View.GONE
        }
    }

    /**
     * The offer price replaces the product price, while the product's own price is shown as the
     * old one. Everything is skipped if saveMe is null, although the caller only reaches this
     * state with an offer present.
     */
    private fun showSaveMeState(
        isGeniusUser: Boolean,
        item: Product,
        quantityVariants: (Product, Boolean) -> Unit,
        updateToCartListener: (Product) -> Unit,
        viewAddToCartInputListener: (Product, Boolean) -> Unit,
        onMaxAllowedQuantityReached: (Int, Int, Int, String) -> Unit,
    ) {
        item.saveMe?.let { saveMe ->
            showSaveMePrice(
                oldPrice = item.price,
                newPrice = saveMe.price,
                currency = item.currency,
                unitPriceLabel = item.unitPriceLabel
            )

            // Save-me prices are shown in light red, overriding the dark gray set by the reset at
            // the top of showItem.
            item.saveMe.let {
                binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.light_red))
            }

            // The button takes the offer's availability and limits, not the product's own.
            showAddToCart(item, quantityVariants, isGeniusUser, updateToCartListener, viewAddToCartInputListener, onMaxAllowedQuantityReached,
                saveMe.isAvailable, saveMe.maxAllowedQuantity, saveMe.maxAvailableQuantity)

            // Restores opacity and the price views that showUnavailableState may have hidden or
            // dimmed on a recycled row.
            binding.ivProduct.alpha = 1f

            binding.tvPrice.visibility = View.VISIBLE
            binding.tvOldPrice.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the save-me marker icon together with the old and new prices.
     */
    private fun showSaveMePrice(oldPrice: Double, newPrice: Double, currency: String, unitPriceLabel: String?) {
        binding.ivSaveMe.visibility = View.VISIBLE
        binding.tvOldPrice.showOldPrice(oldPrice, currency)
        binding.tvPrice.showPrice(newPrice, currency)
        showUnitPriceLabel(unitPriceLabel)
    }

    /**
     * Dims the product, hides the prices and the cart button, and offers similar products either
     * as a button or as an inline carousel.
     */
    private fun showUnavailableState(
        item: Product,
        similarProducts: Pair<String, List<Product>>,
        shouldShowSimilarProducts: Boolean,
        isGenius: Boolean,
        itemClickListener: (Product, String) -> Unit,
        viewSimilarProducts: (String) -> Unit,
        updateToFavoriteListener: (Product) -> Unit,
        updateToCartListener: (Product) -> Unit,
        quantityVariantsAddToCart: (Product, Boolean) -> Unit,
        viewAddToCartInputListener: (Product, Boolean) -> Unit,
        onMaxAllowedQuantityReached: (Int, Int, Int, String) -> Unit,
        sendSimilarProductsViewEvent: (List<Product>) -> Unit,
        onPromotionBannerClicked: (BannerUI) -> Unit
    ) {
        binding.ivProduct.alpha = 0.5f
        binding.btAddToCart.visibility = View.GONE
        binding.tvPrice.visibility = View.GONE
        binding.tvQuantityPrice.visibility = View.GONE
        binding.tvOldPrice.visibility = View.GONE
        binding.ivSaveMe.visibility = View.GONE
        // The price views end up INVISIBLE, so they keep their space in the layout and the row
        // height matches that of available products.
        binding.tvPrice.visibility = View.INVISIBLE
        binding.tvOldPrice.visibility = View.INVISIBLE
        binding.tvQuantityPrice.visibility = View.INVISIBLE
        binding.productCartLabels.visibility = View.GONE

        // The button passes the product slug to viewSimilarProducts.
        binding.btSimilarProducts.setContent {
            PelvibexTheme {
                SimilarProductsButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = binding.btSimilarProducts.context.getString(R.string.label_similar_products),
                    slug = item.slug,
                    action = viewSimilarProducts
                )
            }
        }

        // Closing the carousel stores shouldHideSimilarProducts on the Product itself, so later
        // binds of the same object keep the carousel collapsed and show the button instead. The
        // carousel's cart and favorite actions use the same callbacks as this row.
        binding.similarProducts.setContent {
            PelvibexTheme {
                ProductCarousel(
                    title = similarProducts.first,
                    products = similarProducts.second,
                    showGeniusPrice = isGenius,
                    itemClickListener = itemClickListener,
                    updateToFavoriteListener = updateToFavoriteListener,
                    updateToCartListener = updateToCartListener,
                    quantityVariantsAddToCart = quantityVariantsAddToCart,
                    viewAddToCartInputListener = viewAddToCartInputListener,
                    onMaxAllowedQuantityReached = onMaxAllowedQuantityReached,
                    onIconClick = {
                        item.shouldHideSimilarProducts = true
                        binding.similarProducts.visibility = View.GONE
                        binding.btSimilarProducts.visibility = View.VISIBLE
                    },
                    onPromotionBannerClicked = onPromotionBannerClicked,
                    sendViewEvent = sendSimilarProductsViewEvent
                )
            }
        }

        // The carousel shows only when the caller asks for it and the user has not closed it for
        // this item. In all other cases the button replaces it.
        if (shouldShowSimilarProducts && !item.shouldHideSimilarProducts) {
            binding.similarProducts.visibility = View.VISIBLE
            binding.btSimilarProducts.visibility = View.GONE
        } else {
            binding.similarProducts.visibility = View.GONE
            binding.btSimilarProducts.visibility = View.VISIBLE
        }
    }

    /**
     * Forwards the tooltip's title and message; the clicked view is not used.
     */
    private fun onPromotionInfoClicked(onPromotionInfo: (String, String) -> Unit, tooltip: Tooltip, it: View) {
        onPromotionInfo(tooltip.title, tooltip.message)
    }

    /**
     * In forced save-me mode the offer's variant code is reported, falling back to the product's
     * own code when there is no offer.
     */
    private fun onItemClicked(forceSaveMe: Boolean, itemClickListener: (Product, String) -> Unit, item: Product, it: View) {
        if (forceSaveMe) {
            itemClickListener(item, item.saveMe?.variantCode ?: item.variantCode)
        } else {
            itemClickListener(item, item.variantCode)
        }
    }

    /**
     * Passes the Product unchanged; toggling the favorite state is left to the listener.
     */
    private fun onFavoriteClicked(updateToFavoriteListener: (Product) -> Unit, item: Product, it: View) {
        updateToFavoriteListener(item)
    }

    /**
     * This size is shared by the product labels and the sponsored labels, so both render at
     * listing size.
     */
    companion object {
        private val LABEL_SIZE = LabelSize.LISTING
    }
}
