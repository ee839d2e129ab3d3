/*
 * Holds the LinearLayout root inflated from fragment_delivery_unavailable together with its
 * btAddOtherAddress and ivClose children. Inflation goes through bind, which checks that both
 * children exist under the root before the private constructor stores them. If one is absent, bind
 * throws a NullPointerException naming the first absent id.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentDeliveryUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btAddOtherAddress;

  @NonNull
  public final ImageView ivClose;

  private FragmentDeliveryUnavailableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btAddOtherAddress, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btAddOtherAddress = btAddOtherAddress;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attachment happens below so that
    // bind receives the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delivery_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryUnavailableBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // btAddOtherAddress is checked before ivClose, so if both are absent the message names
    // btAddOtherAddress.
    missingId: {
      id = R.id.btAddOtherAddress;
      AppCompatButton btAddOtherAddress = ViewBindings.findChildViewById(rootView, id);
      if (btAddOtherAddress == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentDeliveryUnavailableBinding((LinearLayout) rootView, btAddOtherAddress,
          ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
