/*
 * Wraps an inflated container_search_suggestion_see_more row in a ViewBinding whose only member is
 * its TextView root. Both inflate overloads end in bind, which rejects null and casts, so an
 * instance always holds a non-null TextView.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.pelvibex.app.R;

/**
 * Binding for container_search_suggestion_see_more, whose root is a single TextView row. There
 * are no child views to look up; the whole row is the click target.
 */
public final class ContainerSearchSuggestionSeeMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ContainerSearchSuggestionSeeMoreBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSearchSuggestionSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSearchSuggestionSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than the parent, while the
    // parent still lets the inflater build the row's layout params.
    View root = inflater.inflate(R.layout.container_search_suggestion_see_more, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSearchSuggestionSeeMoreBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail first, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException, not the named exception above.
    return new ContainerSearchSuggestionSeeMoreBinding((TextView) rootView);
  }
}
