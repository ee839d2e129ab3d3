/*
 * Wraps the inflated container_pelvibex_advantages layout, exposing a LinearLayout root and six
 * text views as typed fields. inflate builds the view tree, attaches it to the parent only when
 * asked, and passes the root to bind. bind looks up each text view by id in declaration order, so
 * tvDeliveryTime is checked before tvPelvibexAdvantages. The first missing view aborts with a
 * NullPointerException carrying its resource name. A successful bind hands all six views to the
 * private constructor, which is called nowhere else.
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
import ro.pelvibex.app.tools.TopAlignCompoundDrawableTextView;

/**
 * Binds container_pelvibex_advantages. Five of the six texts use TopAlignCompoundDrawableTextView;
 * only tvPelvibexAdvantages is a plain TextView.
 */
public final class ContainerPelvibexAdvantagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TopAlignCompoundDrawableTextView field relies on the generic lookup's cast. A view of
   * another class under that id fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final TopAlignCompoundDrawableTextView tvDeliveryTime;

  @NonNull
  public final TextView tvPelvibexAdvantages;

  @NonNull
  public final TopAlignCompoundDrawableTextView tvGeniusDetails;

  @NonNull
  public final TopAlignCompoundDrawableTextView tvPaymentDetails;

  @NonNull
  public final TopAlignCompoundDrawableTextView tvReturnDetails;

  @NonNull
  public final TopAlignCompoundDrawableTextView tvTemperatureDetails;

  private ContainerPelvibexAdvantagesBinding(@NonNull LinearLayout rootView,
      @NonNull TopAlignCompoundDrawableTextView tvDeliveryTime,
      @NonNull TextView tvPelvibexAdvantages,
      @NonNull TopAlignCompoundDrawableTextView tvGeniusDetails,
      @NonNull TopAlignCompoundDrawableTextView tvPaymentDetails,
      @NonNull TopAlignCompoundDrawableTextView tvReturnDetails,
      @NonNull TopAlignCompoundDrawableTextView tvTemperatureDetails) {
    this.rootView = rootView;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvPelvibexAdvantages = tvPelvibexAdvantages;
    this.tvGeniusDetails = tvGeniusDetails;
    this.tvPaymentDetails = tvPaymentDetails;
    this.tvReturnDetails = tvReturnDetails;
    this.tvTemperatureDetails = tvTemperatureDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerPelvibexAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerPelvibexAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens in the next step, which
    // throws if the parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.container_pelvibex_advantages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerPelvibexAdvantagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvDeliveryTime;
      TopAlignCompoundDrawableTextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvPelvibexAdvantages;
      TextView tvPelvibexAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (tvPelvibexAdvantages == null) {
        break missingId;
      }

      id = R.id.tvGeniusDetails;
      TopAlignCompoundDrawableTextView tvGeniusDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGeniusDetails == null) {
        break missingId;
      }

      id = R.id.tvPaymentDetails;
      TopAlignCompoundDrawableTextView tvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tvReturnDetails;
      TopAlignCompoundDrawableTextView tvReturnDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDetails == null) {
        break missingId;
      }

      id = R.id.tvTemperatureDetails;
      TopAlignCompoundDrawableTextView tvTemperatureDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureDetails == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters, where tvPelvibexAdvantages
      // comes second. Swapping two TopAlignCompoundDrawableTextView arguments would still compile
      // but bind the wrong views to the fields.
      return new ContainerPelvibexAdvantagesBinding((LinearLayout) rootView, tvDeliveryTime,
          tvPelvibexAdvantages, tvGeniusDetails, tvPaymentDetails, tvReturnDetails,
          tvTemperatureDetails);
    }
    // Example: if the five earlier views exist but tvTemperatureDetails does not, id still holds
    // R.id.tvTemperatureDetails here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
