/*
 * Gives typed access to the views of an inflated dialog_genius_bottom_sheet: the LinearLayout
 * root, two buttons and two text views. Both inflate overloads funnel into bind, which looks up
 * every child by id and either constructs the binding with all of them or throws, so the public
 * fields are never null on a returned instance.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for dialog_genius_bottom_sheet: a LinearLayout root with the delivery title and details
 * and the close and continue buttons.
 */
public final class DialogGeniusBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextView tvDeliveryDetails;

  @NonNull
  public final TextView tvDeliveryTitle;

  private DialogGeniusBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnContinue,
      @NonNull TextView tvDeliveryDetails, @NonNull TextView tvDeliveryTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.tvDeliveryDetails = tvDeliveryDetails;
    this.tvDeliveryTitle = tvDeliveryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeniusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: no parent, so no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeniusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the dialog root rather than the parent;
    // attaching, when asked, is done by hand next.
    View root = inflater.inflate(R.layout.dialog_genius_bottom_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeniusBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // Reaching the code after this block only happens through a break, since the block's last step
    // returns.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDetails;
      TextView tvDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      // If all four lookups succeed but the root is not a LinearLayout, this cast throws
      // ClassCastException instead.
      return new DialogGeniusBottomSheetBinding((LinearLayout) rootView, btnClose, btnContinue,
          tvDeliveryDetails, tvDeliveryTitle);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: btClose and btContinue found, tvDeliveryDetails absent, so id is
    // R.id.tvDeliveryDetails and the message names that resource as package:id/tvDeliveryDetails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
