/*
 * Wraps the layout_compose_snackbar layout, whose root is itself a ComposeView with no bound
 * children. Binding is therefore just a null check and a cast, and getRoot returns that
 * ComposeView.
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

public final class LayoutComposeSnackbarBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private LayoutComposeSnackbarBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComposeSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComposeSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted here only because attachToParent must then be false; otherwise
    // addView throws.
    View root = inflater.inflate(R.layout.layout_compose_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComposeSnackbarBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected explicitly
    // with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ComposeView fails with ClassCastException.
    return new LayoutComposeSnackbarBinding((ComposeView) rootView);
  }
}
