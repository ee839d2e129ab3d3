/*
 * Binds the container_delivery_interval_choose layout: a RelativeLayout root with a checkbox,
 * interval and price texts, an image and a plain View named vShadow. inflate creates the tree,
 * optionally attaches it, and passes the root to bind. bind looks up the five children in field
 * order and throws a NullPointerException naming the first one absent, so a returned binding has
 * every field set.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerDeliveryIntervalChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final ImageView ivGenius;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared as plain View, so any widget type carrying this id is accepted.
   */
  @NonNull
  public final View vShadow;

  private ContainerDeliveryIntervalChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbSelected, @NonNull ImageView ivGenius,
      @NonNull TextView tvInterval, @NonNull TextView tvPrice, @NonNull View vShadow) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.ivGenius = ivGenius;
    this.tvInterval = tvInterval;
    this.tvPrice = tvPrice;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerDeliveryIntervalChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerDeliveryIntervalChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's root rather than the
    // parent; addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.container_delivery_interval_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerDeliveryIntervalChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup is typed by its assignment; a view with this id that is not an
      // AppCompatCheckBox causes ClassCastException instead of the missing-view error.
      AppCompatCheckBox cbSelected = ViewBindings.findChildViewById(rootView, R.id.cbSelected);
      if (cbSelected == null) {
        id = R.id.cbSelected;
        break missingId;
      }

      ImageView ivGenius = ViewBindings.findChildViewById(rootView, R.id.ivGenius);
      if (ivGenius == null) {
        id = R.id.ivGenius;
        break missingId;
      }

      TextView tvInterval = ViewBindings.findChildViewById(rootView, R.id.tvInterval);
      if (tvInterval == null) {
        id = R.id.tvInterval;
        break missingId;
      }

      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        id = R.id.tvPrice;
        break missingId;
      }

      View vShadow = ViewBindings.findChildViewById(rootView, R.id.vShadow);
      if (vShadow == null) {
        id = R.id.vShadow;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ContainerDeliveryIntervalChooseBinding((RelativeLayout) rootView, cbSelected,
          ivGenius, tvInterval, tvPrice, vShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
