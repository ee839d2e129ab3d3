/*
 * Wraps the view_product_label_v3 layout, whose root is a FrameLayout holding a single text view,
 * tvLabel. inflate creates the views and passes the root to bind, and bind can also be called on a
 * view created elsewhere. bind needs tvLabel to be present, and if it is absent it throws a
 * NullPointerException naming that ID.
 */
package ro.pelvibex.app.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.core_ui.R;

public final class ViewProductLabelV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private ViewProductLabelV3Binding(@NonNull FrameLayout rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductLabelV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductLabelV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The view is added after inflation so
    // that root stays the layout's own root.
    View root = inflater.inflate(R.layout.view_product_label_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductLabelV3Binding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view was not found.
    int id;
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout. A layout with a different root type passes the lookup but
      // then fails on this cast.
      return new ViewProductLabelV3Binding((FrameLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
