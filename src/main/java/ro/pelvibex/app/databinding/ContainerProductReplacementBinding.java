/*
 * Wraps the container_product_replacement view tree in an object holding its root LinearLayout and
 * five required children: the icon, three text views and the shadow view. inflate builds the tree
 * and hands it to bind. bind can also be called on a tree that already exists, for example one
 * being reused. bind finds each child below the root in a fixed order and throws as soon as one is
 * absent. All references are final, so a binding stays tied to the tree it was made from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for container_product_replacement: a LinearLayout root with the replacement product's
 * image, title, quantity and total, and the shadow line below it.
 */
public final class ContainerProductReplacementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View vShadow;

  private ContainerProductReplacementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvQuantity, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull View vShadow) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerProductReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerProductReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that suitable layout params are built; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.container_product_replacement, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerProductReplacementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vShadow;
      // vShadow is typed as a plain View, so any view type carrying this id is accepted.
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The LinearLayout cast is checked last. A root of another type fails here only after all
      // five children were found.
      return new ContainerProductReplacementBinding((LinearLayout) rootView, ivIcon, tvQuantity,
          tvTitle, tvTotal, vShadow);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
