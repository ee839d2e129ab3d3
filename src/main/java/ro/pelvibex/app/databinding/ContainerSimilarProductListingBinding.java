/*
 * Binds the views of the container_similar_product_listing layout to typed final fields, so
 * callers reach each view without their own findViewById calls. Either inflate overload creates
 * the view tree and hands it to bind. bind looks up all twenty child ids under the root and then
 * builds the instance through the private constructor. A missing child stops bind with a
 * NullPointerException naming that id, so an instance exists only when every field was found, and
 * the root must be a ConstraintLayout because bind casts it to one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;
import ro.pelvibex.app.ui.addToCart.button.ReplaceButton;

public final class ContainerSimilarProductListingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, whose ViewBinding
   * return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerText;

  /**
   * Typed as the app's own ReplaceButton, so the element with this id must be that class or a
   * subclass, or assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final ReplaceButton btAddToCart;

  /**
   * One of four ComposeView fields in this layout; each is an ordinary Android view that shows
   * Jetpack Compose content only after content is set on it.
   */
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
  public final ComposeView taxesTags;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vBottomLine;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor only stores the references.
   */
  private ContainerSimilarProductListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView bannerIcon,
      @NonNull TextView bannerText, @NonNull ReplaceButton btAddToCart,
      @NonNull ComposeView btSimilarProducts, @NonNull ComposeView freshPoints,
      @NonNull ImageView ivFavorites, @NonNull ImageView ivProduct, @NonNull ImageView ivSaveMe,
      @NonNull ImageView ivTag1, @NonNull ImageView ivTag2, @NonNull ImageView ivTag3,
      @NonNull ComposeView productCartLabels, @NonNull ComposeView taxesTags,
      @NonNull TextView tvBrand, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull View vBackground, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerIcon = bannerIcon;
    this.bannerText = bannerText;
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
    this.taxesTags = taxesTags;
    this.tvBrand = tvBrand;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ContainerSimilarProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSimilarProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // the parent's type, while attaching is left to the explicit addView below; this way the
    // inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.container_similar_product_listing, parent, false);
    // A true attachToParent needs a non-null parent, which receives the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, not only on the one inflate
   * produces.
   */
  @NonNull
  public static ContainerSimilarProductListingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so after any break the variable names exactly the
    // view that failed; with banner_icon and tvPrice both absent, the checks stop at banner_icon
    // and only that id is reported.
    missingId: {
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.btAddToCart;
      ReplaceButton btAddToCart = ViewBindings.findChildViewById(rootView, id);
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

      // The cast runs only after every child is found, so a root of another type fails here with
      // ClassCastException instead of a missing-id message.
      return new ContainerSimilarProductListingBinding((ConstraintLayout) rootView,
          bannerContainer, bannerIcon, bannerText, btAddToCart, btSimilarProducts, freshPoints,
          ivFavorites, ivProduct, ivSaveMe, ivTag1, ivTag2, ivTag3, productCartLabels, taxesTags,
          tvBrand, tvOldPrice, tvPrice, tvTitle, vBackground, vBottomLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id as named in resources rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception needs no try block at the call site, and a layout missing a
    // required view fails at bind time instead of on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
