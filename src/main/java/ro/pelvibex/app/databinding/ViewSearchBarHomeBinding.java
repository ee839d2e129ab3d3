/*
 * Gives typed access to a search bar layout with a ConstraintLayout root, an editable text field
 * and a scan icon. Every inflate path ends in bind. bind looks up etSearch, uses the root itself
 * as flSearchBar, then looks up ivScan. The first missing id produces a NullPointerException with
 * its resource name.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ViewSearchBarHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Same object as rootView, typed as ConstraintLayout; bind sets it from the root cast.
   */
  @NonNull
  public final ConstraintLayout flSearchBar;

  @NonNull
  public final ImageView ivScan;

  private ViewSearchBarHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ConstraintLayout flSearchBar,
      @NonNull ImageView ivScan) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearchBar = flSearchBar;
    this.ivScan = ivScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_bar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // This cast sits between the two lookups and leaves id at R.id.etSearch. That view was
      // already found, so the cast cannot make the error name a wrong id. A root of another type
      // throws ClassCastException.
      ConstraintLayout flSearchBar = (ConstraintLayout) rootView;

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      return new ViewSearchBarHomeBinding((ConstraintLayout) rootView, etSearch, flSearchBar,
          ivScan);
    }
    // Example: etSearch is found but ivScan is missing. id holds R.id.ivScan, so the message names
    // the scan icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
