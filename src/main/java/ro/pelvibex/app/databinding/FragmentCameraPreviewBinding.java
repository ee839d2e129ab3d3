/*
 * Holds typed references to the camera preview screen's views: the preview surface, the back icon,
 * the title, the info text and its container, the toolbar background and a snackbar anchor. The
 * private constructor only stores references, so instances come from bind, either called directly
 * or reached through an inflate overload. bind looks up every child by id in one pass and throws
 * naming the first absent one, which keeps every public field non-null.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentCameraPreviewBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; callers reach it only through getRoot, which returns
   * the same view that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View snackbarAnchor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vToolbarBackground;

  private FragmentCameraPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info,
      @NonNull LinearLayout infoContainer, @NonNull ImageView ivBack,
      @NonNull PreviewView previewView, @NonNull View snackbarAnchor, @NonNull TextView tvTitle,
      @NonNull View vToolbarBackground) {
    this.rootView = rootView;
    this.info = info;
    this.infoContainer = infoContainer;
    this.ivBack = ivBack;
    this.previewView = previewView;
    this.snackbarAnchor = snackbarAnchor;
    this.tvTitle = tvTitle;
    this.vToolbarBackground = vToolbarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the view is created but not yet added; the manual
    // addView below does the attaching, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a null result breaks out of this block to the
    // throw below, skipping the remaining lookups.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Resource ids here mix snake_case and camelCase; snackbar_anchor binds to the field
      // snackbarAnchor, and info_container and preview_view map the same way.
      id = R.id.snackbar_anchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vToolbarBackground;
      View vToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBackground == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a ConstraintLayout, otherwise
      // the cast throws ClassCastException and no binding is returned.
      return new FragmentCameraPreviewBinding((ConstraintLayout) rootView, info, infoContainer,
          ivBack, previewView, snackbarAnchor, tvTitle, vToolbarBackground);
    }
    // getResourceName returns a package:id/name string for the failed id, so a layout lacking the
    // preview surface yields a message ending in id/preview_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
