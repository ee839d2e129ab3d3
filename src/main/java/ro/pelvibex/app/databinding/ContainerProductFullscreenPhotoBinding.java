/*
 * Wraps the container_product_fullscreen_photo layout, whose RelativeLayout root holds one
 * TouchImageView. Both inflate methods build the view tree and pass it to bind. bind looks up the
 * image by id and either returns a binding or throws, so a caller never gets an instance with a
 * null field.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;

import ro.pelvibex.app.R;

public final class ContainerProductFullscreenPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView ivProductPageImage;

  private ContainerProductFullscreenPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView ivProductPageImage) {
    this.rootView = rootView;
    this.ivProductPageImage = ivProductPageImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerProductFullscreenPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerProductFullscreenPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params. Attaching happens in
    // the next step, and when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.container_product_fullscreen_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerProductFullscreenPhotoBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.ivProductPageImage;
      // The generic lookup is cast to TouchImageView on assignment. A view with this id but
      // another class fails here with ClassCastException rather than with the missing-view
      // message.
      TouchImageView ivProductPageImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPageImage == null) {
        break missingId;
      }

      return new ContainerProductFullscreenPhotoBinding((RelativeLayout) rootView,
          ivProductPageImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
