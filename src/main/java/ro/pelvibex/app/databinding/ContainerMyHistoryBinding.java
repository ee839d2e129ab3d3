/*
 * Binds the container_my_history layout by giving typed, final references to its root
 * ConstraintLayout and ten child views: a guideline, seven text views, a plain view and an image
 * view. inflate builds the tree and delegates to bind. bind finds each child by id in field order
 * and passes all of them to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a partly bound object is never returned.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerMyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a layout helper, yet bind still requires it; removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView tvOrderDelivery;

  @NonNull
  public final TextView tvOrderDeliveryInterval;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPlaceDate;

  @NonNull
  public final TextView tvOrderPlaced;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final View vShadow;

  /**
   * Typed as AppCompatImageView, unlike vShadow, which is a plain View; the lookup in bind casts
   * to this type.
   */
  @NonNull
  public final AppCompatImageView vShadowAddress;

  private ContainerMyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull TextView tvOrderDelivery,
      @NonNull TextView tvOrderDeliveryInterval, @NonNull TextView tvOrderDetail,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPlaceDate,
      @NonNull TextView tvOrderPlaced, @NonNull TextView tvOrderPrice, @NonNull View vShadow,
      @NonNull AppCompatImageView vShadowAddress) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.tvOrderDelivery = tvOrderDelivery;
    this.tvOrderDeliveryInterval = tvOrderDeliveryInterval;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPlaceDate = tvOrderPlaceDate;
    this.tvOrderPlaced = tvOrderPlaced;
    this.tvOrderPrice = tvOrderPrice;
    this.vShadow = vShadow;
    this.vShadowAddress = vShadowAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerMyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no layout params from one and is not attached; callers add
    // it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; when attachToParent is true it must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.container_my_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerMyHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id of each required child so a missing one can be reported.
    int id;
    // The ten lookups share one id variable set just before each search, so a null result breaks
    // out with id still naming that view; only the first missing view is reported per call.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tvOrderDelivery;
      TextView tvOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelivery == null) {
        break missingId;
      }

      id = R.id.tvOrderDeliveryInterval;
      TextView tvOrderDeliveryInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeliveryInterval == null) {
        break missingId;
      }

      id = R.id.tvOrderDetail;
      TextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderPlaceDate;
      TextView tvOrderPlaceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlaceDate == null) {
        break missingId;
      }

      id = R.id.tvOrderPlaced;
      TextView tvOrderPlaced = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlaced == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.vShadowAddress;
      // A view with this id that is not an AppCompatImageView fails the implicit cast with
      // ClassCastException rather than the missing-view error.
      AppCompatImageView vShadowAddress = ViewBindings.findChildViewById(rootView, id);
      if (vShadowAddress == null) {
        break missingId;
      }

      // The root is cast, not looked up; a non-ConstraintLayout root throws ClassCastException
      // here.
      return new ContainerMyHistoryBinding((ConstraintLayout) rootView, guideline2, tvOrderDelivery,
          tvOrderDeliveryInterval, tvOrderDetail, tvOrderNumber, tvOrderPlaceDate, tvOrderPlaced,
          tvOrderPrice, vShadow, vShadowAddress);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
