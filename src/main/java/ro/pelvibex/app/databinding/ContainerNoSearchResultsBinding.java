/*
 * Binds the container_no_search_results layout, exposing its ConstraintLayout root plus one image
 * and two text views. inflate builds the tree and hands it to bind. bind finds each child by id
 * and either returns a binding holding all three children or throws a NullPointerException naming
 * the first id it could not find.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerNoSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptySearch;

  @NonNull
  public final TextView tvEmptySearchSubTitle;

  @NonNull
  public final TextView tvEmptySearchTitle;

  private ContainerNoSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptySearch, @NonNull TextView tvEmptySearchSubTitle,
      @NonNull TextView tvEmptySearchTitle) {
    this.rootView = rootView;
    this.ivEmptySearch = ivEmptySearch;
    this.tvEmptySearchSubTitle = tvEmptySearchSubTitle;
    this.tvEmptySearchTitle = tvEmptySearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerNoSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerNoSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens on the next lines and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.container_no_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerNoSearchResultsBinding bind(@NonNull View rootView) {
    // Tracks the id of each required child so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view;
    // views after it are never checked.
    missingId: {
      id = R.id.ivEmptySearch;
      ImageView ivEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySearch == null) {
        break missingId;
      }

      id = R.id.tvEmptySearchSubTitle;
      TextView tvEmptySearchSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySearchSubTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptySearchTitle;
      TextView tvEmptySearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySearchTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup and throws ClassCastException if it is not a
      // ConstraintLayout.
      return new ContainerNoSearchResultsBinding((ConstraintLayout) rootView, ivEmptySearch,
          tvEmptySearchSubTitle, tvEmptySearchTitle);
    }
    // Reached only through a break from the block above, so id is always the missing child's id
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
