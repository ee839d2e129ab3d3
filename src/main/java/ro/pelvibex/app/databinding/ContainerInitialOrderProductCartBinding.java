/*
 * Binds the container_initial_order_product_cart layout. Its ConstraintLayout root backs fifteen
 * fields: a barrier, an AddToCartButton, two AppCompatButton actions, a content layout, an image,
 * seven text views and two plain views. The inflate overloads inflate the layout unattached, add
 * it to the parent only on request and then call bind. Bind resolves each child by id in field
 * order and throws on the first one it cannot find. Unlike the other fields, clContent is not
 * searched for: it is the root view itself, so clContent and getRoot() return the same object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;
import ro.pelvibex.app.ui.addToCart.button.AddToCartButton;

public final class ContainerInitialOrderProductCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that other views can be constrained to; it takes part in
   * layout but shows no content of its own.
   */
  @NonNull
  public final Barrier bBottom;

  @NonNull
  public final AddToCartButton btAddToCart;

  @NonNull
  public final AppCompatButton btFastUpdate;

  @NonNull
  public final AppCompatButton btSimilarProducts;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child, so
   * changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvDeliveryInstruction;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTextTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vMarginTopPrice;

  private ContainerInitialOrderProductCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bBottom, @NonNull AddToCartButton btAddToCart,
      @NonNull AppCompatButton btFastUpdate, @NonNull AppCompatButton btSimilarProducts,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivProduct, @NonNull TextView tvBrand,
      @NonNull TextView tvDeliveryInstruction, @NonNull TextView tvError,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTextTag,
      @NonNull TextView tvTitle, @NonNull View vBottomLine, @NonNull View vMarginTopPrice) {
    this.rootView = rootView;
    this.bBottom = bBottom;
    this.btAddToCart = btAddToCart;
    this.btFastUpdate = btFastUpdate;
    this.btSimilarProducts = btSimilarProducts;
    this.clContent = clContent;
    this.ivProduct = ivProduct;
    this.tvBrand = tvBrand;
    this.tvDeliveryInstruction = tvDeliveryInstruction;
    this.tvError = tvError;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTextTag = tvTextTag;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vMarginTopPrice = vMarginTopPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerInitialOrderProductCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerInitialOrderProductCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create layout params suited to
    // the parent without adding the root. The explicit addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.container_initial_order_product_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerInitialOrderProductCartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bBottom;
      Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

      id = R.id.btAddToCart;
      // The assignment casts the found view to AddToCartButton, so a view with this id of another
      // type throws ClassCastException here rather than the missing-view error.
      AddToCartButton btAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btAddToCart == null) {
        break missingId;
      }

      id = R.id.btFastUpdate;
      AppCompatButton btFastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btFastUpdate == null) {
        break missingId;
      }

      id = R.id.btSimilarProducts;
      AppCompatButton btSimilarProducts = ViewBindings.findChildViewById(rootView, id);
      if (btSimilarProducts == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is reused as clContent, so this step
      // can never break out. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any later id is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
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

      id = R.id.tvTextTag;
      TextView tvTextTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTag == null) {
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

      // Every lookup succeeded, so all fields are non-null. The same root is passed twice, once as
      // rootView and once as clContent.
      return new ContainerInitialOrderProductCartBinding((ConstraintLayout) rootView, bBottom,
          btAddToCart, btFastUpdate, btSimilarProducts, clContent, ivProduct, tvBrand,
          tvDeliveryInstruction, tvError, tvOldPrice, tvPrice, tvTextTag, tvTitle, vBottomLine,
          vMarginTopPrice);
    }
    // Example: if only tvError is missing, the lookups from bBottom through tvDeliveryInstruction
    // succeed and id is left at R.id.tvError. The message then ends in that name, and the views
    // after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
