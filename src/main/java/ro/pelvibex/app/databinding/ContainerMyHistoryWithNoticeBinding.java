/*
 * Binds the container_my_history_with_notice layout by giving typed, final references to its root
 * ConstraintLayout and thirteen child views, including a CardView, a guideline, an icon and nine
 * text views. inflate builds the tree and delegates to bind. bind looks up each child by id in
 * field order, stops at the first one absent, and throws a NullPointerException naming it. If
 * every child is found, bind passes them all to the private constructor. The ids tv_subtitle and
 * tv_title are exposed as the fields tvSubtitle and tvTitle.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerMyHistoryWithNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children, so this CardView is required; bind throws if the layout
   * lacks it.
   */
  @NonNull
  public final CardView announcement;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvOrderDelivery;

  @NonNull
  public final TextView tvOrderDeliveryInterval;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPlaceDate;

  @NonNull
  public final TextView tvOrderPlaced;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vShadow;

  @NonNull
  public final AppCompatImageView vShadowAddress;

  private ContainerMyHistoryWithNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView announcement, @NonNull Guideline guideline2, @NonNull ImageView icon,
      @NonNull TextView tvOrderDelivery, @NonNull TextView tvOrderDeliveryInterval,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPlaceDate,
      @NonNull TextView tvOrderPlaced, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View vShadow,
      @NonNull AppCompatImageView vShadowAddress) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.guideline2 = guideline2;
    this.icon = icon;
    this.tvOrderDelivery = tvOrderDelivery;
    this.tvOrderDeliveryInterval = tvOrderDeliveryInterval;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPlaceDate = tvOrderPlaceDate;
    this.tvOrderPlaced = tvOrderPlaced;
    this.tvOrderPrice = tvOrderPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vShadow = vShadow;
    this.vShadowAddress = vShadowAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerMyHistoryWithNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent layout params, and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerMyHistoryWithNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done by hand and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.container_my_history_with_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerMyHistoryWithNoticeBinding bind(@NonNull View rootView) {
    // Tracks the id of each required child so a missing one can be reported.
    int id;
    // Thirteen lookups run in field order, each setting id first, so a break leaves id on the
    // first missing view and the later lookups are skipped.
    missingId: {
      id = R.id.announcement;
      CardView announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // The lookup goes by this underscored id, while the field is named tvSubtitle; renaming
      // either one does not rename the other.
      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.vShadowAddress;
      AppCompatImageView vShadowAddress = ViewBindings.findChildViewById(rootView, id);
      if (vShadowAddress == null) {
        break missingId;
      }

      // The root is cast without a lookup and throws ClassCastException if it is not a
      // ConstraintLayout.
      return new ContainerMyHistoryWithNoticeBinding((ConstraintLayout) rootView, announcement,
          guideline2, icon, tvOrderDelivery, tvOrderDeliveryInterval, tvOrderNumber,
          tvOrderPlaceDate, tvOrderPlaced, tvOrderPrice, tvSubtitle, tvTitle, vShadow,
          vShadowAddress);
    }
    // Reached only through a break; for example, if tv_title is missing, the message gives that
    // id's resource name and vShadow and vShadowAddress are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
