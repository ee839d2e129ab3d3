/*
 * Binds the layout_delivery_info layout, whose root is a MaterialCardView holding a dismiss image,
 * a logo image and a text view. inflate creates the tree, optionally attaches it, and calls bind.
 * bind treats the root itself as infoContainer and then looks up the three children in order,
 * throwing on the first missing ID. As a result, getRoot() and infoContainer always return the
 * same object.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.pelvibex.app.R;

public final class LayoutDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView infoContainer;

  @NonNull
  public final ImageView infoDismiss;

  @NonNull
  public final ImageView infoLogo;

  @NonNull
  public final TextView infoText;

  private LayoutDeliveryInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView infoContainer, @NonNull ImageView infoDismiss,
      @NonNull ImageView infoLogo, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.infoDismiss = infoDismiss;
    this.infoLogo = infoLogo;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // infoContainer is the root, not a child found by ID, so it needs no lookup or null check; a
      // root that is not a MaterialCardView throws ClassCastException here before any lookup.
      MaterialCardView infoContainer = (MaterialCardView) rootView;

      // The children are checked in the order infoDismiss, infoLogo, infoText, and only the first
      // missing one is reported.
      id = R.id.infoDismiss;
      ImageView infoDismiss = ViewBindings.findChildViewById(rootView, id);
      if (infoDismiss == null) {
        break missingId;
      }

      id = R.id.infoLogo;
      ImageView infoLogo = ViewBindings.findChildViewById(rootView, id);
      if (infoLogo == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as infoContainer.
      return new LayoutDeliveryInfoBinding((MaterialCardView) rootView, infoContainer, infoDismiss,
          infoLogo, infoText);
    }
    // id names the lookup that failed, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
