/*
 * Binds the container_product_carousel_placeholder layout, whose only required child is the
 * ImageView ivCircle under a ConstraintLayout root; inflate delegates to bind, which throws if
 * that id is absent.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerProductCarouselPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  private ContainerProductCarouselPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircle) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerProductCarouselPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerProductCarouselPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, if asked, is done by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.container_product_carousel_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerProductCarouselPlaceholderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // With a single child, id can only be R.id.ivCircle when the block is left by break.
    missingId: {
      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException here
      // after ivCircle was found.
      return new ContainerProductCarouselPlaceholderBinding((ConstraintLayout) rootView, ivCircle);
    }
    // Builds the exception text from the resource name of ivCircle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
