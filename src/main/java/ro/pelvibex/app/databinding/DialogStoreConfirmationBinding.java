/*
 * Ties the dialog_store_confirmation layout to typed view references. Either inflate overload
 * produces the view tree and passes it to bind. bind resolves an AppCompatButton, two ImageViews
 * and two TextViews under the root. It then returns an instance holding them together with the
 * ConstraintLayout root, or throws if any of them is absent. The instance is read-only; callers
 * use getRoot for the dialog content and the public fields for the children.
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

public final class DialogStoreConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout to match the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btGoToStore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  private DialogStoreConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btGoToStore, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull TextView tvDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btGoToStore = btGoToStore;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_store_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are missing the error names the
      // earliest one, for example btGoToStore before ivImage.
      id = R.id.btGoToStore;
      AppCompatButton btGoToStore = ViewBindings.findChildViewById(rootView, id);
      if (btGoToStore == null) {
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

      return new DialogStoreConfirmationBinding((ConstraintLayout) rootView, btGoToStore, ivClose,
          ivImage, tvDetails, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing tvDetails
    // yields a message ending in id/tvDetails; this path always ends in the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
