/*
 * Wraps the container_list_item_with_icons layout so callers get typed references to its root and
 * five child views without looking them up again. Both inflate methods build the view tree and
 * pass it to bind. bind finds each child by id and either calls the private constructor or throws
 * a NullPointerException naming the first child it could not find. All fields are final and set
 * once, so a binding always reflects the tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerListItemWithIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ConstraintLayout rlAccount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final View vShadowAddress;

  private ContainerListItemWithIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull ImageView ivPin,
      @NonNull ConstraintLayout rlAccount, @NonNull TextView tvAddress,
      @NonNull TextView tvContact, @NonNull View vShadowAddress) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPin = ivPin;
    this.rlAccount = rlAccount;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.vShadowAddress = vShadowAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerListItemWithIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerListItemWithIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation, and attaching is done separately; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.container_list_item_with_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerListItemWithIconsBinding bind(@NonNull View rootView) {
    // Tracks the id of each required child so a missing one can be reported.
    int id;
    // Lookups run in field order and each sets id before searching, so a break leaves id holding
    // the first missing view's id and skips the remaining lookups.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      // The root itself serves as rlAccount, so rlAccount and getRoot() return the same object;
      // this cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout rlAccount = (ConstraintLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.vShadowAddress;
      View vShadowAddress = ViewBindings.findChildViewById(rootView, id);
      if (vShadowAddress == null) {
        break missingId;
      }

      return new ContainerListItemWithIconsBinding((ConstraintLayout) rootView, ivArrow, ivPin,
          rlAccount, tvAddress, tvContact, vShadowAddress);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
