/*
 * Holds typed references to the views of the search-result layout so that callers reach them
 * without their own id lookups. A holder comes from bind, either directly on an already inflated
 * root or through inflate, which inflates the layout and then calls bind. bind looks up ten child
 * views by id in a fixed order and builds the holder only when every lookup succeeds; otherwise it
 * throws. All references are final and set once, and getRoot returns the ConstraintLayout they
 * live under.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btSearchAgain;

  @NonNull
  public final LinearLayout flEmptyState;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View vFilterDivider;

  @NonNull
  public final View vToolbarBackground;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btSearchAgain, @NonNull LinearLayout flEmptyState,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvContent, @NonNull TextView tvFilter,
      @NonNull TextView tvFilterCount, @NonNull TextView tvSearch, @NonNull TextView tvSort,
      @NonNull View vFilterDivider, @NonNull View vToolbarBackground) {
    this.rootView = rootView;
    this.btSearchAgain = btSearchAgain;
    this.flEmptyState = flEmptyState;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.tvFilter = tvFilter;
    this.tvFilterCount = tvFilterCount;
    this.tvSearch = tvSearch;
    this.tvSort = tvSort;
    this.vFilterDivider = vFilterDivider;
    this.vToolbarBackground = vToolbarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into layout params and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the layout's own root comes back, not the parent.
    // A non-null parent only supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the view that
    // was not found. Example: if the layout lacks tvFilter, the first four lookups succeed, id
    // becomes R.id.tvFilter, the break skips the last six lookups, and the message below names
    // that id.
    missingId: {
      id = R.id.btSearchAgain;
      AppCompatButton btSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btSearchAgain == null) {
        break missingId;
      }

      id = R.id.flEmptyState;
      LinearLayout flEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyState == null) {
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

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterCount;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.vFilterDivider;
      View vFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFilterDivider == null) {
        break missingId;
      }

      id = R.id.vToolbarBackground;
      View vToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBackground == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, btSearchAgain,
          flEmptyState, ivBack, rvContent, tvFilter, tvFilterCount, tvSearch, tvSort,
          vFilterDivider, vToolbarBackground);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
