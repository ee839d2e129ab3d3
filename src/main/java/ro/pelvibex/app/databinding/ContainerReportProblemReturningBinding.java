/*
 * Wraps one row of container_report_problem_returning: a root LinearLayout holding an
 * AppCompatCheckBox, a product image and a title. inflate builds the row and hands it to bind.
 * bind searches below the root for cbSelected, ivIcon and tvTitle in that order and throws naming
 * the first one it cannot find. The references are final and fixed by the private constructor.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for container_report_problem_returning: a LinearLayout row with the product's image,
 * title and selection checkbox.
 */
public final class ContainerReportProblemReturningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ContainerReportProblemReturningBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSelected, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerReportProblemReturningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerReportProblemReturningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params that suit parent.
    View root = inflater.inflate(R.layout.container_report_problem_returning, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerReportProblemReturningBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.cbSelected;
      // The result is typed as AppCompatCheckBox, so a view of a different class under this id
      // throws ClassCastException instead of counting as missing.
      AppCompatCheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout throws
      // ClassCastException only after all three children were found.
      return new ContainerReportProblemReturningBinding((LinearLayout) rootView, cbSelected, ivIcon,
          tvTitle);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
