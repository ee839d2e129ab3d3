/*
 * Wraps one row of the container_radio_sub_filters layout: a root LinearLayout holding a
 * RadioButton and a title TextView. inflate builds the row and passes it to bind. bind can also be
 * called alone on a row that already exists. bind finds both children below the root, radio button
 * first, and throws naming the first id it cannot find. The references are final and fixed by the
 * private constructor.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for container_radio_sub_filters: a LinearLayout row with the value's title and its
 * radio button.
 */
public final class ContainerRadioSubFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cbSelected;

  @NonNull
  public final TextView tvTitle;

  private ContainerRadioSubFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cbSelected, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerRadioSubFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerRadioSubFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params suited to parent.
    View root = inflater.inflate(R.layout.container_radio_sub_filters, parent, false);
    if (attachToParent) {
      // This addView requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerRadioSubFiltersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.cbSelected;
      // The result is assigned to a RadioButton, so a view of another type under this id throws
      // ClassCastException instead of returning null.
      RadioButton cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ContainerRadioSubFiltersBinding((LinearLayout) rootView, cbSelected, tvTitle);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
