/*
 * Wraps the product label layout, whose root is a LabelTextView with no other bound views. inflate
 * loads it unattached, adds it to a parent only on request, then calls bind. bind null-checks the
 * root and casts it to LabelTextView.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.pelvibex.app.R;
import ro.pelvibex.app.ui.common.LabelTextView;

public final class ViewProductLabelBinding implements ViewBinding {
  @NonNull
  private final LabelTextView rootView;

  private ViewProductLabelBinding(@NonNull LabelTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LabelTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductLabelBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and give a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ViewProductLabelBinding((LabelTextView) rootView);
  }
}
