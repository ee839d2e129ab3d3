/*
 * Binds the container_delivery_interval_and_address layout: a header text, title and subtitle
 * texts and a down-arrow image under a LinearLayout root. Instances come only from the two inflate
 * overloads or from bind on an existing tree; inflate builds the views and passes the root to
 * bind. bind resolves the four children in declaration order and returns only when all exist, so
 * the public fields are never null.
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

public final class ContainerDeliveryIntervalAndAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ContainerDeliveryIntervalAndAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header, @NonNull ImageView ivArrowDown, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivArrowDown = ivArrowDown;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerDeliveryIntervalAndAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout parameters are generated for the root, so whoever adds it to a
    // container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerDeliveryIntervalAndAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout root itself; if
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.container_delivery_interval_and_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerDeliveryIntervalAndAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in field order, stopping at the first null. A missing header yields "Missing
      // required view with ID: ro.pelvibex.app:id/header".
      TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, R.id.ivArrowDown);
      if (ivArrowDown == null) {
        id = R.id.ivArrowDown;
        break missingId;
      }

      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
      if (tvSubTitle == null) {
        id = R.id.tvSubTitle;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ContainerDeliveryIntervalAndAddressBinding((LinearLayout) rootView, header,
          ivArrowDown, tvSubTitle, tvTitle);
    }
    // id was set by whichever check broke out of the block, so the message names exactly one view
    // even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
