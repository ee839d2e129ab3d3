/*
 * Gives typed access to the views of the container_product_carousel layout, which mixes classic
 * views (two images, five text views) with seven ComposeView hosts whose Compose content this
 * class never sets. Both inflate overloads inflate the layout and delegate to bind, which may also
 * be handed a tree inflated elsewhere. bind finds each of the fourteen children once and freezes
 * them in final fields through the private constructor. If any id is absent from the tree, bind
 * throws, so a binding never exists with a null field.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerProductCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView only hosts Compose UI; the binding supplies the host, and nothing is drawn in it
   * until content is set on it.
   */
  @NonNull
  public final ComposeView buttonV2;

  @NonNull
  public final ComposeView freshPoints;

  @NonNull
  public final ImageView ivFavorites;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ComposeView productBanner;

  @NonNull
  public final ComposeView productCartLabels;

  @NonNull
  public final ComposeView sponsoredLabel;

  @NonNull
  public final ComposeView tags;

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
   * Private so the only way to build one is bind, after all fourteen lookups have succeeded.
   */
  private ContainerProductCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView buttonV2, @NonNull ComposeView freshPoints,
      @NonNull ImageView ivFavorites, @NonNull ImageView ivProduct,
      @NonNull ComposeView productBanner, @NonNull ComposeView productCartLabels,
      @NonNull ComposeView sponsoredLabel, @NonNull ComposeView tags,
      @NonNull ComposeView taxesTags, @NonNull TextView tvBrand, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantityPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonV2 = buttonV2;
    this.freshPoints = freshPoints;
    this.ivFavorites = ivFavorites;
    this.ivProduct = ivProduct;
    this.productBanner = productBanner;
    this.productCartLabels = productCartLabels;
    this.sponsoredLabel = sponsoredLabel;
    this.tags = tags;
    this.taxesTags = taxesTags;
    this.tvBrand = tvBrand;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvQuantityPrice = tvQuantityPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then has no layout params
   * from a container.
   */
  @NonNull
  public static ContainerProductCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater give the root the parent's
    // layout params without adding it; the explicit addView then performs the attachment, which is
    // why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.container_product_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each child up beneath rootView by id, in the same order the fields are declared.
   */
  @NonNull
  public static ContainerProductCarouselBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Because id is reassigned before each lookup, a break leaves it at the failing child: with
    // buttonV2 and freshPoints present but ivFavorites absent, id is R.id.ivFavorites.
    missingId: {
      id = R.id.buttonV2;
      // findChildViewById is generic, so assigning to ComposeView is an unchecked cast; a view
      // with this id but another type fails with ClassCastException rather than the absent-view
      // error.
      ComposeView buttonV2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonV2 == null) {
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

      id = R.id.productBanner;
      ComposeView productBanner = ViewBindings.findChildViewById(rootView, id);
      if (productBanner == null) {
        break missingId;
      }

      id = R.id.productCartLabels;
      ComposeView productCartLabels = ViewBindings.findChildViewById(rootView, id);
      if (productCartLabels == null) {
        break missingId;
      }

      id = R.id.sponsoredLabel;
      ComposeView sponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredLabel == null) {
        break missingId;
      }

      id = R.id.tags;
      ComposeView tags = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a ConstraintLayout or this cast throws, even though every child was
      // found.
      return new ContainerProductCarouselBinding((ConstraintLayout) rootView, buttonV2, freshPoints,
          ivFavorites, ivProduct, productBanner, productCartLabels, sponsoredLabel, tags,
          taxesTags, tvBrand, tvOldPrice, tvPrice, tvQuantityPrice, tvTitle);
    }
    // Converts the remembered id into its resource name, so the message identifies the absent
    // child by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
