/*
 * Gives typed access to a quantity control like the add-to-cart one, plus an extra CardView child,
 * inside a FrameLayout root. The inflate overloads pass the built tree to bind. bind uses the root
 * as flContainer and looks up six children by id in order. A missing id ends the lookup with a
 * NullPointerException carrying its resource name, and a root of another type fails the cast.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ViewButtonReplaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btCount;

  /**
   * Same object as rootView and getRoot(); it is filled by casting the root, not by a lookup.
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
  public final CardView replaceContainer;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Private; only bind constructs it, after every lookup has returned non-null.
   */
  private ViewButtonReplaceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btCount, @NonNull FrameLayout flContainer,
      @NonNull ImageButton ibCart, @NonNull ImageButton ibMinusQuantity,
      @NonNull ImageButton ibPlusQuantity, @NonNull CardView replaceContainer,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.btCount = btCount;
    this.flContainer = flContainer;
    this.ibCart = ibCart;
    this.ibMinusQuantity = ibMinusQuantity;
    this.ibPlusQuantity = ibPlusQuantity;
    this.replaceContainer = replaceContainer;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_button_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonReplaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btCount;
      AppCompatButton btCount = ViewBindings.findChildViewById(rootView, id);
      if (btCount == null) {
        break missingId;
      }

      // The root is taken directly as flContainer, so id stays at R.id.btCount. A root that is not
      // a FrameLayout throws ClassCastException at this point.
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

      // This child is found by the underscore id replace_container, unlike the camelCase ids
      // around it. The result is cast to CardView on assignment, so a view of another class under
      // this id throws ClassCastException rather than reaching the missing-view path.
      id = R.id.replace_container;
      CardView replaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (replaceContainer == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new ViewButtonReplaceBinding((FrameLayout) rootView, btCount, flContainer, ibCart,
          ibMinusQuantity, ibPlusQuantity, replaceContainer, tvQuantity);
    }
    // Example: all buttons are found but replace_container is absent. id is then
    // R.id.replace_container, so the message names it, and tvQuantity is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
