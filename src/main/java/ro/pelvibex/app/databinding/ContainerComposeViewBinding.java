/*
 * Wraps the container_compose_view layout, whose root is itself a ComposeView and which has no
 * child views to look up; the binding only gives typed access to that root.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ro.pelvibex.app.R;

public final class ContainerComposeViewBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private ContainerComposeViewBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerComposeViewBinding bind(@NonNull View rootView) {
    // With no child lookups nothing else would dereference rootView, so a null would otherwise
    // pass the cast and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not a ComposeView.
    return new ContainerComposeViewBinding((ComposeView) rootView);
  }
}
