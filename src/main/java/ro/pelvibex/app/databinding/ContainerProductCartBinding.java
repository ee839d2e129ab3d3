/*
 * Gives typed access to the views of the container_product_cart layout: three button types, two
 * images, two ComposeView hosts, seven text views, a barrier, two plain views and the root itself
 * as clContent. The inflate overloads inflate that layout and delegate to bind, which can also be
 * called on a tree inflated elsewhere. bind looks up seventeen children by id and passes them with
 * the cast root to the private constructor, leaving eighteen final non-null fields. Any absent id
 * makes bind throw before a binding exists.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.pelvibex.app.R;
import ro.pelvibex.app.ui.addToCart.button.AddToCartButton;

public final class ContainerProductCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bBottom;

  /**
   * Bound with the AddToCartButton type, so the view carrying this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final AddToCartButton btAddToCart;

  @NonNull
  public final AppCompatButton btFastUpdate;

  @NonNull
  public final MaterialButton btReplaceProducts;

  /**
   * Same object as rootView; bind does not look it up, so getRoot() and clContent are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ComposeView productCartLabels;

  @NonNull
  public final ComposeView taxesTags;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvDeliveryInstruction;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vMarginTopPrice;

  /**
   * Private so instances come only from bind; rootView and clContent receive the same reference.
   */
  private ContainerProductCartBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bBottom,
      @NonNull AddToCartButton btAddToCart, @NonNull AppCompatButton btFastUpdate,
      @NonNull MaterialButton btReplaceProducts, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivProduct, @NonNull ImageView ivRemove,
      @NonNull ComposeView productCartLabels, @NonNull ComposeView taxesTags,
      @NonNull TextView tvBrand, @NonNull TextView tvDeliveryInstruction,
      @NonNull TextView tvError, @NonNull TextView tvHeader, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull View vBottomLine,
      @NonNull View vMarginTopPrice) {
    this.rootView = rootView;
    this.bBottom = bBottom;
    this.btAddToCart = btAddToCart;
    this.btFastUpdate = btFastUpdate;
    this.btReplaceProducts = btReplaceProducts;
    this.clContent = clContent;
    this.ivProduct = ivProduct;
    this.ivRemove = ivRemove;
    this.productCartLabels = productCartLabels;
    this.taxesTags = taxesTags;
    this.tvBrand = tvBrand;
    this.tvDeliveryInstruction = tvDeliveryInstruction;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vMarginTopPrice = vMarginTopPrice;
  }

  /**
   * Narrowed to ConstraintLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout params for the root, and nothing is attached.
   */
  @NonNull
  public static ContainerProductCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerProductCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and addView below
    // attaches, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.container_product_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from container_product_cart, whatever produced it.
   */
  @NonNull
  public static ContainerProductCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set just before each lookup, so when a break happens it names the failing child; for
    // instance, with bBottom and btAddToCart present but btFastUpdate absent, id ends as
    // R.id.btFastUpdate.
    missingId: {
      id = R.id.bBottom;
      Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

      id = R.id.btAddToCart;
      // findChildViewById returns a generic T, so a view with this id but of another class fails
      // here with ClassCastException instead of reaching the absent-view message.
      AddToCartButton btAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btAddToCart == null) {
        break missingId;
      }

      id = R.id.btFastUpdate;
      AppCompatButton btFastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btFastUpdate == null) {
        break missingId;
      }

      id = R.id.btReplaceProducts;
      MaterialButton btReplaceProducts = ViewBindings.findChildViewById(rootView, id);
      if (btReplaceProducts == null) {
        break missingId;
      }

      // clContent is the root itself, cast rather than searched for, so it has no null check and
      // can never be the id reported below; if the root is not a ConstraintLayout the cast throws
      // here, before ivProduct and the later children are checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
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

      id = R.id.tvDeliveryInstruction;
      TextView tvDeliveryInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInstruction == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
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

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.vMarginTopPrice;
      View vMarginTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (vMarginTopPrice == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so both arguments hold one
      // object.
      return new ContainerProductCartBinding((ConstraintLayout) rootView, bBottom, btAddToCart,
          btFastUpdate, btReplaceProducts, clContent, ivProduct, ivRemove, productCartLabels,
          taxesTags, tvBrand, tvDeliveryInstruction, tvError, tvHeader, tvOldPrice, tvPrice,
          tvTitle, vBottomLine, vMarginTopPrice);
    }
    // Turns the remembered id into its resource name, so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
