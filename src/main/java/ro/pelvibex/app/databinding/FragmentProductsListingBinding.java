/*
 * Binds the product listing screen, whose root is a MotionLayout, to fields for its toolbar icons,
 * its two RecyclerViews, its filter and sort texts, a divider and an empty state. bind looks up
 * each child by id in a set order. It then returns a populated instance through the private
 * constructor, or throws a NullPointerException naming the first absent id. Unlike the other
 * fields, mlContent is not looked up: it is the root itself, so it and the private rootView refer
 * to the same object.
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

public final class FragmentProductsListingBinding implements ViewBinding {
  /**
   * Same object as mlContent; it is private and returned by getRoot as a MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final LinearLayout flEmptyState;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Holds the root view, so callers can drive the motion layout either through this field or
   * through getRoot.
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
  public final View vFilterDivider;

  @NonNull
  public final View vToolbarBackground;

  /**
   * Reached only from bind, with the arguments in the declared field order and with mlContent and
   * rootView being the same view.
   */
  private FragmentProductsListingBinding(@NonNull MotionLayout rootView,
      @NonNull LinearLayout flEmptyState, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearchIcon, @NonNull MotionLayout mlContent,
      @NonNull RecyclerView rvChildren, @NonNull RecyclerView rvProductListing,
      @NonNull TextView tvFilter, @NonNull TextView tvFilterCount, @NonNull TextView tvSort,
      @NonNull TextView tvTitle, @NonNull View vFilterDivider, @NonNull View vToolbarBackground) {
    this.rootView = rootView;
    this.flEmptyState = flEmptyState;
    this.ivBack = ivBack;
    this.ivSearchIcon = ivSearchIcon;
    this.mlContent = mlContent;
    this.rvChildren = rvChildren;
    this.rvProductListing = rvProductListing;
    this.tvFilter = tvFilter;
    this.tvFilterCount = tvFilterCount;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.vFilterDivider = vFilterDivider;
    this.vToolbarBackground = vToolbarBackground;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsListingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; when an attach is requested it happens on the
    // next lines, which require a non-null parent.
    View root = inflater.inflate(R.layout.fragment_products_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsListingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so on a break the variable names the view that was not found,
    // while a successful pass returns from inside the block.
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

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than found by id; if the root is not a MotionLayout
      // this throws ClassCastException before rvChildren is checked.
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

      // This second cast repeats the one made for mlContent and cannot fail once that one has
      // passed.
      return new FragmentProductsListingBinding((MotionLayout) rootView, flEmptyState, ivBack,
          ivSearchIcon, mlContent, rvChildren, rvProductListing, tvFilter, tvFilterCount, tvSort,
          tvTitle, vFilterDivider, vToolbarBackground);
    }
    // Example: if every view up to tvFilter is present but tvFilterCount is absent, id is
    // R.id.tvFilterCount and the message carries its resource name, while tvSort and the later
    // views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
