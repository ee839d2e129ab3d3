/*
 * Gives typed access to an inflated fragment_favorites: the FrameLayout root holding the product
 * RecyclerView and a RelativeLayout empty state with its start-shopping button. Both inflate
 * overloads go through bind, which finds the three children by id and either returns a binding
 * with every field set or throws for the first one missing.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for fragment_favorites: a FrameLayout root with the product list and, over it, the
 * empty state with its start-shopping button.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btStartShopping;

  @NonNull
  public final RelativeLayout flEmptyState;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentFavoritesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btStartShopping, @NonNull RelativeLayout flEmptyState,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btStartShopping = btStartShopping;
    this.flEmptyState = flEmptyState;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the FrameLayout root rather than the parent, which is only used
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; null throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // The return at the end is the block's only normal exit, so control past the block means a
    // lookup failed.
    missingId: {
      id = R.id.btStartShopping;
      AppCompatButton btStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btStartShopping == null) {
        break missingId;
      }

      id = R.id.flEmptyState;
      RelativeLayout flEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyState == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type throws ClassCastException only
      // when all three children exist.
      return new FragmentFavoritesBinding((FrameLayout) rootView, btStartShopping, flEmptyState,
          rvContent);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: btStartShopping present, flEmptyState missing, so id is R.id.flEmptyState,
    // rvContent is never looked up, and the message ends with package:id/flEmptyState.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
