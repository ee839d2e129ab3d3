/*
 * Binds the meal-voucher add layout to typed fields under a ConstraintLayout root: a Barrier, an
 * add ImageButton, an icon, name and details text views, and a shadow view. Both inflate overloads
 * end in bind. bind resolves the six children one by one and throws with the first missing id's
 * resource name. A returned binding therefore always has every field set to a view found in the
 * inflated tree.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerPaymentMealVoucherAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, but bind still requires it to exist by id like any
   * visible child.
   */
  @NonNull
  public final Barrier bBottom;

  @NonNull
  public final ImageButton ibAddMealVoucher;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPaymentDetails;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final View vShadow;

  /**
   * Invoked only by bind once all six lookups have returned views.
   */
  private ContainerPaymentMealVoucherAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bBottom, @NonNull ImageButton ibAddMealVoucher,
      @NonNull ImageView ivIcon, @NonNull TextView tvPaymentDetails,
      @NonNull TextView tvPaymentName, @NonNull View vShadow) {
    this.rootView = rootView;
    this.bBottom = bBottom;
    this.ibAddMealVoucher = ibAddMealVoucher;
    this.ivIcon = ivIcon;
    this.tvPaymentDetails = tvPaymentDetails;
    this.tvPaymentName = tvPaymentName;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerPaymentMealVoucherAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerPaymentMealVoucherAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false makes the parent supply the root's layout params; addView
    // below attaches it, and that fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.container_payment_meal_voucher_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerPaymentMealVoucherAddBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error below can name a missing one.
    int id;
    // Lookups run bBottom, ibAddMealVoucher, ivIcon, tvPaymentDetails, tvPaymentName, vShadow; the
    // first null breaks here without checking the rest.
    missingId: {
      // Because bBottom is looked up first, a layout missing every child reports bBottom.
      id = R.id.bBottom;
      Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

      id = R.id.ibAddMealVoucher;
      ImageButton ibAddMealVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ibAddMealVoucher == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout.
      return new ContainerPaymentMealVoucherAddBinding((ConstraintLayout) rootView, bBottom,
          ibAddMealVoucher, ivIcon, tvPaymentDetails, tvPaymentName, vShadow);
    }
    // id holds the value set just before the failed lookup; for example, if ivIcon is absent, the
    // error names ivIcon even when later views are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
