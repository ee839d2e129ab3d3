/*
 * Binds the container_filters layout: a ConstraintLayout root holding a title, an arrow icon,
 * counters and messages, a RecyclerView and a nested search section. inflate builds the tree and
 * hands its root to bind. bind resolves each child by id in declaration order and stops with a
 * NullPointerException at the first one absent. The nested section is not kept as a View: the view
 * found under its id is wrapped by ContainerSearchFiltersBinding.bind, and callers reach that
 * section through searchView.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. It is set from the root itself rather than looked up,
   * so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RecyclerView rvSubFilters;

  /**
   * Holds a binding built from the view found under R.id.searchView, rather than that View itself.
   */
  @NonNull
  public final ContainerSearchFiltersBinding searchView;

  @NonNull
  public final TextView tvEraseSelection;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvNoFiltersFound;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ContainerFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivArrow,
      @NonNull RecyclerView rvSubFilters, @NonNull ContainerSearchFiltersBinding searchView,
      @NonNull TextView tvEraseSelection, @NonNull TextView tvFilterCount,
      @NonNull TextView tvNoFiltersFound, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivArrow = ivArrow;
    this.rvSubFilters = rvSubFilters;
    this.searchView = searchView;
    this.tvEraseSelection = tvEraseSelection;
    this.tvFilterCount = tvFilterCount;
    this.tvNoFiltersFound = tvNoFiltersFound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup. A layout whose root is not a ConstraintLayout
      // therefore fails with ClassCastException before any missing-child check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rvSubFilters;
      RecyclerView rvSubFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvSubFilters == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Runs only after the searchView lookup succeeds. Any exception raised inside this nested
      // bind propagates out of this method directly, bypassing the missing-id message below.
      ContainerSearchFiltersBinding binding_searchView = ContainerSearchFiltersBinding.bind(searchView);

      id = R.id.tvEraseSelection;
      TextView tvEraseSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvEraseSelection == null) {
        break missingId;
      }

      id = R.id.tvFilterCount;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tvNoFiltersFound;
      TextView tvNoFiltersFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFiltersFound == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so the root and container are the same
      // instance.
      return new ContainerFiltersBinding((ConstraintLayout) rootView, container, ivArrow,
          rvSubFilters, binding_searchView, tvEraseSelection, tvFilterCount, tvNoFiltersFound,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
