/*
 * Wraps the fragment_compose layout, whose root is a ComposeView with no child views to look up.
 * Both inflate overloads end in bind, which only checks the root for null and casts it.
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

public final class FragmentComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootCompose;

  private FragmentComposeBinding(@NonNull ComposeView rootCompose) {
    this.rootCompose = rootCompose;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootCompose;
  }

  @NonNull
  public static FragmentComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeBinding bind(@NonNull View rootView) {
    // A null root is the only failure reported by name here. A root of another type fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentComposeBinding((ComposeView) rootView);
  }
}
