/*
 * Binds the container_use_current_location layout and exposes only its FrameLayout root: no child
 * view has a field, so bind performs no lookups and nothing can be reported missing.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.pelvibex.app.R;

public final class ContainerUseCurrentLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ContainerUseCurrentLocationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerUseCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerUseCurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the root is attached only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.container_use_current_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerUseCurrentLocationBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException with the message rootView, since the
    // cast alone accepts null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new ContainerUseCurrentLocationBinding((FrameLayout) rootView);
  }
}
