/*
 * Holds typed references to the 22 named views of the container_product_listing layout under its
 * LinearLayout root: ComposeViews, ImageViews, TextViews, a nested LinearLayout and two plain
 * Views. Every instance is created through bind, called either directly on an existing view or
 * through one of the two inflate methods. bind checks each view before the private constructor
 * runs, so every public field is non-null on any instance. The class keeps no other state; it only
 * holds references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerProductListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ComposeView field is only a container reference. The binding sets no Compose content on
   * any of them.
   */
  @NonNull
  public final ComposeView btAddToCart;

  @NonNull
  public final ComposeView btSimilarProducts;

  @NonNull
  public final ComposeView freshPoints;

  @NonNull
  public final ImageView ivFavorites;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivSaveMe;

  @NonNull
  public final ImageView ivTag1;

  @NonNull
  public final ImageView ivTag2;

  @NonNull
  public final ImageView ivTag3;

  @NonNull
  public final ComposeView productCartLabels;

  @NonNull
  public final ComposeView promoBanner;

  @NonNull
  public final ComposeView similarProducts;

  @NonNull
  public final ComposeView sponsoredLabel;

  /**
   * A LinearLayout nested under the root and distinct from rootView, found by the id tags.
   */
  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final ComposeView taxesTags;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantityPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * vBackground and vBottomLine are typed as plain View, so any widget class carrying their ids
   * satisfies the lookup.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final View vBottomLine;

  /**
   * Private, so instances come only from bind, which has already found every argument non-null.
   */
  private ContainerProductListingBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView btAddToCart, @NonNull ComposeView btSimilarProducts,
      @NonNull ComposeView freshPoints, @NonNull ImageView ivFavorites,
      @NonNull ImageView ivProduct, @NonNull ImageView ivSaveMe, @NonNull ImageView ivTag1,
      @NonNull ImageView ivTag2, @NonNull ImageView ivTag3,
      @NonNull ComposeView productCartLabels, @NonNull ComposeView promoBanner,
      @NonNull ComposeView similarProducts, @NonNull ComposeView sponsoredLabel,
      @NonNull LinearLayout tags, @NonNull ComposeView taxesTags, @NonNull TextView tvBrand,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvQuantityPrice,
      @NonNull TextView tvTitle, @NonNull View vBackground, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.btAddToCart = btAddToCart;
    this.btSimilarProducts = btSimilarProducts;
    this.freshPoints = freshPoints;
    this.ivFavorites = ivFavorites;
    this.ivProduct = ivProduct;
    this.ivSaveMe = ivSaveMe;
    this.ivTag1 = ivTag1;
    this.ivTag2 = ivTag2;
    this.ivTag3 = ivTag3;
    this.productCartLabels = productCartLabels;
    this.promoBanner = promoBanner;
    this.similarProducts = similarProducts;
    this.sponsoredLabel = sponsoredLabel;
    this.tags = tags;
    this.taxesTags = taxesTags;
    this.tvBrand = tvBrand;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvQuantityPrice = tvQuantityPrice;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout rather than View, so callers can use layout-specific methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ContainerProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached. A
    // caller that adds it to a container later must supply params there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params. Attachment is done separately below
    // and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.container_product_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerProductListingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set.
    int id;
    // Lookups run in alphabetical order of the field names and stop at the first missing view, so
    // only that id reaches the exception. For example, if tvPrice and tvTitle were both absent,
    // the message would name tvPrice alone.
    missingId: {
      id = R.id.btAddToCart;
      // findChildViewById is generic, so its result is cast to ComposeView at this assignment. A
      // view with the right id but another class throws ClassCastException here instead of the
      // missing-view error.
      ComposeView btAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btAddToCart == null) {
        break missingId;
      }

      id = R.id.btSimilarProducts;
      ComposeView btSimilarProducts = ViewBindings.findChildViewById(rootView, id);
      if (btSimilarProducts == null) {
        break missingId;
      }

      id = R.id.freshPoints;
      ComposeView freshPoints = ViewBindings.findChildViewById(rootView, id);
      if (freshPoints == null) {
        break missingId;
      }

      id = R.id.ivFavorites;
      ImageView ivFavorites = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorites == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivSaveMe;
      ImageView ivSaveMe = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveMe == null) {
        break missingId;
      }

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

      id = R.id.productCartLabels;
      ComposeView productCartLabels = ViewBindings.findChildViewById(rootView, id);
      if (productCartLabels == null) {
        break missingId;
      }

      // The field promoBanner is looked up by the snake_case id promo_banner, and similarProducts
      // by similar_products. Renaming either id in the layout means changing these lines, not a
      // camelCase one.
      id = R.id.promo_banner;
      ComposeView promoBanner = ViewBindings.findChildViewById(rootView, id);
      if (promoBanner == null) {
        break missingId;
      }

      id = R.id.similar_products;
      ComposeView similarProducts = ViewBindings.findChildViewById(rootView, id);
      if (similarProducts == null) {
        break missingId;
      }

      id = R.id.sponsoredLabel;
      ComposeView sponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredLabel == null) {
        break missingId;
      }

      id = R.id.tags;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.taxesTags;
      ComposeView taxesTags = ViewBindings.findChildViewById(rootView, id);
      if (taxesTags == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantityPrice;
      TextView tvQuantityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A root of another type fails here
      // with ClassCastException, after all children were already found.
      return new ContainerProductListingBinding((LinearLayout) rootView, btAddToCart,
          btSimilarProducts, freshPoints, ivFavorites, ivProduct, ivSaveMe, ivTag1, ivTag2, ivTag3,
          productCartLabels, promoBanner, similarProducts, sponsoredLabel, tags, taxesTags, tvBrand,
          tvOldPrice, tvPrice, tvQuantityPrice, tvTitle, vBackground, vBottomLine);
    }
    // Reached only through a break, with id holding the view that was absent. getResourceName
    // turns that int back into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
