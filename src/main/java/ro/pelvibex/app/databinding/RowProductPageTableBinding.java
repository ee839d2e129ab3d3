/*
 * Keeps typed references to a two-column row's texts, tvDetailOrigin and tvDetails, and its
 * LinearLayout root. Because the constructor is private, instances come only from bind, called
 * directly or through inflate. bind rejects a tree missing either text before it casts the root.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for row_product_page_table: a LinearLayout row with a name in the left column and its
 * value in the right.
 */
public final class RowProductPageTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetailOrigin;

  @NonNull
  public final TextView tvDetails;

  /**
   * Private, so every instance has passed the checks in bind and no field is null.
   */
  private RowProductPageTableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDetailOrigin, @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.tvDetailOrigin = tvDetailOrigin;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductPageTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductPageTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. If attachToParent is true, the root is added to parent next, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.row_product_page_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductPageTableBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // tvDetailOrigin is checked first, so a tree lacking both texts reports tvDetailOrigin.
      id = R.id.tvDetailOrigin;
      TextView tvDetailOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailOrigin == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout throws ClassCastException here, after both
      // lookups succeed.
      return new RowProductPageTableBinding((LinearLayout) rootView, tvDetailOrigin, tvDetails);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
