/*
 * Gives typed access to an add-to-cart quantity control whose FrameLayout root holds buttons and a
 * quantity label. Every inflate path ends in bind, which fetches five children by id and uses the
 * root itself as flContainer. The first id not found stops the lookup with a NullPointerException
 * naming that id. A root of another type fails the cast.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ViewButtonAddToCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btCount;

  /**
   * Same object as rootView and getRoot(); it is never searched for by id.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageButton ibCart;

  @NonNull
  public final ImageButton ibMinusQuantity;

  @NonNull
  public final ImageButton ibPlusQuantity;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Private; instances come only from bind, with all six view fields non-null.
   */
  private ViewButtonAddToCartBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btCount, @NonNull FrameLayout flContainer,
      @NonNull ImageButton ibCart, @NonNull ImageButton ibMinusQuantity,
      @NonNull ImageButton ibPlusQuantity, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.btCount = btCount;
    this.flContainer = flContainer;
    this.ibCart = ibCart;
    this.ibMinusQuantity = ibMinusQuantity;
    this.ibPlusQuantity = ibPlusQuantity;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the view being attached. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_button_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonAddToCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btCount;
      AppCompatButton btCount = ViewBindings.findChildViewById(rootView, id);
      if (btCount == null) {
        break missingId;
      }

      // The root itself is flContainer, so no lookup happens and id keeps R.id.btCount. If the
      // root is not a FrameLayout, this cast throws ClassCastException before ibCart is searched.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.ibCart;
      ImageButton ibCart = ViewBindings.findChildViewById(rootView, id);
      if (ibCart == null) {
        break missingId;
      }

      id = R.id.ibMinusQuantity;
      ImageButton ibMinusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ibMinusQuantity == null) {
        break missingId;
      }

      id = R.id.ibPlusQuantity;
      ImageButton ibPlusQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ibPlusQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new ViewButtonAddToCartBinding((FrameLayout) rootView, btCount, flContainer, ibCart,
          ibMinusQuantity, ibPlusQuantity, tvQuantity);
    }
    // Example: btCount, ibCart and ibMinusQuantity are found but ibPlusQuantity is missing. id is
    // then R.id.ibPlusQuantity, so the message names it, and tvQuantity is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
