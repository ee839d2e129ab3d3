/*
 * Holds typed references to the four required views of the fragment_reported_problem layout.
 * inflate creates the tree and calls bind, which looks each view up by id and builds the holder
 * only when all four exist. Otherwise it throws a NullPointerException naming the first absent id.
 * Callers read the public final fields and show getRoot.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentReportedProblemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so another root type throws
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDetailsDisplay;

  @NonNull
  public final TextView tvImage;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentReportedProblemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull ImageView ivClose,
      @NonNull TextView tvDetailsDisplay, @NonNull TextView tvImage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivClose = ivClose;
    this.tvDetailsDisplay = tvDetailsDisplay;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportedProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportedProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params here. Attaching happens
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reported_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportedProblemBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    // Lookups run in field order, btnBack first, and the first null leaves the block with id set
    // to that view.
    missingId: {
      id = R.id.btnBack;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDetailsDisplay;
      TextView tvDetailsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsDisplay == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new FragmentReportedProblemBinding((RelativeLayout) rootView, btnBack, ivClose,
          tvDetailsDisplay, tvImage);
    }
    // Reached only via a break, e.g. "ro.pelvibex.app:id/ivClose" when ivClose is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
