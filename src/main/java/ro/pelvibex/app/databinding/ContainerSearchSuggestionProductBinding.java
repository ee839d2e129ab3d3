/*
 * Wraps one product row of container_search_suggestion_product: a root LinearLayout with an
 * AddToCartButton, two ComposeView slots, a product image and four TextViews. inflate builds the
 * row and hands it to bind. bind finds each of the eight children below the root in alphabetical
 * order of id name and throws naming the first one that is absent. All references are final and
 * set once by the private constructor, so a binding stays tied to the row it was made from.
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
import ro.pelvibex.app.ui.addToCart.button.AddToCartButton;

/**
 * Binding for container_search_suggestion_product: a LinearLayout row with the product image, its
 * texts, prices, badge and tax tags, and the add-to-cart button.
 */
public final class ContainerSearchSuggestionProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field has the app's own AddToCartButton type, so the view inflated under this id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final AddToCartButton btAddToCart;

  /**
   * freshPoints and taxesTags are ComposeView hosts. The binding only holds the views and sets no
   * content on them.
   */
  @NonNull
  public final ComposeView freshPoints;

  @NonNull
  public final ImageView ivProduct;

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

  private ContainerSearchSuggestionProductBinding(@NonNull LinearLayout rootView,
      @NonNull AddToCartButton btAddToCart, @NonNull ComposeView freshPoints,
      @NonNull ImageView ivProduct, @NonNull ComposeView taxesTags, @NonNull TextView tvBrand,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAddToCart = btAddToCart;
    this.freshPoints = freshPoints;
    this.ivProduct = ivProduct;
    this.taxesTags = taxesTags;
    this.tvBrand = tvBrand;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSearchSuggestionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSearchSuggestionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the row is attached on the next line only if
    // asked.
    View root = inflater.inflate(R.layout.container_search_suggestion_product, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSearchSuggestionProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.btAddToCart;
      // The found view is assigned to AddToCartButton, so a plain view under this id throws
      // ClassCastException instead of being reported missing.
      AddToCartButton btAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btAddToCart == null) {
        break missingId;
      }

      id = R.id.freshPoints;
      // The assignment to ComposeView is checked when it runs, so a view of another class under
      // this id also throws ClassCastException.
      ComposeView freshPoints = ViewBindings.findChildViewById(rootView, id);
      if (freshPoints == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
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

      // The root cast runs only after all eight lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new ContainerSearchSuggestionProductBinding((LinearLayout) rootView, btAddToCart,
          freshPoints, ivProduct, taxesTags, tvBrand, tvOldPrice, tvPrice, tvTitle);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
