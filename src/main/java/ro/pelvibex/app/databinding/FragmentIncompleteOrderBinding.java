/*
 * Binds the fragment_incomplete_order layout, whose root is a RelativeLayout, to nine required
 * child views: a button, an image, a list, a scroll container, two text views and three plain
 * views. inflate creates the layout and passes its root to bind. bind resolves each id in a fixed
 * order and either returns a holder with all nine views or throws on the first one it cannot find.
 * The constructor is private and only bind calls it, so callers can use every field without null
 * checks.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentIncompleteOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelOrder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vShadowCancelOrder;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Private, so the only path to an instance is bind, which has already checked each argument for
   * null.
   */
  private FragmentIncompleteOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancelOrder, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvContent, @NonNull NestedScrollView scroll,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View vBottom,
      @NonNull View vShadowCancelOrder, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.scroll = scroll;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vShadowCancelOrder = vShadowCancelOrder;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no layout params from a container and
   * is left detached for the caller to add.
   */
  @NonNull
  public static FragmentIncompleteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncompleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_incomplete_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncompleteOrderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if btnCancelOrder and
    // ivBack are found but rvContent is not, id still holds R.id.rvContent when the block is left.
    // The message then names rvContent, and the six later views are never searched.
    missingId: {
      id = R.id.btnCancelOrder;
      // The declared type acts as an unchecked cast of the found view. A view with this id that is
      // not an AppCompatButton raises ClassCastException rather than the missing-view error.
      AppCompatButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vShadowCancelOrder;
      View vShadowCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (vShadowCancelOrder == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      return new FragmentIncompleteOrderBinding((RelativeLayout) rootView, btnCancelOrder, ivBack,
          rvContent, scroll, tvSubTitle, tvTitle, vBottom, vShadowCancelOrder, vToolbarBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource or state exception, when the layout lacks
    // any of the nine ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
