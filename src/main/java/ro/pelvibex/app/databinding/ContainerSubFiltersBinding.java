/*
 * Binds the container_sub_filters layout, a FrameLayout root holding a checkbox and a title, to
 * typed fields. inflate builds the tree and hands it to bind, which looks up cbSelected and then
 * tvTitle, and builds the instance only when both exist.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerSubFiltersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final TextView tvTitle;

  private ContainerSubFiltersBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbSelected, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSubFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSubFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_sub_filters, parent, false);
    // A true attachToParent needs a non-null parent, which receives the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSubFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbSelected;
      // Typed AppCompatCheckBox, so the view with this id must be that class or a subclass, or the
      // assignment throws ClassCastException.
      AppCompatCheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ContainerSubFiltersBinding((FrameLayout) rootView, cbSelected, tvTitle);
    }
    // If cbSelected is missing, tvTitle is never searched for, and the message reports
    // cbSelected's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
