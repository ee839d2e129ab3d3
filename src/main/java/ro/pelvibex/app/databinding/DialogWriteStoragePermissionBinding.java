/*
 * Connects the dialog_write_storage_permission layout to typed view references. inflate creates
 * the tree from that layout and forwards it to bind. bind requires an AppCompatButton, two
 * ImageViews and two TextViews beneath the root, and builds the holder around the ConstraintLayout
 * root only when all five resolve. Otherwise it throws a NullPointerException naming the first ID
 * it could not find.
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

public final class DialogWriteStoragePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btGoToSettings;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * All six references are assigned once here and never change, so a binding stays tied to the one
   * view tree passed to bind.
   */
  private DialogWriteStoragePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btGoToSettings, @NonNull ImageView ivClose,
      @NonNull ImageView ivImage, @NonNull TextView tvDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btGoToSettings = btGoToSettings;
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
  public static DialogWriteStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView only when asked keeps one path for both
    // cases; addView places the root as the last child of parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_write_storage_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteStoragePermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // A root that is not a ViewGroup has no children to search, so the first lookup already fails
    // and the error names btGoToSettings.
    missingId: {
      id = R.id.btGoToSettings;
      AppCompatButton btGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btGoToSettings == null) {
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

      return new DialogWriteStoragePermissionBinding((ConstraintLayout) rootView, btGoToSettings,
          ivClose, ivImage, tvDetails, tvTitle);
    }
    // Example: with btGoToSettings, ivClose and ivImage found but tvDetails absent, id holds
    // R.id.tvDetails here and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
