/*
 * Wraps the layout_holder_compose layout, whose root is a ComposeView with no bound children. bind
 * only rejects a null view and casts it, and getRoot returns that ComposeView.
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

public final class LayoutHolderComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private LayoutHolderComposeBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolderComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_holder_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderComposeBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here with a NullPointerException
    // whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ComposeView throws ClassCastException.
    return new LayoutHolderComposeBinding((ComposeView) rootView);
  }
}
