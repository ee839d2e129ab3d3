/*
 * Binds the container_delivery_prediction layout, whose RelativeLayout root holds two images, two
 * texts and a plain View. inflate builds the view tree without attaching it, optionally adds it to
 * the parent, then calls bind. bind resolves the five children in declaration order. It either
 * returns a binding holding all of them or throws, naming the first id it could not find.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerDeliveryPredictionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryText;

  @NonNull
  public final View vTop;

  private ContainerDeliveryPredictionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivPin, @NonNull TextView tvPrimaryText,
      @NonNull TextView tvSecondaryText, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPin = ivPin;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerDeliveryPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root are not applied, so the
    // caller must supply params when adding the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerDeliveryPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_delivery_prediction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerDeliveryPredictionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if ivArrow and ivPin exist but tvPrimaryText does not, id holds R.id.tvPrimaryText
    // at the break. The exception names that id, and tvSecondaryText and vTop are never looked up.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.tvPrimaryText;
      TextView tvPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryText == null) {
        break missingId;
      }

      id = R.id.tvSecondaryText;
      TextView tvSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // vTop is kept as a plain View, so callers get no type-specific API for it. The root cast
      // requires a RelativeLayout.
      return new ContainerDeliveryPredictionBinding((RelativeLayout) rootView, ivArrow, ivPin,
          tvPrimaryText, tvSecondaryText, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
