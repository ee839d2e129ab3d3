/*
 * Binds the row_billing_dialog layout, a LinearLayout root with a single required TextView. Both
 * inflate overloads create the row and call bind. bind finds that child by ID and throws with the
 * ID's resource name if it is absent.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class RowBillingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subCategoryDialogText;

  private RowBillingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subCategoryDialogText) {
    this.rootView = rootView;
    this.subCategoryDialogText = subCategoryDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBillingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBillingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching; when attachToParent is true it is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.row_billing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBillingDialogBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so reaching the error path always means subCategoryDialogText was
    // not found.
    missingId: {
      id = R.id.subCategoryDialogText;
      // The found view must be a TextView or this line throws ClassCastException before the null
      // check.
      TextView subCategoryDialogText = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryDialogText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new RowBillingDialogBinding((LinearLayout) rootView, subCategoryDialogText);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
