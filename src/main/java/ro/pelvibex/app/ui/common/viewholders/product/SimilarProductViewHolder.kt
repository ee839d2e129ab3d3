/*
 * Binds one Product into a reusable RecyclerView row that shows its image, name, brand, prices,
 * labels, tags, favourite icon and badge, and then wires its click and cart callbacks. bindTo
 * drives the flow: bindProduct fills the views and picks one of three states (save-me, available,
 * unavailable), then setListeners attaches the callbacks. The callbacks capture the item passed to
 * the current bind. Rows are reused for different products, so each state step sets visibility,
 * alpha and colours explicitly rather than relying on what the layout started with.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.TooltipCompat
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.labels.data.LabelSize
import ro.pelvibex.app.core_ui.labels.data.Labels
import ro.pelvibex.app.core_ui.labels.presentation.LabelsContent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.SimilarProductsButton
import ro.pelvibex.app.data.mappers.asLabelVariationList
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Tag
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.databinding.ContainerSimilarProductListingBinding
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.tools.setBadge
import ro.pelvibex.app.tools.setColor
import ro.pelvibex.app.tools.setDrawableColor
import ro.pelvibex.app.tools.setTaxesTags
import ro.pelvibex.app.tools.showOldPrice
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.ui.promotions.listing.asUI

/**
 * Holds no state of its own besides the generated binding, so everything shown comes from the
 * arguments of the latest bindTo call.
 */
class SimilarProductViewHolder(val binding: ContainerSimilarProductListingBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Views are filled before listeners are set. Each call replaces the previous listeners, so
     * callbacks from an earlier bind on this recycled row stop firing for the old product.
     */
    fun bindTo(
        isGeniusUser: Boolean,
        forceSaveMe: Boolean,
        item: Product,
        itemClickListener: (Pair<Product, String?>) -> Unit,
        updateToCartListener: (Product) -> Unit,
        updateToFavoriteListener: (Product) -> Unit,
        viewSimilarProducts: (String) -> Unit,
        viewAddToCartInputListener: (Product, Boolean) -> Unit,
        promotionListener: ((Product) -> Unit)? = null
    ) {
        // bind the product information to the view
        bindProduct(item, forceSaveMe, viewSimilarProducts)

        // set the relevant listeners for the views
        setListeners(
            isGeniusUser,
            forceSaveMe,
            item,
            itemClickListener,
            updateToCartListener,
            updateToFavoriteListener,
            promotionListener,
            viewAddToCartInputListener
        )
    }

    /**
     * A null favourite flag hides the icon entirely. True or false keeps it visible and only swaps
     * the drawable.
     */
    private fun setFavoriteIcon(isFavorite: Boolean?) {
        when (isFavorite) {
            null -> binding.ivFavorites.visibility = View.GONE
            else -> {
                binding.ivFavorites.visibility = View.VISIBLE
                when (isFavorite) {
                    true -> binding.ivFavorites.setImageResource(R.drawable.ic_favorite_selected)
                    false -> binding.ivFavorites.setImageResource(R.drawable.ic_favorite_unselected)
                }
            }
        }
    }

    /**
     * When forceSaveMe is set the labels come from the save-me offer, and a missing offer yields
     * an empty list rather than the product's own labels. bindProduct calls this after
     * showAvailabilityState, so the container ends visible on every bind.
     */
    private fun displayLabels(item: Product, forceSaveMe: Boolean) {
        val labels = if (forceSaveMe) item.saveMe?.labels.orEmpty() else item.labels
        binding.productCartLabels.visibility = View.VISIBLE
        binding.productCartLabels.setContent {
            PelvibexTheme {
                LabelsContent(
                    modifier = Modifier.wrapContentSize(),
                    labels = Labels(
                        items = labels.asLabelVariationList(),
                        size = LabelSize.LISTING
                    ),
                )
            }
        }
    }

    private fun showRegularPrices(item: Product) {
        // A null, zero or negative original price collapses to 0.0, which means no struck-through
        // price. For example, originalPrice 12.5 is shown, while null or 0.0 clears the text.
        val oldPrice = if (item.originalPrice != null && item.originalPrice > 0.0) item.originalPrice else 0.0
        if (oldPrice > 0.0) {
            binding.tvOldPrice.showOldPrice(oldPrice, item.currency)
        } else {
            binding.tvOldPrice.text = ""
        }

        // A non-positive price clears the text instead of formatting it, so a row never shows a
        // zero amount.
        if (item.price > 0.0) {
            binding.tvPrice.showPrice(item.price, item.currency)
        } else {
            binding.tvPrice.text = ""
        }
    }

    /**
     * Renders the reduced-price state: the price turns red and the cart button takes its
     * availability and limits from the save-me offer, while the quantity still comes from the
     * product. If saveMe is null, the cart button is left as the previous bind set it, but prices
     * are still made visible.
     */
    private fun showSaveMeState(item: Product) {
        item.saveMe?.let {
            binding.tvPrice.setTextColor(binding.tvPrice.context.getColor(R.color.light_red))
            val quantity = item.quantity
            val isAvailable = it.isAvailable
            val maxAvailableQuantity = it.maxAvailableQuantity
            val maxAllowedQuantity = it.maxAllowedQuantity
            updateCartButton(isAvailable, quantity, maxAvailableQuantity, maxAllowedQuantity)
        }
        binding.ivProduct.alpha = 1f
        binding.tvPrice.visibility = View.VISIBLE
        binding.tvOldPrice.visibility = View.VISIBLE
        binding.btSimilarProducts.visibility = View.GONE
    }

    private fun showAvailabilityState(item: Product, forceSaveMe: Boolean, viewSimilarProducts: (String) -> Unit) {
        // forceSaveMe wins over the product's own availability, so an unavailable product still
        // shows prices and the cart button in that mode.
        if (forceSaveMe) {
            showSaveMeState(item)
        } else {
            if (item.isAvailable) {
                showAvailableState(item)
            } else {
                showUnavailableState(item, viewSimilarProducts)
            }
        }
    }

    /**
     * Only the first three tags are shown, in order; any further ones are ignored. Empty slots use
     * INVISIBLE rather than GONE, so the row keeps its spacing. For example, two tags fill slots 1
     * and 2 and hide slot 3.
     */
    private fun showTags(tags: List<Tag>) {
        when (tags.isEmpty()) {
            true -> {
                binding.ivTag1.visibility = View.INVISIBLE
                binding.ivTag2.visibility = View.INVISIBLE
                binding.ivTag3.visibility = View.INVISIBLE
            }
            else -> {
                showTagIcon(binding.ivTag1, tags[0])
                if (tags.size > 1) {
                    showTagIcon(binding.ivTag2, tags[1])
                } else {
                    binding.ivTag2.visibility = View.INVISIBLE
                }
                if (tags.size > 2) {
                    showTagIcon(binding.ivTag3, tags[2])
                } else {
                    binding.ivTag3.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun setListeners(
        isGeniusUser: Boolean,
        forceSaveMe: Boolean,
        item: Product,
        itemClickListener: (Pair<Product, String?>) -> Unit,
        updateToCartListener: (Product) -> Unit,
        updateToFavoriteListener: (Product) -> Unit,
        promotionListener: ((Product) -> Unit)?,
        viewAddToCartInputListener: (Product, Boolean) -> Unit
    ) {
        binding.root.setOnClickListener { onItemClick(forceSaveMe, itemClickListener, item, it) }
        // The new count is written into the bound Product before the callback runs, so the
        // receiver gets the item already carrying the updated quantity.
        binding.btAddToCart.setOnCountChangedListener {
            item.quantity = it
            updateToCartListener.invoke(item)
        }

        binding.btAddToCart.setOnShowAddToCartInputListener {
            viewAddToCartInputListener.invoke(item, isGeniusUser)
        }

        binding.ivFavorites.setOnClickListener { onFavoriteClick(updateToFavoriteListener, item, it) }
        binding.bannerContainer.setOnClickListener { onBannerClick(promotionListener, item, it) }
    }

    private fun onItemClick(forceSaveMe: Boolean, itemClickListener: (Pair<Product, String?>) -> Unit, item: Product, it: View) {
        // In save-me mode the click reports the offer's variant code, falling back to the
        // product's own code when there is no offer or its code is null.
        if (forceSaveMe) itemClickListener.invoke(Pair(item, item.saveMe?.variantCode ?: item.variantCode))
        else itemClickListener.invoke(Pair(item, item.variantCode))
    }

    private fun onFavoriteClick(updateToFavoriteListener: (Product) -> Unit, item: Product, it: View) {
        updateToFavoriteListener.invoke(item)
    }

    private fun onBannerClick(promotionListener: ((Product) -> Unit)?, item: Product, it: View) {
        // With no promotion listener supplied, banner taps do nothing.
        promotionListener?.invoke(item)
    }

    private fun bindProduct(item: Product, forceSaveMe: Boolean, viewSimilarProducts: (String) -> Unit) {
        // The thumbnail is clipped with 8 dp rounded corners, converted to pixels for this device.
        // A failed load shows the not-found drawable.
        Glide.with(itemView)
            .load(item.image?.thumbnail?.default)
            .error(R.drawable.ic_data_not_found)
            .fitCenter()
            .apply(RequestOptions().transform(RoundedCorners(itemView.context.dpToPx(8).toInt())))
            .into(binding.ivProduct)

        binding.tvTitle.text = item.name
        binding.tvBrand.text = item.brand

        // Chooses which prices to show. A discount pair (product price struck through, offer price
        // as the new price) appears only when the save-me offer is available and either
        // forceSaveMe is set or the product itself is unavailable. For example, offer available,
        // forceSaveMe false and product available gives regular prices, while the same offer with
        // the product unavailable gives the discount pair.
        item.saveMe?.let {
            if (it.isAvailable) {
                // item is in save me state by default if forceSaveMe is true or item is not available
                if (forceSaveMe || !item.isAvailable)
                    showDiscountedPrices(item.price, it.price, item.currency)
                else showRegularPrices(item)
            } else {
                showRegularPrices(item)
            }
        } ?: showRegularPrices(item)

        // Prices are written before the state is chosen because the unavailable state then hides
        // the price views the steps above just filled.
        showAvailabilityState(item, forceSaveMe, viewSimilarProducts)
        displayLabels(item, forceSaveMe)
        showTags(item.tags)
        setFavoriteIcon(item.isFavorite)
        binding.freshPoints.setBadge(item.badge)
    }

    /**
     * Makes the cart button visible on each call and hands it the price and tax views, which lie
     * in the same area of the row.
     */
    private fun updateCartButton(isAvailable: Boolean, quantity: Int, maxAvailableQuantity: Int, maxAllowedQuantity: Int) {
        binding.btAddToCart.visibility = View.VISIBLE
        binding.btAddToCart.setQuantity(quantity, maxAvailableQuantity, maxAllowedQuantity, isAvailable)
        binding.btAddToCart.setOverlaps(binding.tvOldPrice, binding.tvPrice, binding.taxesTags)
    }

    /**
     * The available state always undims the image and hides the save-me marker and the
     * similar-products button, undoing what an earlier unavailable bind on this recycled row may
     * have set.
     */
    private fun showAvailableState(item: Product) {
        binding.ivSaveMe.visibility = View.GONE
        binding.productCartLabels.visibility = View.GONE
        binding.ivProduct.alpha = 1f
        showBanner(item.banner)
        updateCartButton(item.isAvailable, item.quantity, item.maxAvailableQuantity, item.maxAllowedQuantity)
        val taxes = item.taxes
        // Tax tags are shown only for an available product with at least one tax; each tax is
        // converted with asUI before display.
        if (item.isAvailable && !taxes.isNullOrEmpty()){
            binding.taxesTags.visibility = View.VISIBLE
            binding.taxesTags.setTaxesTags(taxes.map { it.asUI() })
        } else {
            binding.taxesTags.visibility = View.GONE
        }

        binding.tvPrice.setTextColor(binding.tvPrice.context.getColor(R.color.dark_gray))
        binding.tvPrice.visibility = View.VISIBLE
        binding.tvOldPrice.visibility = View.VISIBLE
        binding.btSimilarProducts.visibility = View.GONE
    }

    private fun showBanner(banner: PromotionBannerDto?) {
        // A banner needs non-empty text to appear. Otherwise the container becomes INVISIBLE, not
        // GONE, so the row layout keeps its size. The icon is optional and is hidden when its URL
        // is null or empty.
        if (banner != null && banner.text.isNotEmpty()) {
            binding.bannerContainer.visibility = View.VISIBLE
            binding.bannerText.text = banner.text
            binding.bannerText.setColor(banner.textColor)
            binding.bannerText.setDrawableColor(banner.textColor)
            if (!banner.icon.isNullOrEmpty()) {
                binding.bannerIcon.visibility = View.VISIBLE
                Glide.with(binding.bannerIcon.context).load(banner.icon).into(binding.bannerIcon)
            } else {
                binding.bannerIcon.visibility = View.GONE
            }
        } else {
            binding.bannerContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Here the product's regular price plays the role of the old price and the offer price becomes
     * the displayed price.
     */
    private fun showDiscountedPrices(oldPrice: Double, newPrice: Double, currency: String) {
        binding.tvOldPrice.showOldPrice(oldPrice, currency)
        binding.tvPrice.showPrice(newPrice, currency)
    }

    private fun showTagIcon(ivTag: ImageView, tag: Tag) {
        ivTag.visibility = View.VISIBLE
        // Each tag icon gets the tag text as a long-press or hover tooltip.
        TooltipCompat.setTooltipText(ivTag, tag.text)
        Glide.with(itemView.context).load(tag.iconPng).into(ivTag)

        val bg = ivTag.background
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
        // would abort the bind.
        val color = Color.parseColor(tag.backgroundColor)

        // The tint is applied according to the background drawable's type. A background of any
        // other type keeps its original colour.
        when (bg) {
            is ShapeDrawable -> {
                bg.paint.color = color
            }
            is GradientDrawable -> {
                bg.setColor(color)
            }
            is ColorDrawable -> {
                bg.color = color
            }
        }
    }

    /**
     * Dims the image to half opacity and hides the banner, the cart button, both prices, labels
     * and taxes. In their place it shows a Compose button that receives the product slug and the
     * caller's callback.
     */
    private fun showUnavailableState(product: Product, onSimilarClick: (String) -> Unit) {
        binding.ivProduct.alpha = 0.5f
        binding.bannerContainer.visibility = View.INVISIBLE
        binding.btAddToCart.visibility = View.GONE
        binding.tvPrice.visibility = View.GONE
        binding.tvOldPrice.visibility = View.GONE
        binding.ivSaveMe.visibility = View.GONE
        binding.productCartLabels.visibility = View.GONE

        binding.taxesTags.visibility = View.GONE
        binding.btSimilarProducts.setContent {
            PelvibexTheme {
                SimilarProductsButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = binding.btSimilarProducts.context.getString(R.string.label_similar_products),
                    slug = product.slug,
                    action = onSimilarClick
                )
            }
        }
        // The button is made visible only after its content is set, and the available and save-me
        // states hide it again on later binds.
        binding.btSimilarProducts.visibility = View.VISIBLE
    }
}
