/*
 * Wraps a layout whose root is a single RadioButton and exposes it both through getRoot and as
 * item. inflate builds the view and passes it to bind, which checks for null and casts. There is
 * no child lookup, so no missing-id error can arise.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.pelvibex.app.R;

/**
 * Binding for row_sort_dialog. The layout is a single RadioButton, so the root and item are the
 * same object.
 */
public final class RowSortDialogBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton item;

  private RowSortDialogBinding(@NonNull RadioButton rootView, @NonNull RadioButton item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSortDialogBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail first, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is this view itself. A root of another type throws ClassCastException.
    RadioButton item = (RadioButton) rootView;

    // Both fields refer to the same view, so a change made through item is also seen through
    // getRoot.
    return new RowSortDialogBinding((RadioButton) rootView, item);
  }
}
