/*
 * Wraps the inflated promotion-listing layout in typed references to its views, so callers reach
 * each view without repeated lookups. Both inflate overloads end in bind, and bind can also be
 * called on a view tree that is already inflated. bind resolves every required child and returns a
 * binding only when all of them are present; otherwise it throws naming the first missing id. The
 * root view doubles as mlContent, so the layout's root must be a MotionLayout. All references are
 * final, so a binding stays tied to the tree it was built from.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentPromotionListingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores this same object again in mlContent.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final LinearLayout flEmptyState;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not a separate child found by id but the root itself, so changes made through it act on the
   * whole layout.
   */
  @NonNull
  public final MotionLayout mlContent;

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

  private FragmentPromotionListingBinding(@NonNull MotionLayout rootView,
      @NonNull LinearLayout flEmptyState, @NonNull ImageView ivBack, @NonNull MotionLayout mlContent,
      @NonNull RecyclerView rvChildren, @NonNull RecyclerView rvProductListing,
      @NonNull TextView tvFilter, @NonNull TextView tvFilterCount, @NonNull TextView tvSort,
      @NonNull TextView tvTitle, @NonNull View vBackgroundSort, @NonNull View vFilterDivider,
      @NonNull View vToolbarBackground) {
    this.rootView = rootView;
    this.flEmptyState = flEmptyState;
    this.ivBack = ivBack;
    this.mlContent = mlContent;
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
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root is never attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentPromotionListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and uses parent only for layout params. Attaching is done
    // separately because inflating with attach set to true returns the parent, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_promotion_listing, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionListingBinding bind(@NonNull View rootView) {
    // Tracks the id being checked; after a break it still holds the first missing view's id, which
    // the code after the block reports.
    int id;
    // Lookups run in field order and leave the block at the first null, so only one missing view
    // is reported even when several are absent. For example, with both tvSort and tvTitle missing,
    // the message names tvSort.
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

      // Cast with no lookup and no id change; a root that is not a MotionLayout fails here with
      // ClassCastException rather than the missing-view exception.
      MotionLayout mlContent = (MotionLayout) rootView;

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

      // Reached only when every lookup succeeded, so every constructor argument is non-null.
      return new FragmentPromotionListingBinding((MotionLayout) rootView, flEmptyState, ivBack,
          mlContent, rvChildren, rvProductListing, tvFilter, tvFilterCount, tvSort, tvTitle,
          vBackgroundSort, vFilterDivider, vToolbarBackground);
    }
    // Converts the numeric id into its package:type/name resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
