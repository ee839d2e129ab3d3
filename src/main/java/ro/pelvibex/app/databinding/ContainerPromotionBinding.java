/*
 * Wraps the container_promotion layout, whose single view is the ImageView used as both root and
 * ivBanner. inflate creates the view and passes it to bind, which only checks it and casts it,
 * since there are no children to look up.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.pelvibex.app.R;

/**
 * Binding for container_promotion. The layout is a single ImageView, so the root and ivBanner are
 * the same object.
 */
public final class ContainerPromotionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivBanner;

  private ContainerPromotionBinding(@NonNull ImageView rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.container_promotion, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerPromotionBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail first, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is this view itself. A root of another type throws ClassCastException.
    ImageView ivBanner = (ImageView) rootView;

    // Both constructor arguments come from the same cast, so getRoot() and ivBanner always return
    // the same reference.
    return new ContainerPromotionBinding((ImageView) rootView, ivBanner);
  }
}
