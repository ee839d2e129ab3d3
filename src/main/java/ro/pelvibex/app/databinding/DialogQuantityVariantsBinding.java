/*
 * Wraps the inflated dialog_quantity_variants layout so callers reach its one ComposeView child
 * through a typed field rather than repeated view lookups. Both inflate overloads build the view
 * tree and pass it to bind, which finds the child and is the only place the private constructor is
 * called. An instance holds just the root and that child, both fixed at construction.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class DialogQuantityVariantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView bottomSheetCompose;

  private DialogQuantityVariantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView bottomSheetCompose) {
    this.rootView = rootView;
    this.bottomSheetCompose = bottomSheetCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuantityVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuantityVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards lets parent supply layout
    // parameters either way, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_quantity_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuantityVariantsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_sheet_compose;
      ComposeView bottomSheetCompose = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCompose == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a precondition: calling bind on a tree with any
      // other root type throws ClassCastException here.
      return new DialogQuantityVariantsBinding((ConstraintLayout) rootView, bottomSheetCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
