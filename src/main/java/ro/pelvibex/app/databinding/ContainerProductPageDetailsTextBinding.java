/*
 * Binds the container_product_page_details_text layout: a LinearLayout root carrying two
 * TextViews, tvDetails and tvTitle. Every route to an instance goes through bind. bind looks up
 * both views below the root and either returns a fully populated binding or throws, so callers can
 * use the fields without null checks.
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

public final class ContainerProductPageDetailsTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  private ContainerProductPageDetailsTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerProductPageDetailsTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerProductPageDetailsTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_product_page_details_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerProductPageDetailsTextBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.tvDetails;
      // The generic lookup is cast to TextView on assignment. A view with this id but a different
      // class throws ClassCastException rather than reaching the missing-id message.
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ContainerProductPageDetailsTextBinding((LinearLayout) rootView, tvDetails, tvTitle);
    }
    // Reached only via break, with id still holding the view that was not found. The message
    // carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
