/*
 * Binds the payment-choice row layout to a checkbox, name and details text views and a shadow
 * view, kept under a FrameLayout root. Each inflate overload feeds the new root into bind. bind
 * finds the children in a fixed order and throws, naming the first missing id, so every field of a
 * returned binding refers to a real view.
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

public final class ContainerPaymentItemChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final TextView tvPaymentDetails;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final View vShadow;

  /**
   * Only bind reaches this constructor, after checking each child for null.
   */
  private ContainerPaymentItemChooseBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbSelected, @NonNull TextView tvPaymentDetails,
      @NonNull TextView tvPaymentName, @NonNull View vShadow) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.tvPaymentDetails = tvPaymentDetails;
    this.tvPaymentName = tvPaymentName;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerPaymentItemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerPaymentItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that attaching is done explicitly by addView; that call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.container_payment_item_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerPaymentItemChooseBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error below can name a missing one.
    int id;
    // The four lookups below share one pattern: set id, search the root's children, and break to
    // the error path on null.
    missingId: {
      id = R.id.cbSelected;
      AppCompatCheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.tvPaymentDetails;
      TextView tvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tvPaymentName;
      TextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      // vShadow is checked last, so it is named in the error only when the three earlier views
      // were all found.
      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which the layout's top element must be.
      return new ContainerPaymentItemChooseBinding((FrameLayout) rootView, cbSelected,
          tvPaymentDetails, tvPaymentName, vShadow);
    }
    // If, say, tvPaymentName is absent, id holds its value here and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
