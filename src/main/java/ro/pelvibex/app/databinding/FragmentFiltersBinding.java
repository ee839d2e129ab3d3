/*
 * Gives typed access to an inflated fragment_filters: the LinearLayout root with its AppBarLayout,
 * close icon, toolbar-bottom view, filter RecyclerView and the delete and apply buttons. Both
 * inflate overloads hand the root to bind, which resolves six children in a fixed order and either
 * returns a binding with all of them or throws naming the first absent id.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.pelvibex.app.R;

/**
 * Binding for fragment_filters: a LinearLayout root with the app bar and close icon, the divider
 * below it, the filter list and the delete and apply buttons.
 */
public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btApplyFilter;

  @NonNull
  public final AppCompatButton btDeleteFilters;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View vToolbarBottom;

  private FragmentFiltersBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton btApplyFilter, @NonNull AppCompatButton btDeleteFilters,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvContent, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btApplyFilter = btApplyFilter;
    this.btDeleteFilters = btDeleteFilters;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the filters root itself, which the LinearLayout cast in bind
    // relies on.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // A break leaves id at the failed lookup's value; the block's only normal exit is the return.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btApplyFilter;
      AppCompatButton btApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btApplyFilter == null) {
        break missingId;
      }

      id = R.id.btDeleteFilters;
      AppCompatButton btDeleteFilters = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteFilters == null) {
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
      // Typed as plain View, so this check accepts any view class carrying the id; only its
      // presence is required.
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new FragmentFiltersBinding((LinearLayout) rootView, appBar, btApplyFilter,
          btDeleteFilters, ivClose, rvContent, vToolbarBottom);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: appBar, btApplyFilter and btDeleteFilters found but ivClose missing, so id is
    // R.id.ivClose; rvContent and vToolbarBottom are never tried even if also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
