/*
 * Turns the fragment_confirm_delivery_on_map layout into a holder of typed references to its
 * sixteen child views plus the ConstraintLayout root. The two inflate overloads both end in bind.
 * bind searches rootView for each id in field order and returns a binding only if all are found.
 * The first id not found is turned into its resource name and reported in a NullPointerException.
 * map holds a FragmentContainerView, so whatever it displays is added as a fragment and not
 * reached through this binding.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentConfirmDeliveryOnMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootConstraint;

  @NonNull
  public final Barrier bPaddingTopInfo;

  @NonNull
  public final AppCompatButton btChangeAddress;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final AppCompatButton btResetPin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView tvAddressDescription;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePinOutOfArea;

  @NonNull
  public final View vBackgroundInfo;

  @NonNull
  public final View vBackgroundPin;

  @NonNull
  public final View vCenterMap;

  @NonNull
  public final View vPaddingTopInfo;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Private, so every instance comes from bind after all sixteen lookups have succeeded.
   */
  private FragmentConfirmDeliveryOnMapBinding(@NonNull ConstraintLayout rootConstraint,
      @NonNull Barrier bPaddingTopInfo, @NonNull AppCompatButton btChangeAddress,
      @NonNull AppCompatButton btConfirm, @NonNull AppCompatButton btResetPin,
      @NonNull ImageView ivBack, @NonNull ImageView ivPin, @NonNull FragmentContainerView map,
      @NonNull TextView tvAddressDescription, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTitlePinOutOfArea,
      @NonNull View vBackgroundInfo, @NonNull View vBackgroundPin, @NonNull View vCenterMap,
      @NonNull View vPaddingTopInfo, @NonNull View vToolbarBottom) {
    this.rootConstraint = rootConstraint;
    this.bPaddingTopInfo = bPaddingTopInfo;
    this.btChangeAddress = btChangeAddress;
    this.btConfirm = btConfirm;
    this.btResetPin = btResetPin;
    this.ivBack = ivBack;
    this.ivPin = ivPin;
    this.map = map;
    this.tvAddressDescription = tvAddressDescription;
    this.tvAddressTitle = tvAddressTitle;
    this.tvTitle = tvTitle;
    this.tvTitlePinOutOfArea = tvTitlePinOutOfArea;
    this.vBackgroundInfo = vBackgroundInfo;
    this.vBackgroundPin = vBackgroundPin;
    this.vCenterMap = vCenterMap;
    this.vPaddingTopInfo = vPaddingTopInfo;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraint;
  }

  @NonNull
  public static FragmentConfirmDeliveryOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmDeliveryOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params; when attachToParent is true, the
    // root is added by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_confirm_delivery_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. Lookups run in field order, each storing its id first,
   * so a break leaves id holding the first missing view.
   */
  @NonNull
  public static FragmentConfirmDeliveryOnMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first check made: if both this barrier and btConfirm were absent, only bPaddingTopInfo
      // would appear in the message.
      id = R.id.bPaddingTopInfo;
      Barrier bPaddingTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (bPaddingTopInfo == null) {
        break missingId;
      }

      id = R.id.btChangeAddress;
      AppCompatButton btChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (btChangeAddress == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.btResetPin;
      AppCompatButton btResetPin = ViewBindings.findChildViewById(rootView, id);
      if (btResetPin == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvAddressDescription;
      TextView tvAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDescription == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitlePinOutOfArea;
      TextView tvTitlePinOutOfArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePinOutOfArea == null) {
        break missingId;
      }

      id = R.id.vBackgroundInfo;
      View vBackgroundInfo = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundInfo == null) {
        break missingId;
      }

      id = R.id.vBackgroundPin;
      View vBackgroundPin = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundPin == null) {
        break missingId;
      }

      id = R.id.vCenterMap;
      View vCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (vCenterMap == null) {
        break missingId;
      }

      id = R.id.vPaddingTopInfo;
      View vPaddingTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (vPaddingTopInfo == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. A root that is not a ConstraintLayout
      // fails here with ClassCastException, after all the child lookups have passed.
      return new FragmentConfirmDeliveryOnMapBinding((ConstraintLayout) rootView, bPaddingTopInfo,
          btChangeAddress, btConfirm, btResetPin, ivBack, ivPin, map, tvAddressDescription,
          tvAddressTitle, tvTitle, tvTitlePinOutOfArea, vBackgroundInfo, vBackgroundPin, vCenterMap,
          vPaddingTopInfo, vToolbarBottom);
    }
    // Resolves the failing id to its package:type/entry name so the message names the view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
