/*
 * Collects eleven required views of the fragment_choose_delivery_on_map layout under a
 * ConstraintLayout root. They are a confirm button, back and pin images, a FragmentContainerView
 * named map, two text views and five plain views. The inflate overloads produce the view tree and
 * hand it to bind, which fetches each view in declaration order. bind gives up at the first absent
 * view with a NullPointerException naming it, and builds the instance only when all eleven exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentChooseDeliveryOnMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView tvAddressDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * vBackgroundInfo and the four View fields after it are typed as plain View, so callers get only
   * View methods without casting.
   */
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
   * Private and reached only from bind, so every final field is non-null once an instance exists.
   */
  private FragmentChooseDeliveryOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btConfirm, @NonNull ImageView ivBack, @NonNull ImageView ivPin,
      @NonNull FragmentContainerView map, @NonNull TextView tvAddressDescription,
      @NonNull TextView tvTitle, @NonNull View vBackgroundInfo, @NonNull View vBackgroundPin,
      @NonNull View vCenterMap, @NonNull View vPaddingTopInfo, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.ivBack = ivBack;
    this.ivPin = ivPin;
    this.map = map;
    this.tvAddressDescription = tvAddressDescription;
    this.tvTitle = tvTitle;
    this.vBackgroundInfo = vBackgroundInfo;
    this.vBackgroundPin = vBackgroundPin;
    this.vCenterMap = vCenterMap;
    this.vPaddingTopInfo = vPaddingTopInfo;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDeliveryOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so its layout_ attributes
    // from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDeliveryOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_delivery_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDeliveryOnMapBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // Lookups run in field order and id is set before each one, so the first absent view decides
      // the message: if both btConfirm and vCenterMap are missing, only btConfirm is named.
      id = R.id.btConfirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The ConstraintLayout cast runs only after all eleven lookups succeed, so a root of another
      // type throws ClassCastException, not the missing-view error.
      return new FragmentChooseDeliveryOnMapBinding((ConstraintLayout) rootView, btConfirm, ivBack,
          ivPin, map, tvAddressDescription, tvTitle, vBackgroundInfo, vBackgroundPin, vCenterMap,
          vPaddingTopInfo, vToolbarBottom);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
