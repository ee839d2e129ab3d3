/*
 * Holds typed references to the cart content layout, whose root is a CoordinatorLayout holding an
 * app bar, a close icon, a content list, a continue button and a toolbar divider view. Instances
 * come only from bind, called directly or through an inflate overload, which inflates without
 * attaching and adds the root to the parent afterward only on request. bind looks up each child in
 * a fixed order and throws naming the first absent id, so no field is ever null.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.pelvibex.app.R;

public final class FragmentCartContentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the sibling cart binding whose root is a ConstraintLayout,
   * so getRoot hands callers a coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btContinue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View vToolbarBottom;

  private FragmentCartContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatButton btContinue, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvContent, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btContinue = btContinue;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below does the attaching, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cart_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching descendants of rootView, and a null result
    // breaks out of this block so the later lookups are skipped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btContinue;
      AppCompatButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed and throws ClassCastException when the root
      // is not a CoordinatorLayout.
      return new FragmentCartContentBinding((CoordinatorLayout) rootView, appBar, btContinue,
          ivClose, rvContent, vToolbarBottom);
    }
    // For a layout missing the close icon but holding appBar and btContinue, the message ends in
    // id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
