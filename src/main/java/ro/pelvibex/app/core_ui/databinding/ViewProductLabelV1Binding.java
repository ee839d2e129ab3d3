/*
 * Connects the view_product_label_v1 layout to typed fields. inflate builds the view tree from the
 * layout, and bind finds the icon and label children under its root. The object that results holds
 * the root LinearLayout and those two children. Both inflate overloads finish by calling bind, so
 * if a child is missing, creation fails with a NullPointerException that names its ID, and no
 * field is ever left null.
 */
package ro.pelvibex.app.core_ui.databinding;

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

import ro.pelvibex.app.core_ui.R;

public final class ViewProductLabelV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvLabel;

  private ViewProductLabelV1Binding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductLabelV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductLabelV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and then calling addView by hand means root is always the inflated view
    // itself, not the parent that an attaching inflate would return. parent still supplies the
    // layout parameters. It must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_label_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductLabelV1Binding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view was not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ViewProductLabelV1Binding((LinearLayout) rootView, icon, tvLabel);
    }
    // id still holds the last ID that was looked up, so the message names the child that was
    // absent. For example, it names tvLabel when icon was found but tvLabel was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
