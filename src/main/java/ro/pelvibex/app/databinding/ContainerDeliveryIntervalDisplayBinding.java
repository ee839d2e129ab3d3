/*
 * Wraps the inflated container_delivery_interval_display layout and exposes its image and two text
 * views as typed fields. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up every required child by id and builds the binding, or throws if one is absent.
 * Callers that already hold the inflated view call bind directly.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerDeliveryIntervalDisplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGenius;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvPrice;

  private ContainerDeliveryIntervalDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGenius, @NonNull TextView tvInterval, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivGenius = ivGenius;
    this.tvInterval = tvInterval;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerDeliveryIntervalDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerDeliveryIntervalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always deferred to the next step, and when attachToParent is true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.container_delivery_interval_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerDeliveryIntervalDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivGenius;
      ImageView ivGenius = ViewBindings.findChildViewById(rootView, id);
      if (ivGenius == null) {
        break missingId;
      }

      id = R.id.tvInterval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even when all three children were found.
      return new ContainerDeliveryIntervalDisplayBinding((FrameLayout) rootView, ivGenius,
          tvInterval, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
