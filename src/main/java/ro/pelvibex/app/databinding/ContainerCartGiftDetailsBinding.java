/*
 * Binds the container_cart_gift_details layout, rooted in a ConstraintLayout, to ten typed fields:
 * product image, brand, title, cart and checkout prices, add and remove controls, a ComposeView
 * for labels, and two plain Views used as background and divider. inflate creates the tree and
 * delegates to bind, which resolves each child by id in declaration order and throws on the first
 * one absent. A binding therefore exists only when the layout contains all ten ids with views of
 * compatible types.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerCartGiftDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddGift;

  @NonNull
  public final ImageButton btnRemoveGift;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ComposeView productLabels;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCartPrice;

  @NonNull
  public final TextView tvCheckoutPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final View vDivider;

  private ContainerCartGiftDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddGift, @NonNull ImageButton btnRemoveGift,
      @NonNull ImageView ivProduct, @NonNull ComposeView productLabels,
      @NonNull TextView tvBrand, @NonNull TextView tvCartPrice,
      @NonNull TextView tvCheckoutPrice, @NonNull TextView tvTitle, @NonNull View vBackground,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnAddGift = btnAddGift;
    this.btnRemoveGift = btnRemoveGift;
    this.ivProduct = ivProduct;
    this.productLabels = productLabels;
    this.tvBrand = tvBrand;
    this.tvCartPrice = tvCartPrice;
    this.tvCheckoutPrice = tvCheckoutPrice;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerCartGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout parameters from, so the
    // root's layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerCartGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching is requested; adding the root by hand means
    // bind always receives the layout's own root, since inflating with attachToRoot true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.container_cart_gift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerCartGiftDetailsBinding bind(@NonNull View rootView) {
    // Left unassigned on the success path; the compiler accepts this because the code after the
    // block is reachable only through a break that sets it.
    int id;
    missingId: {
      // The generic lookup takes TextView from the assignment, so a view with this id of an
      // unrelated type fails with ClassCastException rather than the missing-view error.
      TextView btnAddGift = ViewBindings.findChildViewById(rootView, R.id.btnAddGift);
      if (btnAddGift == null) {
        id = R.id.btnAddGift;
        break missingId;
      }

      ImageButton btnRemoveGift = ViewBindings.findChildViewById(rootView, R.id.btnRemoveGift);
      if (btnRemoveGift == null) {
        id = R.id.btnRemoveGift;
        break missingId;
      }

      ImageView ivProduct = ViewBindings.findChildViewById(rootView, R.id.ivProduct);
      if (ivProduct == null) {
        id = R.id.ivProduct;
        break missingId;
      }

      ComposeView productLabels = ViewBindings.findChildViewById(rootView, R.id.productLabels);
      if (productLabels == null) {
        id = R.id.productLabels;
        break missingId;
      }

      TextView tvBrand = ViewBindings.findChildViewById(rootView, R.id.tvBrand);
      if (tvBrand == null) {
        id = R.id.tvBrand;
        break missingId;
      }

      TextView tvCartPrice = ViewBindings.findChildViewById(rootView, R.id.tvCartPrice);
      if (tvCartPrice == null) {
        id = R.id.tvCartPrice;
        break missingId;
      }

      TextView tvCheckoutPrice = ViewBindings.findChildViewById(rootView, R.id.tvCheckoutPrice);
      if (tvCheckoutPrice == null) {
        id = R.id.tvCheckoutPrice;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      View vBackground = ViewBindings.findChildViewById(rootView, R.id.vBackground);
      if (vBackground == null) {
        id = R.id.vBackground;
        break missingId;
      }

      View vDivider = ViewBindings.findChildViewById(rootView, R.id.vDivider);
      if (vDivider == null) {
        id = R.id.vDivider;
        break missingId;
      }

      return new ContainerCartGiftDetailsBinding((ConstraintLayout) rootView, btnAddGift,
          btnRemoveGift, ivProduct, productLabels, tvBrand, tvCartPrice, tvCheckoutPrice, tvTitle,
          vBackground, vDivider);
    }
    // For example, a layout without vDivider reaches here with id set to R.id.vDivider, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
