/*
 * Ties the view_product_label_v2 layout to a binding object that holds its root LinearLayout and
 * two text views, tvPrimary and tvSecond. Callers either inflate the layout or bind an existing
 * view. Each path ends in bind, which looks up both children in order and creates the object only
 * when both are present. Otherwise it throws a NullPointerException naming the first ID not found.
 */
package ro.pelvibex.app.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.core_ui.R;

public final class ViewProductLabelV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecond;

  private ViewProductLabelV2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvPrimary,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.tvPrimary = tvPrimary;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductLabelV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductLabelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent here, not by the inflater, so the view handed to bind is the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.view_product_label_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductLabelV2Binding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view was not found.
    int id;
    missingId: {
      id = R.id.tvPrimary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // fails here with a ClassCastException, after both lookups have succeeded.
      return new ViewProductLabelV2Binding((LinearLayout) rootView, tvPrimary, tvSecond);
    }
    // Since tvPrimary is checked first, a layout lacking both children reports tvPrimary. tvSecond
    // is reported only when tvPrimary was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
