/*
 * Binds one order-details row: the LinearLayout root, an image, four texts and a nested
 * RecyclerView for replacements, all required. inflate creates the row, optionally attaches it,
 * and hands it to bind. bind looks each child up in a set order and builds the binding only when
 * none is missing. Otherwise it throws NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for row_order_details_item: a LinearLayout root with the product's image, title,
 * message, quantity and total, and the list of its replacements below.
 */
public final class RowOrderDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Only the RecyclerView reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvReplacements;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  private RowOrderDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvReplacements, @NonNull TextView tvMessage,
      @NonNull TextView tvQuantity, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvReplacements = rvReplacements;
    this.tvMessage = tvMessage;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the root's layout_width and layout_height from the XML are not applied,
    // because there is no parent to generate layout params. Passing the list as parent avoids
    // that.
    View root = inflater.inflate(R.layout.row_order_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderDetailsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // If ivIcon is found but rvReplacements is not, id holds R.id.rvReplacements when the break
      // fires, and that name goes into the exception message.
      id = R.id.rvReplacements;
      RecyclerView rvReplacements = ViewBindings.findChildViewById(rootView, id);
      if (rvReplacements == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      // Four constructor arguments share the TextView type. Reordering them here would still
      // compile and would silently swap which text each field points at.
      return new RowOrderDetailsItemBinding((LinearLayout) rootView, ivIcon, rvReplacements,
          tvMessage, tvQuantity, tvTitle, tvTotal);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
