/*
 * Binds the layout_empty_delivery_intervals layout: a ConstraintLayout root with a logo image, a
 * NestedScrollView and two text views. Both inflate overloads build the tree and then call bind.
 * bind finds the four children in the order ivLogo, llDataNotFound, tvDescription, tvTitle and
 * throws at the first absent ID, so a returned instance has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class LayoutEmptyDeliveryIntervalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final NestedScrollView llDataNotFound;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LayoutEmptyDeliveryIntervalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull NestedScrollView llDataNotFound,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llDataNotFound = llDataNotFound;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDeliveryIntervalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDeliveryIntervalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so the parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_empty_delivery_intervals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDeliveryIntervalsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of the block leaves id pointing at
    // the missing view.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llDataNotFound;
      // The generic result is cast to NestedScrollView by the variable's type, so a view with this
      // ID but of another class throws ClassCastException instead of reaching the missing-ID path.
      NestedScrollView llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found; the root must also be a ConstraintLayout for this cast to
      // succeed.
      return new LayoutEmptyDeliveryIntervalsBinding((ConstraintLayout) rootView, ivLogo,
          llDataNotFound, tvDescription, tvTitle);
    }
    // The message carries the resource name of the first missing ID, e.g. tvDescription if both it
    // and tvTitle are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
