/*
 * Feeds a paged list of home-page content sections into a RecyclerView, giving each kind of
 * section its own holder and layout. Paging supplies ContentSection items. getItemViewType maps
 * each subtype to a fixed integer code, and onCreateViewHolder inflates the holder for that code.
 * onBindViewHolder then casts the item back to the subtype its holder expects and passes it the
 * listeners captured in the constructor. The diff callback decides which sections keep their
 * holder and which are rebound when a new list arrives. The integer codes in getItemViewType and
 * onCreateViewHolder must stay in step, because onBindViewHolder checks only the holder class
 * before it casts the item.
 */
package ro.pelvibex.app.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.Banner
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.Icon
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.carousel.ActionCarouselViewMore
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.navigation.NavigationParams
import ro.pelvibex.app.databinding.ContainerCarouselBennersBinding
import ro.pelvibex.app.databinding.ContainerCarouselProductsBinding
import ro.pelvibex.app.databinding.ContainerCarouselPromotionsBinding
import ro.pelvibex.app.databinding.ContainerCarouselTestimonialsBinding
import ro.pelvibex.app.databinding.ContainerDeliveryIntervalAndAddressBinding
import ro.pelvibex.app.databinding.ContainerHalfBannerBinding
import ro.pelvibex.app.databinding.ContainerHolidayModeBinding
import ro.pelvibex.app.databinding.ContainerWidgetIconsBinding
import ro.pelvibex.app.databinding.LayoutHolderComposeBinding
import ro.pelvibex.app.structure.BaseViewHolder
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.ui.common.viewholders.IconsWidgetViewHolder
import ro.pelvibex.app.ui.common.viewholders.homepage.AddressSectionViewHolder
import ro.pelvibex.app.ui.common.viewholders.homepage.BannersCarouselViewHolder
import ro.pelvibex.app.ui.common.viewholders.homepage.HolidayModeVewHolder
import ro.pelvibex.app.ui.common.viewholders.homepage.ProductsCarouselViewHolder
import ro.pelvibex.app.ui.common.viewholders.homepage.PromotionsCarouselViewHolder
import ro.pelvibex.app.ui.common.viewholders.homepage.RecipesCarouselViewHolder
import ro.pelvibex.app.ui.common.viewholders.homepage.SingleBannerViewHolder
import ro.pelvibex.app.ui.common.viewholders.homepage.TestimonialsCarouselViewHolder
import ro.pelvibex.app.ui.common.viewholders.homepage.VouchersCarouselViewHolder
import ro.pelvibex.app.ui.promotions.main.PromotionItemUI

/**
 * The class keeps no mutable state of its own. Each click, cart, voucher and analytics callback is
 * stored only to be handed to holders at bind time. The single viewPortBus instance is shared by
 * every carousel holder that receives it, each under its own element type. scrollVouchersToStart
 * is a Compose state object given to the voucher holder on each bind, so a write to it from
 * outside reaches whichever voucher holder is bound.
 */
class HomePagingAdapter(
    private val iconItemClickListener: (Icon) -> Unit,
    private val onPromotionItemClickListener: (PromotionItemUI) -> Unit,
    private val bannerItemClickListener: (Banner, Int) -> Unit,
    private val addressSectionClickListener: (streetAddressId: String?) -> Unit,
    private val holidayModeSectionClickListener: (isHolidayModeEnabled: Boolean) -> Unit,
    private val halfBannerItemClickListener: (Banner) -> Unit,
    private val viewAllProductsListener: (ActionCarouselViewMore) -> Unit,
    private val productItemClickListener: (NavigationParams.ToProductDetailsParams) -> Unit,
    private val updateProductToCartListener: (product: Product) -> Unit,
    private val updateToFavoriteListener: (product: Product) -> Unit,
    private val viewAddToCartInputListener: (product: Product, isProductList: Boolean) -> Unit,
    private val onMaxAllowedQuantityReached: (productID: Int, quantityParsed: Int, maxAllowedQuantity: Int, maxAllowedQuantityDisplay: String) -> Unit,
    private val moreTestimonialsClickListener: () -> Unit,
    private val viewSimilarProductsListener: (productId: String) -> Unit,
    private val quantityVariants: (productId: Product, isIncrement: Boolean) -> Unit,
    private val viewPortBus: RecyclerViewportBus<Any>,
    private val discountTextColor: String,
    private val scrollVouchersToStart: MutableState<Boolean>,
    private val removeVoucher: (voucherId: String) -> Unit,
    private val applyVoucher: (voucherId: String) -> Unit,
    private val navigateToVoucherDetails: (voucherId: String) -> Unit,
    private val navigateToVoucherMore: (title: String) -> Unit,
    private val onPromoBannerClicked: (BannerUI) -> Unit,
    private val sendAnalytics: (eventName: String, type: String, id: String) -> Unit,
    private val onRecipeSelected: (recipe: Recipe) -> Unit,
    private val onMoreSelected: (title: String, link: String) -> Unit,
    private val onAddToCart: (recipe: Recipe) -> Unit
): PagingDataAdapter<ContentSection, RecyclerView.ViewHolder>(itemDiffCallback) {

    companion object {
        /**
         * The paging differ uses this callback to compare old and new section lists.
         * areItemsTheSame settles identity first, and areContentsTheSame is consulted only for
         * pairs it accepted.
         */
        private val itemDiffCallback = object : DiffUtil.ItemCallback<ContentSection>() {
            override fun areContentsTheSame(
                oldItem: ContentSection,
                newItem: ContentSection
            ): Boolean {
                // Dispatches on the old item's subtype. DiffUtil calls this only after
                // areItemsTheSame returned true, and that requires equal classes, so newItem has
                // the same subtype here. The hard as casts in the promotions, vouchers and recipes
                // branches depend on this.
                return when(oldItem) {
                    is ContentSection.SingleBanner -> {
                        oldItem.banner.url == (newItem as? ContentSection.SingleBanner)?.banner?.url
                    }
                    is ContentSection.BannersCarousel -> {
                        // This is a one-way check: contents count as unchanged when every new
                        // banner is already among the old ones. With old [A, B] and new [A] the
                        // result is true and the holder is not rebound, while old [A] and new [A,
                        // B] gives false.
                        oldItem.banners.containsAll((newItem as? ContentSection.BannersCarousel)?.banners ?: emptyList())
                    }
                    is ContentSection.IconsSection -> {
                        // Icons use the same one-way containment as banners, so an icon list that
                        // only shrinks reports no change.
                        oldItem.icons.containsAll((newItem as? ContentSection.IconsSection)?.icons ?: emptyList())
                    }
                    is ContentSection.ProductsCarousel -> {
                        // The safe cast with an early return also smart-casts newItem to
                        // ProductsCarousel for the next line.
                        newItem as? ContentSection.ProductsCarousel ?: return false
                        // Checking containment both ways makes the comparison ignore order: old
                        // [A, B] against new [B, A] counts as unchanged, while old [A, B] against
                        // new [A] does not. Repeats are not counted, so [A, A, B] and [A, B] also
                        // match.
                        oldItem.products.containsAll(newItem.products) && newItem.products.containsAll(oldItem.products)
                    }
                    is ContentSection.AddressSection -> {
                        // Only the street address and the delivery interval decide whether the
                        // address row is redrawn. A change to any other field of AddressSection on
                        // its own does not trigger a rebind.
                        oldItem.streetAddress == (newItem as? ContentSection.AddressSection)?.streetAddress &&
                                oldItem.interval == (newItem as? ContentSection.AddressSection)?.interval
                    }
                    is ContentSection.TestimonialsCarousel -> {
                        newItem as? ContentSection.TestimonialsCarousel ?: return false
                        // Testimonials use the same two-way, order-free containment as products.
                        oldItem.testimonials.containsAll(newItem.testimonials) && newItem.testimonials.containsAll(oldItem.testimonials)
                    }
                    is ContentSection.HolidayMode -> {
                        // Returning true means a holiday mode section is never rebound through the
                        // diff. areItemsTheSame also always matches it, so changes in its data
                        // reach the holder only when the holder is bound for some other reason.
                        return true
                    }
                    is ContentSection.PromotionsCarousel -> {
                        // Like banners, the promotions, vouchers and recipes branches test only
                        // that the old list holds every new entry.
                        return oldItem.promotions.containsAll((newItem as ContentSection.PromotionsCarousel).promotions)
                    }
                    is ContentSection.VouchersCarousel -> {
                        return oldItem.vouchers.containsAll((newItem as ContentSection.VouchersCarousel).vouchers)
                    }
                    is ContentSection.RecipesCarousel -> {
                        return oldItem.recipes.containsAll((newItem as ContentSection.RecipesCarousel).recipes)
                    }
                    else -> false
                }
            }

            override fun areItemsTheSame(
                oldItem: ContentSection,
                newItem: ContentSection
            ): Boolean {
                // Different subtypes are never the same item. This also guarantees the subtype
                // match that areContentsTheSame relies on.
                if (oldItem.javaClass != newItem.javaClass) return false

                return when(oldItem) {
                    is ContentSection.SingleBanner -> {
                        // The identity of a single-banner section is the whole banner value. Any
                        // difference under equals makes it a new item, which DiffUtil treats as a
                        // removal plus an insertion rather than an in-place update.
                        oldItem.banner == (newItem as? ContentSection.SingleBanner)?.banner
                    }
                    is ContentSection.BannersCarousel -> {
                        // Lists compare with equals element by element and in order, so reordering
                        // the same banners makes it a different item. The icons branch below
                        // behaves the same way.
                        oldItem.banners == (newItem as? ContentSection.BannersCarousel)?.banners
                    }
                    is ContentSection.IconsSection -> {
                        oldItem.icons == (newItem as? ContentSection.IconsSection)?.icons
                    }
                    is ContentSection.ProductsCarousel -> {
                        newItem as? ContentSection.ProductsCarousel ?: return false
                        // A products carousel is identified by its heading fields, not by its
                        // products. A carousel whose products change therefore keeps its holder
                        // and goes on to the two-way check in areContentsTheSame.
                        oldItem.title == newItem.title &&
                                oldItem.subtitle == newItem.subtitle &&
                                oldItem.link == newItem.link
                    }
                    is ContentSection.AddressSection, is ContentSection.HolidayMode -> {
                        // Together with the class check above, any two address sections, or any
                        // two holiday mode sections, count as the same item.
                        true
                    }
                    is ContentSection.PromotionsCarousel -> {
                        // Identity here already requires equal lists, so the containsAll check in
                        // areContentsTheSame always passes for pairs that reach it. Any change in
                        // the promotions makes the section a removal plus an insertion. The
                        // vouchers and recipes branches work the same way.
                        return oldItem.promotions == (newItem as ContentSection.PromotionsCarousel).promotions
                    }
                    is ContentSection.VouchersCarousel -> {
                        return oldItem.vouchers == (newItem as ContentSection.VouchersCarousel).vouchers
                    }
                    is ContentSection.TestimonialsCarousel -> {
                        newItem as? ContentSection.TestimonialsCarousel ?: return false
                        // Testimonials identity includes the list itself, so any list change
                        // yields a new item. The order-free check in areContentsTheSame then runs
                        // only for equal lists.
                        oldItem.title == newItem.title &&
                                oldItem.description == newItem.description &&
                                oldItem.testimonials == newItem.testimonials
                    }
                    is ContentSection.RecipesCarousel -> {
                        return oldItem.recipes == (newItem as ContentSection.RecipesCarousel).recipes
                    }
                    else -> false
                }
            }
        }
    }

    // Maps each section subtype to the code that onCreateViewHolder switches on.
    override fun getItemViewType(position: Int): Int {
        // The bound check keeps getItem from being called out of range. getItem returns null for a
        // placeholder that is not loaded yet, and a null item falls through to the -1 below.
        // Calling getItem also tells the paging presenter that this position was accessed, which
        // can prompt further loads.
        if (position < itemCount) {
            when(getItem(position)) {
                is ContentSection.BannersCarousel -> return 0
                is ContentSection.ProductsCarousel -> return 1
                is ContentSection.IconsSection -> return 2
                is ContentSection.SingleBanner -> return 3
                is ContentSection.AddressSection -> return 4
                is ContentSection.TestimonialsCarousel -> return 5
                is ContentSection.HolidayMode -> return 6
                is ContentSection.PromotionsCarousel -> return 7
                is ContentSection.VouchersCarousel -> return 8
                is ContentSection.RecipesCarousel -> return 9
                else -> {}
            }
        }
        // -1 produces the empty BaseViewHolder in onCreateViewHolder.
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null placeholder item gets a BaseViewHolder, which no branch matches, so nothing is
        // bound. RecyclerView hands over a holder created for this position's view type, so the
        // holder class identifies the item subtype, and the casts below follow from the code
        // mapping.
        val item = getItem(position)
        when(holder) {
            is BannersCarouselViewHolder -> {
                // The shared bus is cast to this carousel's element type. Generics are erased, so
                // the cast checks nothing at runtime, and the same bus object serves banners,
                // products, promotions and single banners.
                holder.bindTo(
                    item as ContentSection.BannersCarousel,
                    bannerItemClickListener,
                    viewPortBus as RecyclerViewportBus<Banner>
                )
            }
            is ProductsCarouselViewHolder -> {
                // Products receive the widest set of callbacks: cart, favourite, quantity, similar
                // items, the discount colour string and the promo banner handler.
                holder.bindTo(
                    item as ContentSection.ProductsCarousel,
                    viewAllProductsListener,
                    productItemClickListener,
                    updateProductToCartListener,
                    updateToFavoriteListener,
                    viewAddToCartInputListener,
                    onMaxAllowedQuantityReached,
                    viewPortBus as RecyclerViewportBus<Product>,
                    viewSimilarProductsListener,
                    quantityVariants,
                    discountTextColor,
                    onPromoBannerClicked
                )
            }
            is IconsWidgetViewHolder -> {
                holder.bindTo(item as ContentSection.IconsSection, iconItemClickListener)
            }
            is PromotionsCarouselViewHolder -> {
                holder.bindTo(
                    item as ContentSection.PromotionsCarousel,
                    onPromotionItemClickListener,
                    viewPortBus as RecyclerViewportBus<PromotionItemUI>
                )
            }
            is SingleBannerViewHolder -> {
                // Only the banner inside the section is passed, with the half-banner listener
                // rather than the carousel listener.
                holder.bindTo(
                    (item as ContentSection.SingleBanner).banner,
                    halfBannerItemClickListener,
                    viewPortBus as RecyclerViewportBus<Banner>
                )
            }
            is AddressSectionViewHolder -> {
                holder.bindTo(item as ContentSection.AddressSection, addressSectionClickListener)
            }
            is HolidayModeVewHolder -> {
                holder.bindTo(item as ContentSection.HolidayMode, holidayModeSectionClickListener)
            }
            is TestimonialsCarouselViewHolder -> {
                // Testimonials get only the section here. Their more-testimonials listener is
                // given once, at creation time, in onCreateViewHolder.
                holder.bindTo(item as ContentSection.TestimonialsCarousel)
            }
            is VouchersCarouselViewHolder -> {
                // A bare cast statement smart-casts item to VouchersCarousel for the named
                // arguments below.
                item as ContentSection.VouchersCarousel
                // A null title is passed on as an empty string. The same scrollVouchersToStart
                // state object is given on every bind, so all voucher binds share one scroll flag.
                holder.bind(
                    vouchers = item.vouchers,
                    scrollVouchersToStart = scrollVouchersToStart,
                    title = item.title.orEmpty(),
                    slotLink = item.link,
                    removeVoucherFromList = removeVoucher,
                    applyVoucher = applyVoucher,
                    navigateToVoucherDetails = navigateToVoucherDetails,
                    navigateToMore = navigateToVoucherMore
                )
            }
            is RecipesCarouselViewHolder -> {
                item as ContentSection.RecipesCarousel
                // Recipes reuse the promo banner callback as onPromotionClicked, the same callback
                // the products carousel receives. The title is passed through unchanged, without
                // the orEmpty used for vouchers.
                holder.bind(
                    recipes = item.recipes,
                    title = item.title,
                    slotLink = item.link,
                    sendAnalytics = sendAnalytics,
                    onRecipeSelected = onRecipeSelected,
                    onMoreSelected = onMoreSelected,
                    onAddToCart = onAddToCart,
                    onPromotionClicked = onPromoBannerClicked
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each code from getItemViewType gets a freshly inflated layout with attachToRoot false,
        // because RecyclerView attaches holder views itself. Any other code, including -1 for
        // placeholders, falls to a bare BaseViewHolder wrapping an empty View.
        return when(viewType) {
            0 -> {
                BannersCarouselViewHolder(ContainerCarouselBennersBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            1 -> {
                ProductsCarouselViewHolder(ContainerCarouselProductsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            2 -> {
                IconsWidgetViewHolder(ContainerWidgetIconsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            3 -> {
                SingleBannerViewHolder(ContainerHalfBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            4 -> {
                AddressSectionViewHolder(ContainerDeliveryIntervalAndAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            5 -> {
                // The more-testimonials listener is fixed in the holder's constructor rather than
                // supplied on each bind.
                TestimonialsCarouselViewHolder(ContainerCarouselTestimonialsBinding.inflate(LayoutInflater.from(parent.context), parent, false), moreTestimonialsClickListener)
            }
            6 -> {
               HolidayModeVewHolder(ContainerHolidayModeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            7 -> {
                PromotionsCarouselViewHolder(ContainerCarouselPromotionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            8 -> {
                // Vouchers and recipes inflate the same Compose host layout but keep separate
                // codes. As a result, RecyclerView never reuses a vouchers holder for recipes, or
                // the other way round.
                VouchersCarouselViewHolder(LayoutHolderComposeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            9 -> {
                RecipesCarouselViewHolder(LayoutHolderComposeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> BaseViewHolder(View(parent.context))
        }
    }
}
