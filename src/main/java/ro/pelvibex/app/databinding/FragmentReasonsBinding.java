/*
 * Binds the reasons layout: an app bar, a close icon, a subtitle, a RecyclerView and an
 * AppCompatButton inside a ConstraintLayout root. Callers either inflate, which delegates to bind,
 * or bind an existing tree directly. bind resolves each child by id in a fixed order and fails
 * with the first missing id. It also reuses the root as coordinator, so the root must be a
 * ConstraintLayout.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.pelvibex.app.R;

public final class FragmentReasonsBinding implements ViewBinding {
  /**
   * Same object that bind also stores in coordinator.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btCancelOrder;

  /**
   * Alias of the root; the id-based lookups never touch it.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSubTitle;

  private FragmentReasonsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton btCancelOrder, @NonNull ConstraintLayout coordinator,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvContent, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btCancelOrder = btCancelOrder;
    this.coordinator = coordinator;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root for bind; attaching is done
    // afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_reasons, parent, false);
    // Requires a non-null parent, which is dereferenced when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReasonsBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that was not found.
    int id;
    missingId: {
      // appBar is checked first, so if it and any later view are both missing, appBar is the one
      // reported.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btCancelOrder;
      AppCompatButton btCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btCancelOrder == null) {
        break missingId;
      }

      // Cast without a lookup and without changing id. A root of another type throws
      // ClassCastException here, not the missing-view exception.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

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

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new FragmentReasonsBinding((ConstraintLayout) rootView, appBar, btCancelOrder,
          coordinator, ivClose, rvContent, tvSubTitle);
    }
    // Maps the id to its package:type/name resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
