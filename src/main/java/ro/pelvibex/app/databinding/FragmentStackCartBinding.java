/*
 * Wraps the cart stack layout, whose only bound view is its root FragmentContainerView. bind does
 * no child lookups: navHostCart and the root are the same object, so either reference reaches the
 * same container. inflate loads the layout unattached and adds it to a parent only when asked.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ro.pelvibex.app.R;

public final class FragmentStackCartBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostCart;

  private FragmentStackCartBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostCart) {
    this.rootView = rootView;
    this.navHostCart = navHostCart;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStackCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStackCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stack_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStackCartBinding bind(@NonNull View rootView) {
    // A runtime check is needed because @NonNull does not reject null by itself, and casting null
    // succeeds, so without it a null root would produce a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast, not a lookup: a root of another type throws ClassCastException, and there is no
    // missing-id error.
    FragmentContainerView navHostCart = (FragmentContainerView) rootView;

    return new FragmentStackCartBinding((FragmentContainerView) rootView, navHostCart);
  }
}
