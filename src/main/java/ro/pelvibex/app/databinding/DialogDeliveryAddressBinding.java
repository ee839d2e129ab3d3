/*
 * Binds the dialog_delivery_address layout into typed fields: an add-address button, a close icon,
 * an image, details and title texts, and a plain View, under a ConstraintLayout root. inflate
 * builds the tree and gives it to bind. bind resolves six ids in order and either constructs the
 * binding or throws, naming the first absent one.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class DialogDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAddDeliveryAddress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type, so any view carrying this id meets the lookup.
   */
  @NonNull
  public final View vBottomImg;

  private DialogDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btAddDeliveryAddress, @NonNull ImageView ivClose,
      @NonNull ImageView ivImage, @NonNull TextView tvDetails, @NonNull TextView tvTitle,
      @NonNull View vBottomImg) {
    this.rootView = rootView;
    this.btAddDeliveryAddress = btAddDeliveryAddress;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
    this.vBottomImg = vBottomImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; when
   * non-null, parent also supplies the layout params used during inflation.
   */
  @NonNull
  public static DialogDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; with true, LayoutInflater
    // would return parent instead, and bind's ConstraintLayout cast would no longer apply.
    View root = inflater.inflate(R.layout.dialog_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id, so if ivImage and tvTitle are both absent, only ivImage is
   * reported, as it is checked first.
   */
  @NonNull
  public static DialogDeliveryAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btAddDeliveryAddress;
      AppCompatButton btAddDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (btAddDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottomImg;
      View vBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomImg == null) {
        break missingId;
      }

      return new DialogDeliveryAddressBinding((ConstraintLayout) rootView, btAddDeliveryAddress,
          ivClose, ivImage, tvDetails, tvTitle, vBottomImg);
    }
    // getResourceName gives the id's full package:type/entry name for the message, and the
    // NullPointerException carries it to the caller of inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
