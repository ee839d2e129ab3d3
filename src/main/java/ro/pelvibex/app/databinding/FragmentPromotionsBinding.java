/*
 * Wraps the inflated promotions layout in typed references to its views, including the promo
 * title, description and info container, a ComposeView carousel and two RecyclerViews. Both
 * inflate overloads funnel into bind, which looks up each required child in a fixed order. bind
 * returns a binding only if all children exist and otherwise throws with the first missing id. The
 * root must be a SavingMotionLayout, because the same root object is stored both as the private
 * root and as mlContent. References are final once the binding is built.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;
import ro.pelvibex.app.tools.SavingMotionLayout;

public final class FragmentPromotionsBinding implements ViewBinding {
  /**
   * Same object as mlContent; getRoot returns it with its SavingMotionLayout type, so callers need
   * no cast.
   */
  @NonNull
  private final SavingMotionLayout rootView;

  @NonNull
  public final LinearLayout flEmptyState;

  @NonNull
  public final ImageView ivBack;

  /**
   * Alias of the root rather than a child looked up by id.
   */
  @NonNull
  public final SavingMotionLayout mlContent;

  @NonNull
  public final TextView promoDescription;

  @NonNull
  public final LinearLayout promoInfoContainer;

  @NonNull
  public final TextView promoTitle;

  /**
   * A ComposeView found by id like the other children; bind only locates it and sets no content on
   * it.
   */
  @NonNull
  public final ComposeView promotionsCarousel;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final RecyclerView rvProductListing;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackgroundSort;

  @NonNull
  public final View vFilterDivider;

  @NonNull
  public final View vToolbarBackground;

  private FragmentPromotionsBinding(@NonNull SavingMotionLayout rootView,
      @NonNull LinearLayout flEmptyState, @NonNull ImageView ivBack,
      @NonNull SavingMotionLayout mlContent, @NonNull TextView promoDescription,
      @NonNull LinearLayout promoInfoContainer, @NonNull TextView promoTitle,
      @NonNull ComposeView promotionsCarousel, @NonNull RecyclerView rvChildren,
      @NonNull RecyclerView rvProductListing, @NonNull TextView tvFilter,
      @NonNull TextView tvFilterCount, @NonNull TextView tvSort, @NonNull TextView tvTitle,
      @NonNull View vBackgroundSort, @NonNull View vFilterDivider, @NonNull View vToolbarBackground) {
    this.rootView = rootView;
    this.flEmptyState = flEmptyState;
    this.ivBack = ivBack;
    this.mlContent = mlContent;
    this.promoDescription = promoDescription;
    this.promoInfoContainer = promoInfoContainer;
    this.promoTitle = promoTitle;
    this.promotionsCarousel = promotionsCarousel;
    this.rvChildren = rvChildren;
    this.rvProductListing = rvProductListing;
    this.tvFilter = tvFilter;
    this.tvFilterCount = tvFilterCount;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.vBackgroundSort = vBackgroundSort;
    this.vFilterDivider = vFilterDivider;
    this.vToolbarBackground = vToolbarBackground;
  }

  @Override
  @NonNull
  public SavingMotionLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no layout params come from a container and nothing is attached.
   */
  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the returned view is the layout root, which bind
    // requires, and not the parent.
    View root = inflater.inflate(R.layout.fragment_promotions, parent, false);
    // attachToParent with a null parent fails at this call, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionsBinding bind(@NonNull View rootView) {
    // Keeps the id currently being checked so that, after a break, it identifies the missing view
    // for the error message.
    int id;
    // Leaving the labeled block at the first null skips all remaining lookups, so the message
    // always names the earliest missing view in this order. If promo_title and tvFilter are both
    // absent, promo_title is reported.
    missingId: {
      id = R.id.flEmptyState;
      LinearLayout flEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyState == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, and id is not updated here. A root of another
      // type fails with ClassCastException, not the missing-view exception.
      SavingMotionLayout mlContent = (SavingMotionLayout) rootView;

      // These ids use underscore resource names while the fields are camelCase. Renaming the id in
      // the layout changes this constant, not the field.
      id = R.id.promo_description;
      TextView promoDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.promo_info_container;
      LinearLayout promoInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoInfoContainer == null) {
        break missingId;
      }

      id = R.id.promo_title;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.promotions_carousel;
      ComposeView promotionsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (promotionsCarousel == null) {
        break missingId;
      }

      id = R.id.rvChildren;
      RecyclerView rvChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.rvProductListing;
      RecyclerView rvProductListing = ViewBindings.findChildViewById(rootView, id);
      if (rvProductListing == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterCount;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBackgroundSort;
      View vBackgroundSort = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundSort == null) {
        break missingId;
      }

      id = R.id.vFilterDivider;
      View vFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFilterDivider == null) {
        break missingId;
      }

      id = R.id.vToolbarBackground;
      View vToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBackground == null) {
        break missingId;
      }

      // Runs only after all lookups succeed. The root is passed twice, as the private root and as
      // mlContent.
      return new FragmentPromotionsBinding((SavingMotionLayout) rootView, flEmptyState, ivBack,
          mlContent, promoDescription, promoInfoContainer, promoTitle, promotionsCarousel,
          rvChildren, rvProductListing, tvFilter, tvFilterCount, tvSort, tvTitle, vBackgroundSort,
          vFilterDivider, vToolbarBackground);
    }
    // Resolves the failing id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
