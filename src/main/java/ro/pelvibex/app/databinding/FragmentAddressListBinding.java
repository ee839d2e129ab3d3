/*
 * Binds the fragment_address_list layout to typed fields: a ConstraintLayout root with an add
 * button, a back icon, a RecyclerView, an empty-state container and several text views. inflate
 * builds the tree, optionally adds it to a parent, and hands it to bind. bind looks up each of the
 * eight required ids and either returns a complete binding or throws naming the first one it did
 * not find.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentAddressListBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so this layout's root must be a ConstraintLayout; getRoot
   * returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAddAddress;

  /**
   * Typed RelativeLayout here, so the view with this id in the layout must be a RelativeLayout or
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout flEmptyState;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDetailsDisplay;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vToolbarBottom;

  private FragmentAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btAddAddress, @NonNull RelativeLayout flEmptyState,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvContent,
      @NonNull TextView tvDetailsDisplay, @NonNull TextView tvImage, @NonNull TextView tvTitle,
      @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.btAddAddress = btAddAddress;
    this.flEmptyState = flEmptyState;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.tvDetailsDisplay = tvDetailsDisplay;
    this.tvImage = tvImage;
    this.tvTitle = tvTitle;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root get layout params from parent without
    // being added yet; adding happens only if attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: either all eight views are found and wrapped, or the method throws.
   */
  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      // Checked in this order, so if several views are missing the message names the earliest,
      // e.g. btAddAddress before rvContent.
      id = R.id.btAddAddress;
      AppCompatButton btAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btAddAddress == null) {
        break missingId;
      }

      id = R.id.flEmptyState;
      RelativeLayout flEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyState == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvDetailsDisplay;
      TextView tvDetailsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsDisplay == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeded, so a wrong root type shows up as
      // ClassCastException rather than as a missing-id message.
      return new FragmentAddressListBinding((ConstraintLayout) rootView, btAddAddress, flEmptyState,
          ivBack, rvContent, tvDetailsDisplay, tvImage, tvTitle, vToolbarBottom);
    }
    // Turns the stored id into a readable resource name for the exception text below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
