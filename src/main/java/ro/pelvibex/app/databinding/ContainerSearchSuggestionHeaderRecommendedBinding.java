/*
 * Wraps the container_search_suggestion_header_recommended layout, a single TextView that serves
 * as both root and tvTitle. inflate creates the view and passes it to bind. bind rejects a null
 * root and casts it, because there are no children to find.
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
 * Binding for container_search_suggestion_header_recommended. The layout is a single TextView, so
 * the root and tvTitle are the same object.
 */
public final class ContainerSearchSuggestionHeaderRecommendedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ContainerSearchSuggestionHeaderRecommendedBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSearchSuggestionHeaderRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSearchSuggestionHeaderRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that suitable layout params are built; it is attached below
    // only if asked.
    View root = inflater.inflate(R.layout.container_search_suggestion_header_recommended, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSearchSuggestionHeaderRecommendedBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail first, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is this view itself. A root of another type throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    // Both fields come from the same cast, so text set through tvTitle is the text of the root
    // view.
    return new ContainerSearchSuggestionHeaderRecommendedBinding((TextView) rootView, tvTitle);
  }
}
