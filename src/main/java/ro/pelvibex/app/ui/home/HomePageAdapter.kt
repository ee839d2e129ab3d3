/*
 * Shows a home page as a vertical list of mixed sections, each a ContentSection subtype with its
 * own view type, layout binding and view holder. Callers pass new section lists to submitList, and
 * AsyncListDiffer compares them with the current list on a background thread using diffCallback,
 * then sends the resulting inserts, removes, moves and changes to this adapter. getItemViewType
 * maps the section to an integer type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the section back to its subtype. It then hands that section, with the
 * matching constructor callbacks, to the holder. The callbacks, the viewport bus, the discount
 * color and the voucher scroll state are fixed at construction and shared by every holder that
 * binds.
 */
package ro.pelvibex.app.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.Banner
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.Icon
import ro.pelvibex.app.data.models.local.Product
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
import ro.pelvibex.app.ui.common.viewholders.homepage.SingleBannerViewHolder
import ro.pelvibex.app.ui.common.viewholders.homepage.TestimonialsCarouselViewHolder
import ro.pelvibex.app.ui.common.viewholders.homepage.VouchersCarouselViewHolder
import ro.pelvibex.app.ui.promotions.main.PromotionItemUI

/**
 * The adapter never calls these callbacks itself. It only forwards each one to the holders of the
 * section types that use it, either at bind time or, for moreTestimonialsClickListener, when the
 * holder is created.
 */
class HomePageAdapter(
    private val iconItemClickListener: (Icon) -> Unit,
    private val onPromotionItemClickListener: (PromotionItemUI) -> Unit,
    private val bannerItemClickListener: (Banner) -> Unit,
    private val addressSectionClickListener: (String?) -> Unit,
    private val holidayModeSectionClickListener: (Boolean) -> Unit,
    private val halfBannerItemClickListener: (Banner) -> Unit,
    private val viewAllProductsListener: (String) -> Unit,
    private val productItemClickListener: (NavigationParams.ToProductDetailsParams) -> Unit,
    private val updateProductToCartListener: (Product, String) -> Unit,
    private val updateToFavoriteListener: (Product) -> Unit,
    private val viewAddToCartInputListener: (Product, Boolean) -> Unit,
    private val onMaxAllowedQuantityReached: (Int, Int, Int, String) -> Unit,
    private val moreTestimonialsClickListener: () -> Unit,
    private val viewSimilarProductsListener: (String) -> Unit,
    private val quantityVariants: (Product, Boolean) -> Unit,
    private val viewPortBus: RecyclerViewportBus<Any>,
    private val discountTextColor: String,
    private val scrollVouchersToStart: MutableState<Boolean>,
    private val removeVoucher: (String?) -> Unit,
    private val applyVoucher: (String?) -> Unit,
    private val navigateToVoucherDetails: (String?) -> Unit,
    private val navigateToVoucherMore: (String?) -> Unit,
    private val onPromoBannerClicked: (BannerUI) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // areItemsTheSame decides whether an old and a new section are the same row, so the row keeps
    // its holder and can move. DiffUtil calls areContentsTheSame only for pairs that passed that
    // test, to decide whether the row must be rebound.
    private val diffCallback = object : DiffUtil.ItemCallback<ContentSection>() {
        override fun areContentsTheSame(
            oldItem: ContentSection,
            newItem: ContentSection,
        ): Boolean {
            // Branches on the old item's subtype. Because areItemsTheSame already requires both
            // items to have the same class, the safe casts below never yield null when DiffUtil
            // calls this method.
            return when {
                oldItem is ContentSection.SingleBanner -> {
                    // Only the url is compared, so a banner whose other fields change but whose
                    // url stays the same counts as unchanged and is not rebound.
                    oldItem.banner.url == (newItem as? ContentSection.SingleBanner)?.banner?.url
                }

                oldItem is ContentSection.BannersCarousel -> {
                    // containsAll checks one direction: old [A,B,C] against new [A,B] gives true,
                    // and against new [A,B,D] gives false. areItemsTheSame already requires the
                    // two banner lists to be equal, so this is true whenever DiffUtil reaches it.
                    // A changed list therefore shows up as a remove plus an insert, not as a
                    // change.
                    oldItem.banners.containsAll((newItem as? ContentSection.BannersCarousel)?.banners
                        ?: emptyList())
                }

                oldItem is ContentSection.IconsSection -> {
                    // As with banners, areItemsTheSame has already required equal icon lists, so
                    // this check passes whenever DiffUtil reaches it.
                    oldItem.icons.containsAll((newItem as? ContentSection.IconsSection)?.icons
                        ?: emptyList())
                }

                oldItem is ContentSection.ProductsCarousel -> {
                    val newItemOfOldType = newItem as? ContentSection.ProductsCarousel ?: return false
                    // Checking containsAll in both directions treats the lists as sets. [A,B] and
                    // [B,A] count as equal, and so do [A,A,B] and [A,B], so a reorder alone does
                    // not rebind the carousel.
                    val oldContainsNew = oldItem.products.containsAll(newItemOfOldType.products)
                    val newContainsOld = newItemOfOldType.products.containsAll(oldItem.products)

                    oldContainsNew && newContainsOld
                }

                oldItem is ContentSection.AddressSection -> {
                    // The address row is always the same item, so this is where a changed street
                    // address or delivery interval triggers a rebind.
                    oldItem.streetAddress == (newItem as? ContentSection.AddressSection)?.streetAddress &&
                            oldItem.interval == (newItem as? ContentSection.AddressSection)?.interval
                }

                oldItem is ContentSection.TestimonialsCarousel -> {
                    // areItemsTheSame already requires equal testimonial lists, so this two-way
                    // check is always true when DiffUtil reaches it.
                    val newItemOfOldType = newItem as? ContentSection.TestimonialsCarousel ?: return false
                    val oldContainsNew = oldItem.testimonials.containsAll(newItemOfOldType.testimonials)
                    val newContainsOld = newItemOfOldType.testimonials.containsAll(oldItem.testimonials)

                    oldContainsNew && newContainsOld
                }

                // Together with areItemsTheSame returning true for any two HolidayMode sections,
                // this means the diff never rebinds a holiday section once it is shown.
                oldItem is ContentSection.HolidayMode -> true

                oldItem is ContentSection.PromotionsCarousel -> {
                    // The hard cast holds because DiffUtil only calls this after areItemsTheSame
                    // confirmed both items share a class.
                    oldItem.promotions.containsAll((newItem as ContentSection.PromotionsCarousel).promotions)
                }

                oldItem is ContentSection.VouchersCarousel -> {
                    oldItem.vouchers.containsAll((newItem as ContentSection.VouchersCarousel).vouchers)
                }

                else -> false
            }
        }

        override fun areItemsTheSame(
            oldItem: ContentSection,
            newItem: ContentSection,
        ): Boolean {
            // Sections of different subtypes are never the same row, so DiffUtil replaces one with
            // the other through a remove and an insert. This check also makes the casts in the
            // branches below match.
            if (oldItem::class.java != newItem::class.java) return false

            return when {
                oldItem is ContentSection.SingleBanner -> {
                    // Whole-banner equality here, while areContentsTheSame compares only the url.
                    oldItem.banner == (newItem as? ContentSection.SingleBanner)?.banner
                }

                oldItem is ContentSection.BannersCarousel -> {
                    oldItem.banners == (newItem as? ContentSection.BannersCarousel)?.banners
                }

                oldItem is ContentSection.IconsSection -> {
                    oldItem.icons == (newItem as? ContentSection.IconsSection)?.icons
                }

                // A products carousel keeps its identity through its header fields alone. Changing
                // its products keeps the row in place and leaves the decision to
                // areContentsTheSame. Changing the title, subtitle or link makes it a new row.
                oldItem is ContentSection.ProductsCarousel -> {
                    when {
                        newItem !is ContentSection.ProductsCarousel -> false
                        oldItem.title != newItem.title -> false
                        oldItem.subtitle != newItem.subtitle -> false
                        oldItem.link != newItem.link -> false
                        else -> true
                    }
                }

                // Any two address sections, and any two holiday sections, count as the same row
                // whatever their content.
                oldItem is ContentSection.AddressSection || oldItem is ContentSection.HolidayMode -> true

                oldItem is ContentSection.PromotionsCarousel -> {
                    // An edited promotions list makes this a different row, not an updated one.
                    oldItem.promotions == (newItem as ContentSection.PromotionsCarousel).promotions
                }

                oldItem is ContentSection.VouchersCarousel -> {
                    oldItem.vouchers == (newItem as ContentSection.VouchersCarousel).vouchers
                }

                oldItem is ContentSection.TestimonialsCarousel -> {
                    when {
                        newItem !is ContentSection.TestimonialsCarousel -> false
                        oldItem.title != newItem.title -> false
                        oldItem.description != newItem.description -> false
                        oldItem.testimonials != newItem.testimonials -> false
                        else -> true
                    }
                }

                else -> false
            }
        }

    }

    // AsyncListDiffer owns the current list and tells this adapter about changes. currentList is
    // swapped only when a submitted diff finishes, so getItemCount, getItemViewType and
    // onBindViewHolder all read the same snapshot.
    private val asyncListDiffer = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    // Any subtype not listed gets -1. onCreateViewHolder turns that into an empty BaseViewHolder,
    // and onBindViewHolder has no branch for it, so the row is blank.
    override fun getItemViewType(position: Int): Int {
        return when (asyncListDiffer.currentList[position]) {
            is ContentSection.BannersCarousel -> BANNERS_CAROUSEL_VIEW_TYPE
            is ContentSection.ProductsCarousel -> PRODUCTS_CAROUSEL_VIEW_TYPE
            is ContentSection.IconsSection -> ICONS_SECTION_VIEW_TYPE
            is ContentSection.SingleBanner -> SINGLE_BANNER_VIEW_TYPE
            is ContentSection.AddressSection -> ADDRESS_SECTION_VIEW_TYPE
            is ContentSection.TestimonialsCarousel -> TESTIMONIALS_CAROUSEL_VIEW_TYPE
            is ContentSection.HolidayMode -> HOLIDAY_MODE_VIEW_TYPE
            is ContentSection.PromotionsCarousel -> PROMOTIONS_CAROUSEL_VIEW_TYPE
            is ContentSection.VouchersCarousel -> VOUCHERS_CAROUSEL_VIEW_TYPE
            else -> -1
        }
    }

    // The suppression covers the casts of viewPortBus from RecyclerViewportBus<Any> to Banner and
    // Product buses. Type arguments are erased, so these casts are not checked at run time and one
    // bus instance serves all of them.
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The section is looked up at the holder's bindingAdapterPosition in the current list, not
        // through the position parameter.
        val item = asyncListDiffer.currentList[holder.bindingAdapterPosition]

        // The holder's class comes from onCreateViewHolder, which chose it from getItemViewType's
        // mapping of this same section. That is what makes each hard cast below match the item.
        when (holder) {
            is BannersCarouselViewHolder -> {
                // Banner carousels and single banners get the same bus under the Banner type
                // argument.
                val bannersCarousel = item as ContentSection.BannersCarousel
                holder.bindTo(
                    viewDataBinding = bannersCarousel,
                    bannerItemClickListener = bannerItemClickListener,
                    viewPortBus = viewPortBus as RecyclerViewportBus<Banner>
                )
            }
            is ProductsCarouselViewHolder -> {
                val productsCarousel = item as ContentSection.ProductsCarousel
                // The products holder receives the cart, favorite, quantity, similar-products and
                // promo-banner callbacks, plus the discount text color, on every bind.
                holder.bindTo(
                    viewDataBinding = productsCarousel,
                    viewAllProductsListener = viewAllProductsListener,
                    productItemClickListener = productItemClickListener,
                    addProductToCartListener = updateProductToCartListener,
                    updateProductToFavoritesListener = updateToFavoriteListener,
                    viewAddToCartInputListener = viewAddToCartInputListener,
                    maxAllowedQuantityListener = onMaxAllowedQuantityReached,
                    viewPortBus = viewPortBus as RecyclerViewportBus<Product>,
                    viewSimilarProductsListener = viewSimilarProductsListener,
                    quantityVariantsListener = quantityVariants,
                    discountTextColor = discountTextColor,
                    promoBannerClickListener = onPromoBannerClicked
                )
            }
            is IconsWidgetViewHolder -> {
                // This cast statement smart-casts item to IconsSection for the rest of the branch,
                // so it is passed on without a new variable.
                item as ContentSection.IconsSection

                holder.bindTo(
                    iconsWidget = item,
                    iconItemClickListener = iconItemClickListener
                )
            }
            is PromotionsCarouselViewHolder -> {
                item as ContentSection.PromotionsCarousel

                holder.bindTo(
                    carousel = item,
                    promotionItemClickListener = onPromotionItemClickListener
                )
            }
            is SingleBannerViewHolder -> {
                holder.bindTo(
                    banner = (item as ContentSection.SingleBanner).banner,
                    halfBannerItemClickListener = halfBannerItemClickListener,
                    viewPortBus = viewPortBus as RecyclerViewportBus<Banner>
                )
            }
            is AddressSectionViewHolder -> {
                holder.bindTo(
                    content = item as ContentSection.AddressSection,
                    addressSectionClickListener = addressSectionClickListener
                )
            }
            is HolidayModeVewHolder -> {
                holder.bindTo(
                    content = item as ContentSection.HolidayMode,
                    clickListener = holidayModeSectionClickListener
                )
            }
            is TestimonialsCarouselViewHolder -> {
                // The testimonials holder needs only the content at bind time, because its click
                // callback was supplied when it was created.
                holder.bindTo(content = item as ContentSection.TestimonialsCarousel)
            }
            is VouchersCarouselViewHolder -> {
                // A null title becomes an empty string. scrollVouchersToStart is passed as the
                // same MutableState object to every vouchers holder, so writes made outside the
                // adapter are seen by the holder.
                val vouchersCarousel = item as ContentSection.VouchersCarousel
                holder.bind(
                    vouchersState = vouchersCarousel.vouchers,
                    scrollToStart = scrollVouchersToStart,
                    title = vouchersCarousel.title.orEmpty(),
                    link = vouchersCarousel.link,
                    onRemoveVoucherClicked = removeVoucher,
                    onVoucherClicked = applyVoucher,
                    onVoucherDetailsClicked = navigateToVoucherDetails,
                    onSeeMoreVouchersClicked = navigateToVoucherMore
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Each binding is inflated with attachToParent false because RecyclerView attaches holder
        // views itself. An unknown view type, such as -1, falls to a BaseViewHolder around an
        // empty View.
        return when (viewType) {
            BANNERS_CAROUSEL_VIEW_TYPE -> {
                val binding = ContainerCarouselBennersBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                BannersCarouselViewHolder(binding)
            }
            PRODUCTS_CAROUSEL_VIEW_TYPE -> {
                val binding = ContainerCarouselProductsBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ProductsCarouselViewHolder(binding)
            }
            ICONS_SECTION_VIEW_TYPE -> {
                val binding = ContainerWidgetIconsBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                IconsWidgetViewHolder(binding)
            }
            SINGLE_BANNER_VIEW_TYPE -> {
                val binding = ContainerHalfBannerBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                SingleBannerViewHolder(binding)
            }
            ADDRESS_SECTION_VIEW_TYPE -> {
                val binding = ContainerDeliveryIntervalAndAddressBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                AddressSectionViewHolder(binding)
            }
            TESTIMONIALS_CAROUSEL_VIEW_TYPE -> {
                val binding = ContainerCarouselTestimonialsBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // The "more testimonials" callback is fixed for this holder's whole lifetime, not
                // set again on each bind.
                TestimonialsCarouselViewHolder(binding, moreTestimonialsClickListener)
            }
            HOLIDAY_MODE_VIEW_TYPE -> {
                val binding = ContainerHolidayModeBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                HolidayModeVewHolder(binding)
            }
            PROMOTIONS_CAROUSEL_VIEW_TYPE -> {
                val binding = ContainerCarouselPromotionsBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                PromotionsCarouselViewHolder(binding)
            }
            VOUCHERS_CAROUSEL_VIEW_TYPE -> {
                // Vouchers use a generic Compose host layout, and their content is supplied only
                // in bind.
                val binding = LayoutHolderComposeBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                VouchersCarouselViewHolder(binding)
            }
            else -> BaseViewHolder(View(parent.context))
        }
    }

    // Passing null clears the list. A newer submission replaces one whose diff is still running,
    // so the last list wins. A list must not be mutated after it is submitted, because the diff
    // reads it on another thread.
    fun submitList(list: List<ContentSection>?) {
        asyncListDiffer.submitList(list)
    }

    // Each value must stay distinct and match both getItemViewType and onCreateViewHolder. -1 is
    // left for unknown sections.
    companion object {
        private const val BANNERS_CAROUSEL_VIEW_TYPE = 0
        private const val PRODUCTS_CAROUSEL_VIEW_TYPE = 1
        private const val ICONS_SECTION_VIEW_TYPE = 2
        private const val SINGLE_BANNER_VIEW_TYPE = 3
        private const val ADDRESS_SECTION_VIEW_TYPE = 4
        private const val TESTIMONIALS_CAROUSEL_VIEW_TYPE = 5
        private const val HOLIDAY_MODE_VIEW_TYPE = 6
        private const val PROMOTIONS_CAROUSEL_VIEW_TYPE = 7
        private const val VOUCHERS_CAROUSEL_VIEW_TYPE = 8
    }
}
