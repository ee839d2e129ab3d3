/*
 * Gives typed, final references to the views of the product page layout, so callers reach each
 * widget through a field instead of repeated id lookups. The inflate overloads turn
 * R.layout.fragment_product_page into a view tree and hand its root to bind. bind looks up every
 * required id in a fixed order and constructs the binding only when all of them are found. The
 * first id that cannot be found ends the lookups, and bind throws a NullPointerException carrying
 * that id's resource name. The root must be a MotionLayout, and one nested section is wrapped in
 * its own ContainerPelvibexAdvantagesBinding.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ro.pelvibex.app.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Instances hold no mutable state. Every reference is final and set once by the private
 * constructor, so a binding stays tied to the one view tree it was built from. Each inflate or
 * bind call creates a new binding rather than updating an existing one.
 */
public final class FragmentProductPageBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface requires. It is
     * the same MotionLayout object that is also stored in mlContent.
     */
    @NonNull
    private final MotionLayout rootView;

    /**
     * Like the other ComposeView fields, this is a host view for Compose content. The lookup finds
     * only the host, and nothing in this class sets what it displays.
     */
    @NonNull
    public final ComposeView btnOtherProducts;

    @NonNull
    public final ConstraintLayout clScrollContent;

    @NonNull
    public final FrameLayout flIndicator;

    @NonNull
    public final ComposeView freshPoints;

    /**
     * Unlike the other fields, this holds a nested binding rather than a view. bind finds the
     * container view by id and wraps it with ContainerPelvibexAdvantagesBinding.bind, so the
     * container's own children are reached through this object.
     */
    @NonNull
    public final ContainerPelvibexAdvantagesBinding pelvibexContainer;

    /**
     * Guideline is a ConstraintLayout helper used to position other views. It is still required
     * like any visible widget, so removing it from the layout makes bind fail.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageButton ibMinusQuantity;

    @NonNull
    public final ImageButton ibPlusQuantity;

    @NonNull
    public final ImageView ivAddToCart;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFavorites;

    @NonNull
    public final ImageView ivProductImageB;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivTag1;

    @NonNull
    public final ImageView ivTag2;

    @NonNull
    public final ImageView ivTag3;

    @NonNull
    public final LinearLayout llProductBrand;

    @NonNull
    public final LinearLayout llProductCategory;

    @NonNull
    public final LinearLayout llProductPicker;

    @NonNull
    public final LinearLayout llTag1;

    @NonNull
    public final LinearLayout llTag2;

    @NonNull
    public final LinearLayout llTag3;

    /**
     * Refers to the very same MotionLayout as rootView, because bind casts the root instead of
     * searching for it. A change made through either field affects the other, since there is only
     * one view.
     */
    @NonNull
    public final MotionLayout mlContent;

    @NonNull
    public final ComposeView productCartLabels;

    @NonNull
    public final ComposeView promoBanner;

    @NonNull
    public final ComposeView quantityVariants;

    /**
     * The RecyclerView fields are only located here. Each needs a layout manager and an adapter
     * before it lays out any items, and this class attaches neither.
     */
    @NonNull
    public final RecyclerView rvProductImage;

    @NonNull
    public final RecyclerView rvProductPageDetails;

    @NonNull
    public final RecyclerView rvProductVariants;

    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final ScrollingPagerIndicator spiIndicator;

    @NonNull
    public final ComposeView taxesTags;

    @NonNull
    public final TabLayout tlProductDetails;

    @NonNull
    public final TextView tvAddToCart;

    @NonNull
    public final TextView tvBrand;

    @NonNull
    public final TextView tvCommercialDisclaimer;

    @NonNull
    public final TextView tvDeliveryInstruction;

    @NonNull
    public final TextView tvGiftPrice;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvOldPriceB;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceB;

    @NonNull
    public final TextView tvProductBrand;

    @NonNull
    public final TextView tvProductCategory;

    @NonNull
    public final TextView tvProductQuantity;

    @NonNull
    public final TextView tvSavingPercentage;

    @NonNull
    public final TextView tvSavingPercentageAddToCart;

    @NonNull
    public final TextView tvSku;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTag3;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnitLabel;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast. bind
     * checks that a view with this id exists but accepts any view class for it.
     */
    @NonNull
    public final View vBackgroundAddToCartButton;

    @NonNull
    public final View vBackgroundAddToCartSection;

    @NonNull
    public final View vBottomBrand;

    @NonNull
    public final View vBottomCategory;

    @NonNull
    public final View vBottomPicker;

    @NonNull
    public final View vBottomPrices;

    @NonNull
    public final View vBottomVariants;

    @NonNull
    public final View vCenterImageB;

    @NonNull
    public final View vMarginTopPrice;

    @NonNull
    public final View vShadowSku;

    @NonNull
    public final View vToolbarBackground;

    @NonNull
    public final View vToolbarBottomLine;

    @NonNull
    public final View vTopAddToCart;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * lookup has succeeded. Parameters are positional and many share a type, such as the twenty
     * TextView ones. A swapped argument in the call at the end of bind would therefore still
     * compile but wire a field to the wrong view, so this parameter order and that call must
     * change together.
     */
    private FragmentProductPageBinding(@NonNull MotionLayout rootView,
            @NonNull ComposeView btnOtherProducts, @NonNull ConstraintLayout clScrollContent,
            @NonNull FrameLayout flIndicator, @NonNull ComposeView freshPoints,
            @NonNull ContainerPelvibexAdvantagesBinding pelvibexContainer,
            @NonNull Guideline guideline, @NonNull Guideline guideline2,
            @NonNull ImageButton ibMinusQuantity, @NonNull ImageButton ibPlusQuantity,
            @NonNull ImageView ivAddToCart, @NonNull ImageView ivBack,
            @NonNull ImageView ivFavorites, @NonNull ImageView ivProductImageB,
            @NonNull ImageView ivShare, @NonNull ImageView ivTag1, @NonNull ImageView ivTag2,
            @NonNull ImageView ivTag3, @NonNull LinearLayout llProductBrand,
            @NonNull LinearLayout llProductCategory, @NonNull LinearLayout llProductPicker,
            @NonNull LinearLayout llTag1, @NonNull LinearLayout llTag2,
            @NonNull LinearLayout llTag3, @NonNull MotionLayout mlContent,
            @NonNull ComposeView productCartLabels, @NonNull ComposeView promoBanner,
            @NonNull ComposeView quantityVariants, @NonNull RecyclerView rvProductImage,
            @NonNull RecyclerView rvProductPageDetails, @NonNull RecyclerView rvProductVariants,
            @NonNull RecyclerView rvProducts, @NonNull NestedScrollView scroll,
            @NonNull ScrollingPagerIndicator spiIndicator, @NonNull ComposeView taxesTags,
            @NonNull TabLayout tlProductDetails, @NonNull TextView tvAddToCart,
            @NonNull TextView tvBrand, @NonNull TextView tvCommercialDisclaimer,
            @NonNull TextView tvDeliveryInstruction, @NonNull TextView tvGiftPrice,
            @NonNull TextView tvOldPrice, @NonNull TextView tvOldPriceB, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceB, @NonNull TextView tvProductBrand,
            @NonNull TextView tvProductCategory, @NonNull TextView tvProductQuantity,
            @NonNull TextView tvSavingPercentage, @NonNull TextView tvSavingPercentageAddToCart,
            @NonNull TextView tvSku, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
            @NonNull TextView tvTag3, @NonNull TextView tvTitle, @NonNull TextView tvUnitLabel,
            @NonNull View vBackgroundAddToCartButton, @NonNull View vBackgroundAddToCartSection,
            @NonNull View vBottomBrand, @NonNull View vBottomCategory,
            @NonNull View vBottomPicker, @NonNull View vBottomPrices,
            @NonNull View vBottomVariants, @NonNull View vCenterImageB,
            @NonNull View vMarginTopPrice, @NonNull View vShadowSku,
            @NonNull View vToolbarBackground, @NonNull View vToolbarBottomLine,
            @NonNull View vTopAddToCart) {
        // Assigns without any checks. The @NonNull annotations are not enforced at runtime;
        // non-null values are guaranteed only because bind rejects each missing lookup before
        // calling here.
        this.rootView = rootView;
        this.btnOtherProducts = btnOtherProducts;
        this.clScrollContent = clScrollContent;
        this.flIndicator = flIndicator;
        this.freshPoints = freshPoints;
        this.pelvibexContainer = pelvibexContainer;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.ibMinusQuantity = ibMinusQuantity;
        this.ibPlusQuantity = ibPlusQuantity;
        this.ivAddToCart = ivAddToCart;
        this.ivBack = ivBack;
        this.ivFavorites = ivFavorites;
        this.ivProductImageB = ivProductImageB;
        this.ivShare = ivShare;
        this.ivTag1 = ivTag1;
        this.ivTag2 = ivTag2;
        this.ivTag3 = ivTag3;
        this.llProductBrand = llProductBrand;
        this.llProductCategory = llProductCategory;
        this.llProductPicker = llProductPicker;
        this.llTag1 = llTag1;
        this.llTag2 = llTag2;
        this.llTag3 = llTag3;
        this.mlContent = mlContent;
        this.productCartLabels = productCartLabels;
        this.promoBanner = promoBanner;
        this.quantityVariants = quantityVariants;
        this.rvProductImage = rvProductImage;
        this.rvProductPageDetails = rvProductPageDetails;
        this.rvProductVariants = rvProductVariants;
        this.rvProducts = rvProducts;
        this.scroll = scroll;
        this.spiIndicator = spiIndicator;
        this.taxesTags = taxesTags;
        this.tlProductDetails = tlProductDetails;
        this.tvAddToCart = tvAddToCart;
        this.tvBrand = tvBrand;
        this.tvCommercialDisclaimer = tvCommercialDisclaimer;
        this.tvDeliveryInstruction = tvDeliveryInstruction;
        this.tvGiftPrice = tvGiftPrice;
        this.tvOldPrice = tvOldPrice;
        this.tvOldPriceB = tvOldPriceB;
        this.tvPrice = tvPrice;
        this.tvPriceB = tvPriceB;
        this.tvProductBrand = tvProductBrand;
        this.tvProductCategory = tvProductCategory;
        this.tvProductQuantity = tvProductQuantity;
        this.tvSavingPercentage = tvSavingPercentage;
        this.tvSavingPercentageAddToCart = tvSavingPercentageAddToCart;
        this.tvSku = tvSku;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTag3 = tvTag3;
        this.tvTitle = tvTitle;
        this.tvUnitLabel = tvUnitLabel;
        this.vBackgroundAddToCartButton = vBackgroundAddToCartButton;
        this.vBackgroundAddToCartSection = vBackgroundAddToCartSection;
        this.vBottomBrand = vBottomBrand;
        this.vBottomCategory = vBottomCategory;
        this.vBottomPicker = vBottomPicker;
        this.vBottomPrices = vBottomPrices;
        this.vBottomVariants = vBottomVariants;
        this.vCenterImageB = vCenterImageB;
        this.vMarginTopPrice = vMarginTopPrice;
        this.vShadowSku = vShadowSku;
        this.vToolbarBackground = vToolbarBackground;
        this.vToolbarBottomLine = vToolbarBottomLine;
        this.vTopAddToCart = vTopAddToCart;
    }

    /**
     * Returns the MotionLayout that bind received, which is the same object as mlContent.
     */
    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding whose root is left detached.
     */
    @NonNull
    public static FragmentProductPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means LayoutInflater has nothing to build layout params from, so the
        // layout_ attributes on the layout's root are not turned into params. Because
        // attachToParent is false, the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it to build layout params for the root.
     * attachToParent set to true requires a non-null parent, because parent.addView is then called
     * on it.
     */
    @NonNull
    public static FragmentProductPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. With true, LayoutInflater would return the
        // parent instead of the layout's own root, and bind needs the layout's root in order to
        // cast it to MotionLayout and search beneath it. Attaching is then done separately below.
        View root = inflater.inflate(R.layout.fragment_product_page, parent, false);
        if (attachToParent) {
            // addView appends root as the last child of parent, keeping the layout params the
            // inflater built from parent.
            parent.addView(root);
        }
        // bind either returns a complete binding or throws. If attachToParent was true, root has
        // already been added to parent when bind throws, and it stays there.
        return bind(root);
    }

    /**
     * Accepts a view tree whose root is a MotionLayout with every listed id beneath it. A root of
     * another type fails with ClassCastException at the cast, and a missing id fails with
     * NullPointerException. Ids are checked in field order, so when several are missing only the
     * first is reported.
     */
    @NonNull
    public static FragmentProductPageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump with break straight to the error path
        // after it, skipping the return. Reaching the end of the block means every lookup
        // succeeded.
        missingId: {
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none has the id. The result is cast to the declared type, so a
            // view of a different class under this id makes bind throw ClassCastException instead
            // of reaching the missing-id path.
            id = R.id.btnOtherProducts;
            ComposeView btnOtherProducts = ViewBindings.findChildViewById(rootView, id);
            if (btnOtherProducts == null) {
                break missingId;
            }

            id = R.id.clScrollContent;
            ConstraintLayout clScrollContent = ViewBindings.findChildViewById(rootView, id);
            if (clScrollContent == null) {
                break missingId;
            }

            id = R.id.flIndicator;
            FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
            if (flIndicator == null) {
                break missingId;
            }

            id = R.id.freshPoints;
            ComposeView freshPoints = ViewBindings.findChildViewById(rootView, id);
            if (freshPoints == null) {
                break missingId;
            }

            // Looked up as a plain View because it serves only as the input to the nested
            // binding's bind call below.
            id = R.id.pelvibexContainer;
            View pelvibexContainer = ViewBindings.findChildViewById(rootView, id);
            if (pelvibexContainer == null) {
                break missingId;
            }
            // Wrapping the container here, before the remaining lookups, means the constructor
            // receives a ContainerPelvibexAdvantagesBinding rather than the raw container view.
            ContainerPelvibexAdvantagesBinding binding_pelvibexContainer = ContainerPelvibexAdvantagesBinding.bind(pelvibexContainer);

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.ibMinusQuantity;
            ImageButton ibMinusQuantity = ViewBindings.findChildViewById(rootView, id);
            if (ibMinusQuantity == null) {
                break missingId;
            }

            id = R.id.ibPlusQuantity;
            ImageButton ibPlusQuantity = ViewBindings.findChildViewById(rootView, id);
            if (ibPlusQuantity == null) {
                break missingId;
            }

            id = R.id.ivAddToCart;
            ImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (ivAddToCart == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivFavorites;
            ImageView ivFavorites = ViewBindings.findChildViewById(rootView, id);
            if (ivFavorites == null) {
                break missingId;
            }

            id = R.id.ivProductImageB;
            ImageView ivProductImageB = ViewBindings.findChildViewById(rootView, id);
            if (ivProductImageB == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            // The three tag groups, each made of an icon, a text and a layout, use separate ids.
            // All nine are required, and bind makes no exception for any of them.
            id = R.id.ivTag1;
            ImageView ivTag1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTag1 == null) {
                break missingId;
            }

            id = R.id.ivTag2;
            ImageView ivTag2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTag2 == null) {
                break missingId;
            }

            id = R.id.ivTag3;
            ImageView ivTag3 = ViewBindings.findChildViewById(rootView, id);
            if (ivTag3 == null) {
                break missingId;
            }

            id = R.id.llProductBrand;
            LinearLayout llProductBrand = ViewBindings.findChildViewById(rootView, id);
            if (llProductBrand == null) {
                break missingId;
            }

            id = R.id.llProductCategory;
            LinearLayout llProductCategory = ViewBindings.findChildViewById(rootView, id);
            if (llProductCategory == null) {
                break missingId;
            }

            id = R.id.llProductPicker;
            LinearLayout llProductPicker = ViewBindings.findChildViewById(rootView, id);
            if (llProductPicker == null) {
                break missingId;
            }

            id = R.id.llTag1;
            LinearLayout llTag1 = ViewBindings.findChildViewById(rootView, id);
            if (llTag1 == null) {
                break missingId;
            }

            id = R.id.llTag2;
            LinearLayout llTag2 = ViewBindings.findChildViewById(rootView, id);
            if (llTag2 == null) {
                break missingId;
            }

            id = R.id.llTag3;
            LinearLayout llTag3 = ViewBindings.findChildViewById(rootView, id);
            if (llTag3 == null) {
                break missingId;
            }

            // findChildViewById skips the root, so the content MotionLayout is taken directly from
            // rootView by a cast. No id is recorded for this step, and a root of another type
            // throws ClassCastException here rather than reporting a missing id.
            MotionLayout mlContent = (MotionLayout) rootView;

            id = R.id.productCartLabels;
            ComposeView productCartLabels = ViewBindings.findChildViewById(rootView, id);
            if (productCartLabels == null) {
                break missingId;
            }

            // The resource id is promo_banner while the field is promoBanner, so searching the
            // layout or R for this view needs the underscored name. A missing-view message would
            // also show promo_banner.
            id = R.id.promo_banner;
            ComposeView promoBanner = ViewBindings.findChildViewById(rootView, id);
            if (promoBanner == null) {
                break missingId;
            }

            id = R.id.quantityVariants;
            ComposeView quantityVariants = ViewBindings.findChildViewById(rootView, id);
            if (quantityVariants == null) {
                break missingId;
            }

            id = R.id.rvProductImage;
            RecyclerView rvProductImage = ViewBindings.findChildViewById(rootView, id);
            if (rvProductImage == null) {
                break missingId;
            }

            id = R.id.rvProductPageDetails;
            RecyclerView rvProductPageDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvProductPageDetails == null) {
                break missingId;
            }

            id = R.id.rvProductVariants;
            RecyclerView rvProductVariants = ViewBindings.findChildViewById(rootView, id);
            if (rvProductVariants == null) {
                break missingId;
            }

            id = R.id.rvProducts;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.spiIndicator;
            ScrollingPagerIndicator spiIndicator = ViewBindings.findChildViewById(rootView, id);
            if (spiIndicator == null) {
                break missingId;
            }

            id = R.id.taxesTags;
            ComposeView taxesTags = ViewBindings.findChildViewById(rootView, id);
            if (taxesTags == null) {
                break missingId;
            }

            id = R.id.tlProductDetails;
            TabLayout tlProductDetails = ViewBindings.findChildViewById(rootView, id);
            if (tlProductDetails == null) {
                break missingId;
            }

            id = R.id.tvAddToCart;
            TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (tvAddToCart == null) {
                break missingId;
            }

            id = R.id.tvBrand;
            TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvBrand == null) {
                break missingId;
            }

            id = R.id.tvCommercialDisclaimer;
            TextView tvCommercialDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvCommercialDisclaimer == null) {
                break missingId;
            }

            id = R.id.tvDeliveryInstruction;
            TextView tvDeliveryInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryInstruction == null) {
                break missingId;
            }

            id = R.id.tvGiftPrice;
            TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftPrice == null) {
                break missingId;
            }

            id = R.id.tvOldPrice;
            TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tvOldPriceB;
            TextView tvOldPriceB = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPriceB == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvPriceB;
            TextView tvPriceB = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceB == null) {
                break missingId;
            }

            id = R.id.tvProductBrand;
            TextView tvProductBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvProductBrand == null) {
                break missingId;
            }

            id = R.id.tvProductCategory;
            TextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvProductCategory == null) {
                break missingId;
            }

            id = R.id.tvProductQuantity;
            TextView tvProductQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvProductQuantity == null) {
                break missingId;
            }

            id = R.id.tvSavingPercentage;
            TextView tvSavingPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvSavingPercentage == null) {
                break missingId;
            }

            id = R.id.tvSavingPercentageAddToCart;
            TextView tvSavingPercentageAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (tvSavingPercentageAddToCart == null) {
                break missingId;
            }

            id = R.id.tvSku;
            TextView tvSku = ViewBindings.findChildViewById(rootView, id);
            if (tvSku == null) {
                break missingId;
            }

            id = R.id.tvTag1;
            TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tvTag2;
            TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag2 == null) {
                break missingId;
            }

            id = R.id.tvTag3;
            TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag3 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUnitLabel;
            TextView tvUnitLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitLabel == null) {
                break missingId;
            }

            // The remaining lookups are declared as plain View, so any view class under these ids
            // passes; only their presence is enforced.
            id = R.id.vBackgroundAddToCartButton;
            View vBackgroundAddToCartButton = ViewBindings.findChildViewById(rootView, id);
            if (vBackgroundAddToCartButton == null) {
                break missingId;
            }

            id = R.id.vBackgroundAddToCartSection;
            View vBackgroundAddToCartSection = ViewBindings.findChildViewById(rootView, id);
            if (vBackgroundAddToCartSection == null) {
                break missingId;
            }

            id = R.id.vBottomBrand;
            View vBottomBrand = ViewBindings.findChildViewById(rootView, id);
            if (vBottomBrand == null) {
                break missingId;
            }

            id = R.id.vBottomCategory;
            View vBottomCategory = ViewBindings.findChildViewById(rootView, id);
            if (vBottomCategory == null) {
                break missingId;
            }

            id = R.id.vBottomPicker;
            View vBottomPicker = ViewBindings.findChildViewById(rootView, id);
            if (vBottomPicker == null) {
                break missingId;
            }

            id = R.id.vBottomPrices;
            View vBottomPrices = ViewBindings.findChildViewById(rootView, id);
            if (vBottomPrices == null) {
                break missingId;
            }

            id = R.id.vBottomVariants;
            View vBottomVariants = ViewBindings.findChildViewById(rootView, id);
            if (vBottomVariants == null) {
                break missingId;
            }

            id = R.id.vCenterImageB;
            View vCenterImageB = ViewBindings.findChildViewById(rootView, id);
            if (vCenterImageB == null) {
                break missingId;
            }

            id = R.id.vMarginTopPrice;
            View vMarginTopPrice = ViewBindings.findChildViewById(rootView, id);
            if (vMarginTopPrice == null) {
                break missingId;
            }

            id = R.id.vShadowSku;
            View vShadowSku = ViewBindings.findChildViewById(rootView, id);
            if (vShadowSku == null) {
                break missingId;
            }

            id = R.id.vToolbarBackground;
            View vToolbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (vToolbarBackground == null) {
                break missingId;
            }

            id = R.id.vToolbarBottomLine;
            View vToolbarBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vToolbarBottomLine == null) {
                break missingId;
            }

            // Last lookup. Once it succeeds, every required id has been found and the root cast
            // has passed, so the construction below cannot reach the missing-id path.
            id = R.id.vTopAddToCart;
            View vTopAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (vTopAddToCart == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. rootView is cast again here for
            // the root field, which makes rootView and mlContent the same object.
            return new FragmentProductPageBinding((MotionLayout) rootView, btnOtherProducts,
                    clScrollContent, flIndicator, freshPoints, binding_pelvibexContainer, guideline,
                    guideline2, ibMinusQuantity, ibPlusQuantity, ivAddToCart, ivBack, ivFavorites,
                    ivProductImageB, ivShare, ivTag1, ivTag2, ivTag3, llProductBrand,
                    llProductCategory, llProductPicker, llTag1, llTag2, llTag3, mlContent,
                    productCartLabels, promoBanner, quantityVariants, rvProductImage,
                    rvProductPageDetails, rvProductVariants, rvProducts, scroll, spiIndicator,
                    taxesTags, tlProductDetails, tvAddToCart, tvBrand, tvCommercialDisclaimer,
                    tvDeliveryInstruction, tvGiftPrice, tvOldPrice, tvOldPriceB, tvPrice, tvPriceB,
                    tvProductBrand, tvProductCategory, tvProductQuantity, tvSavingPercentage,
                    tvSavingPercentageAddToCart, tvSku, tvTag1, tvTag2, tvTag3, tvTitle,
                    tvUnitLabel, vBackgroundAddToCartButton, vBackgroundAddToCartSection, vBottomBrand,
                    vBottomCategory, vBottomPicker, vBottomPrices, vBottomVariants, vCenterImageB,
                    vMarginTopPrice, vShadowSku, vToolbarBackground, vToolbarBottomLine,
                    vTopAddToCart);
        }
        // Reached only through a break, so id holds the one lookup that failed and no later id was
        // tried. getResourceName returns package, type and entry; for example, a missing tvSku
        // gives a name of the form ro.pelvibex.app:id/tvSku.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is caught here and no partial binding is returned; the exception reaches whoever
        // called bind or inflate. With the tvSku example, the message reads: Missing required view
        // with ID: ro.pelvibex.app:id/tvSku.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
