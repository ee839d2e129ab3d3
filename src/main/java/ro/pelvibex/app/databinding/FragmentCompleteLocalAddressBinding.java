/*
 * Turns the fragment_complete_local_address layout into a holder of typed, non-null references to
 * its views. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order and builds the holder only when every lookup succeeds. Otherwise it
 * throws with the resource name of the first id not found. The root must be a CoordinatorLayout,
 * and it is exposed both through getRoot and through the public coordinator field.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;

import ro.pelvibex.app.R;

/**
 * Holds one final field per bound view, so an instance cannot be pointed at another view tree
 * after bind has built it.
 */
public final class FragmentCompleteLocalAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootCoordinator;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btSaveAddress;

  /**
   * Not looked up as a child: bind casts the root view itself into this field, so it and getRoot
   * refer to one object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText etContactPerson;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvAddressSubtitle;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvEditAddressContact;

  @NonNull
  public final TextView tvEditAddressPhone;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final View vAdditionalBottomMargin;

  @NonNull
  public final View vBackgroundAdditionalInfo;

  @NonNull
  public final View vBackgroundAddress;

  @NonNull
  public final View vBackgroundPin;

  @NonNull
  public final View vCenterMap;

  @NonNull
  public final View vMapGradient;

  @NonNull
  public final View vShadow;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores the references.
   */
  private FragmentCompleteLocalAddressBinding(@NonNull CoordinatorLayout rootCoordinator,
      @NonNull AppBarLayout appBar, @NonNull AppCompatButton btSaveAddress,
      @NonNull CoordinatorLayout coordinator, @NonNull EditText etContactPerson,
      @NonNull EditText etContactPhone, @NonNull ImageView ivClose, @NonNull ImageView ivPin,
      @NonNull MapView mapView, @NonNull ScrollView svContent, @NonNull TextView tvAddressSubtitle,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvEditAddress,
      @NonNull TextView tvEditAddressContact, @NonNull TextView tvEditAddressPhone,
      @NonNull TextView tvErrorMessage, @NonNull View vAdditionalBottomMargin,
      @NonNull View vBackgroundAdditionalInfo, @NonNull View vBackgroundAddress,
      @NonNull View vBackgroundPin, @NonNull View vCenterMap, @NonNull View vMapGradient,
      @NonNull View vShadow, @NonNull View vToolbarBottom) {
    this.rootCoordinator = rootCoordinator;
    this.appBar = appBar;
    this.btSaveAddress = btSaveAddress;
    this.coordinator = coordinator;
    this.etContactPerson = etContactPerson;
    this.etContactPhone = etContactPhone;
    this.ivClose = ivClose;
    this.ivPin = ivPin;
    this.mapView = mapView;
    this.svContent = svContent;
    this.tvAddressSubtitle = tvAddressSubtitle;
    this.tvAddressTitle = tvAddressTitle;
    this.tvEditAddress = tvEditAddress;
    this.tvEditAddressContact = tvEditAddressContact;
    this.tvEditAddressPhone = tvEditAddressPhone;
    this.tvErrorMessage = tvErrorMessage;
    this.vAdditionalBottomMargin = vAdditionalBottomMargin;
    this.vBackgroundAdditionalInfo = vBackgroundAdditionalInfo;
    this.vBackgroundAddress = vBackgroundAddress;
    this.vBackgroundPin = vBackgroundPin;
    this.vCenterMap = vCenterMap;
    this.vMapGradient = vMapGradient;
    this.vShadow = vShadow;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootCoordinator;
  }

  @NonNull
  public static FragmentCompleteLocalAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteLocalAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but never lets the
    // inflater attach it; attaching is done just below. When attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_complete_local_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id fails at inflation time
    // instead of at first use of a field.
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated. Each lookup searches the children of rootView for
   * one id, and the first null makes the method throw instead of returning a partial binding.
   */
  @NonNull
  public static FragmentCompleteLocalAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is written to the shared variable before its lookup, so after a break the variable
      // names the view that failed. If both appBar and mapView were absent, only appBar would be
      // reported, because it is checked first.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btSaveAddress;
      AppCompatButton btSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btSaveAddress == null) {
        break missingId;
      }

      // The root is cast, not searched for. If the layout root is not a CoordinatorLayout, this
      // throws ClassCastException before the remaining lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.etContactPerson;
      EditText etContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (etContactPerson == null) {
        break missingId;
      }

      id = R.id.etContactPhone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvAddressSubtitle;
      TextView tvAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvEditAddress;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tvEditAddressContact;
      TextView tvEditAddressContact = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddressContact == null) {
        break missingId;
      }

      id = R.id.tvEditAddressPhone;
      TextView tvEditAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddressPhone == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.vAdditionalBottomMargin;
      View vAdditionalBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (vAdditionalBottomMargin == null) {
        break missingId;
      }

      id = R.id.vBackgroundAdditionalInfo;
      View vBackgroundAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.vBackgroundAddress;
      View vBackgroundAddress = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundAddress == null) {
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

      id = R.id.vMapGradient;
      View vMapGradient = ViewBindings.findChildViewById(rootView, id);
      if (vMapGradient == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // Reached only when all 22 child lookups returned non-null. The root is passed twice: once
      // as the private root and once as coordinator.
      return new FragmentCompleteLocalAddressBinding((CoordinatorLayout) rootView, appBar,
          btSaveAddress, coordinator, etContactPerson, etContactPhone, ivClose, ivPin, mapView,
          svContent, tvAddressSubtitle, tvAddressTitle, tvEditAddress, tvEditAddressContact,
          tvEditAddressPhone, tvErrorMessage, vAdditionalBottomMargin, vBackgroundAdditionalInfo,
          vBackgroundAddress, vBackgroundPin, vCenterMap, vMapGradient, vShadow, vToolbarBottom);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned on this path; the caller gets only the exception with the
    // resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
