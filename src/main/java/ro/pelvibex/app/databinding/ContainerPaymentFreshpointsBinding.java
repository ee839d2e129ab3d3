/*
 * Binds the container_payment_freshpoints layout to typed fields: a selection checkbox, name and
 * details text views, and a shadow view, all under a FrameLayout root. inflate creates the view
 * tree and always finishes in bind. bind resolves the four children in declaration order and
 * throws a NullPointerException naming the first absent id, so a binding is either complete or not
 * created.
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

public final class ContainerPaymentFreshpointsBinding implements ViewBinding {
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
   * Private, so only bind can build a binding, and only after all four lookups have succeeded.
   */
  private ContainerPaymentFreshpointsBinding(@NonNull FrameLayout rootView,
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
  public static ContainerPaymentFreshpointsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerPaymentFreshpointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, because attach is forced to false.
    // addView below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.container_payment_freshpoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerPaymentFreshpointsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error below can name a missing one.
    int id;
    // Breaking out of this labelled block skips the constructor and goes straight to building the
    // error message.
    missingId: {
      id = R.id.cbSelected;
      AppCompatCheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      // id is reassigned before every lookup, so after a failure it names that exact view.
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

      // The cast needs the layout's root element to be a FrameLayout, or a ClassCastException is
      // thrown here.
      return new ContainerPaymentFreshpointsBinding((FrameLayout) rootView, cbSelected,
          tvPaymentDetails, tvPaymentName, vShadow);
    }
    // Resolving the id to its resource name gives the exception a readable view name instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
