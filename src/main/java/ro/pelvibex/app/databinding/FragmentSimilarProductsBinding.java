/*
 * Wraps the similar-products layout, whose root is a CoordinatorLayout, and exposes five required
 * child views as final public fields. inflate builds the view tree and passes its root to bind,
 * which finds each child by id and returns the holder, or throws naming the first absent id. The
 * empty-state slot is a ComposeView, so its content is set through that view rather than through
 * child views.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.pelvibex.app.R;

public final class FragmentSimilarProductsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ComposeView flEmptyState;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View vToolbarBottom;

  private FragmentSimilarProductsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ComposeView flEmptyState,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvContent,
      @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flEmptyState = flEmptyState;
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
  public static FragmentSimilarProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached. The root's layout attributes are
    // not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimilarProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the returned View is the layout root itself. Attaching,
    // when requested, is done explicitly.
    View root = inflater.inflate(R.layout.fragment_similar_products, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarProductsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break carries the id of the missing view to the lines
    // after the block. Order: appBar, flEmptyState, ivClose, rvContent, vToolbarBottom.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.flEmptyState;
      ComposeView flEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyState == null) {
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

      // Reached only with all five views non-null. A root of any type other than CoordinatorLayout
      // makes this cast throw.
      return new FragmentSimilarProductsBinding((CoordinatorLayout) rootView, appBar,
          flEmptyState, ivClose, rvContent, vToolbarBottom);
    }
    // Builds the message from the resource name of the missing id. For example, a missing ivClose
    // yields a message ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
