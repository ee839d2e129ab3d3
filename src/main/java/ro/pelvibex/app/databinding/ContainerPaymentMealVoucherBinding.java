/*
 * Gives typed access to the views of the container_payment_meal_voucher layout: a switch, two
 * icons, seven text views, a barrier and two plain views. The inflate overloads inflate that
 * layout and hand the result to bind, and bind can also be called on a tree inflated elsewhere.
 * bind resolves each child by id once and passes all of them to the private constructor, so every
 * public field is final, non-null and points into the tree returned by getRoot. A tree lacking any
 * of the thirteen ids makes bind throw instead of returning a partial binding.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerPaymentMealVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references, yet it is still a
   * required child, so removing its id from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bBottom;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPaymentInfo;

  @NonNull
  public final SwitchCompat scEnable;

  @NonNull
  public final TextView tvBalanceLabelExpand;

  @NonNull
  public final TextView tvBalanceValueExpand;

  @NonNull
  public final TextView tvPaymentDetails;

  @NonNull
  public final TextView tvPaymentInfo;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final TextView tvTotalLabelExpand;

  @NonNull
  public final TextView tvTotalValueExpand;

  @NonNull
  public final View vPaymentInfo;

  @NonNull
  public final View vShadow;

  /**
   * Private so instances come only from bind, after every child has been found.
   */
  private ContainerPaymentMealVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bBottom, @NonNull ImageView ivIcon, @NonNull ImageView ivPaymentInfo,
      @NonNull SwitchCompat scEnable, @NonNull TextView tvBalanceLabelExpand,
      @NonNull TextView tvBalanceValueExpand, @NonNull TextView tvPaymentDetails,
      @NonNull TextView tvPaymentInfo, @NonNull TextView tvPaymentName,
      @NonNull TextView tvTotalLabelExpand, @NonNull TextView tvTotalValueExpand,
      @NonNull View vPaymentInfo, @NonNull View vShadow) {
    this.rootView = rootView;
    this.bBottom = bBottom;
    this.ivIcon = ivIcon;
    this.ivPaymentInfo = ivPaymentInfo;
    this.scEnable = scEnable;
    this.tvBalanceLabelExpand = tvBalanceLabelExpand;
    this.tvBalanceValueExpand = tvBalanceValueExpand;
    this.tvPaymentDetails = tvPaymentDetails;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvPaymentName = tvPaymentName;
    this.tvTotalLabelExpand = tvTotalLabelExpand;
    this.tvTotalValueExpand = tvTotalValueExpand;
    this.vPaymentInfo = vPaymentInfo;
    this.vShadow = vShadow;
  }

  /**
   * Return type narrowed from View to ConstraintLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * attaches it.
   */
  @NonNull
  public static ContainerPaymentMealVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerPaymentMealVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attachment happens through addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.container_payment_meal_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one produced by inflate.
   */
  @NonNull
  public static ContainerPaymentMealVoucherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // After a break, id still holds the id being tried: if the first three children are found but
    // scEnable is not, id equals R.id.scEnable when control reaches the throw.
    missingId: {
      id = R.id.bBottom;
      Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPaymentInfo;
      ImageView ivPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentInfo == null) {
        break missingId;
      }

      id = R.id.scEnable;
      SwitchCompat scEnable = ViewBindings.findChildViewById(rootView, id);
      if (scEnable == null) {
        break missingId;
      }

      id = R.id.tvBalanceLabelExpand;
      TextView tvBalanceLabelExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabelExpand == null) {
        break missingId;
      }

      id = R.id.tvBalanceValueExpand;
      TextView tvBalanceValueExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValueExpand == null) {
        break missingId;
      }

      id = R.id.tvPaymentDetails;
      TextView tvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tvPaymentInfo;
      TextView tvPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfo == null) {
        break missingId;
      }

      id = R.id.tvPaymentName;
      TextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.tvTotalLabelExpand;
      TextView tvTotalLabelExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabelExpand == null) {
        break missingId;
      }

      id = R.id.tvTotalValueExpand;
      TextView tvTotalValueExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueExpand == null) {
        break missingId;
      }

      id = R.id.vPaymentInfo;
      View vPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (vPaymentInfo == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout; any other root fails with
      // ClassCastException, and only after all thirteen children were found.
      return new ContainerPaymentMealVoucherBinding((ConstraintLayout) rootView, bBottom, ivIcon,
          ivPaymentInfo, scEnable, tvBalanceLabelExpand, tvBalanceValueExpand, tvPaymentDetails,
          tvPaymentInfo, tvPaymentName, tvTotalLabelExpand, tvTotalValueExpand, vPaymentInfo,
          vShadow);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example ending in id/scEnable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
