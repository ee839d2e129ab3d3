/*
 * Gives typed, ready-to-use references to every view that code needs from the
 * fragment_additional_delivery_info layout, so callers use fields instead of repeated id lookups.
 * An instance comes from inflate, which builds the view tree and passes it to bind, or from bind
 * called directly on a tree that already exists. bind looks up all twenty-four required ids under
 * the root and builds the object only when every lookup succeeds. Otherwise it throws, naming the
 * first id it could not find. The object only holds references, so view state lives in the tree
 * and is shared with anything else holding those views.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import ro.pelvibex.app.R;

public final class FragmentAdditionalDeliveryInfoBinding implements ViewBinding {
  /**
   * Top of the tree; typed FrameLayout because bind casts the view it receives, and getRoot
   * returns this same reference rather than a copy.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btAddAddress;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final EditText etAdditionalAddressValue;

  @NonNull
  public final EditText etContactPersonValue;

  @NonNull
  public final EditText etContactPhoneValue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPin;

  /**
   * Holding this reference does not start the map; the Play services MapView expects its lifecycle
   * methods to be called from the host for it to render.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAdditionalAddressLabel;

  @NonNull
  public final TextView tvAddressSubtitle;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvTitle;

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
   * Private so instances only come from bind, which has already checked every argument for null;
   * the body just stores each reference in its matching field.
   */
  private FragmentAdditionalDeliveryInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btAddAddress, @NonNull AppCompatButton btCancel,
      @NonNull EditText etAdditionalAddressValue, @NonNull EditText etContactPersonValue,
      @NonNull EditText etContactPhoneValue, @NonNull ImageView ivBack, @NonNull ImageView ivPin,
      @NonNull MapView mapView, @NonNull TextView tvAdditionalAddressLabel,
      @NonNull TextView tvAddressSubtitle, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvContactPerson, @NonNull TextView tvContactPhone,
      @NonNull TextView tvEditAddress, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvTitle, @NonNull View vAdditionalBottomMargin,
      @NonNull View vBackgroundAdditionalInfo, @NonNull View vBackgroundAddress,
      @NonNull View vBackgroundPin, @NonNull View vCenterMap, @NonNull View vMapGradient,
      @NonNull View vShadow, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.btAddAddress = btAddAddress;
    this.btCancel = btCancel;
    this.etAdditionalAddressValue = etAdditionalAddressValue;
    this.etContactPersonValue = etContactPersonValue;
    this.etContactPhoneValue = etContactPhoneValue;
    this.ivBack = ivBack;
    this.ivPin = ivPin;
    this.mapView = mapView;
    this.tvAdditionalAddressLabel = tvAdditionalAddressLabel;
    this.tvAddressSubtitle = tvAddressSubtitle;
    this.tvAddressTitle = tvAddressTitle;
    this.tvContactPerson = tvContactPerson;
    this.tvContactPhone = tvContactPhone;
    this.tvEditAddress = tvEditAddress;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTitle = tvTitle;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so any layout_ attributes on the layout's root
   * element have no parent to resolve against; this is the same as calling inflate(inflater, null,
   * false).
   */
  @NonNull
  public static FragmentAdditionalDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can build layout params for the
    // root from parent, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_additional_delivery_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already inside
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in a fixed order and returns a binding only when all
   * are present; it never returns null, and a missing view ends in the throw below.
   */
  @NonNull
  public static FragmentAdditionalDeliveryInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed; the message below reports that id.
    int id;
    // Every break jumps past the return to the throw; the block's last statement returns, so
    // control reaches the throw only through a break.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest one in this
      // sequence is reported, e.g. btAddAddress is named even if btCancel is also absent.
      id = R.id.btAddAddress;
      // The generic result type is taken from the assignment, so a view with this id but of a
      // different class fails with ClassCastException here instead of a null check.
      AppCompatButton btAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btAddAddress == null) {
        break missingId;
      }

      id = R.id.btCancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.etAdditionalAddressValue;
      EditText etAdditionalAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalAddressValue == null) {
        break missingId;
      }

      id = R.id.etContactPersonValue;
      EditText etContactPersonValue = ViewBindings.findChildViewById(rootView, id);
      if (etContactPersonValue == null) {
        break missingId;
      }

      id = R.id.etContactPhoneValue;
      EditText etContactPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhoneValue == null) {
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

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvAdditionalAddressLabel;
      TextView tvAdditionalAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalAddressLabel == null) {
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

      id = R.id.tvContactPerson;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tvEditAddress;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here, only after all twenty-four lookups have passed.
      return new FragmentAdditionalDeliveryInfoBinding((FrameLayout) rootView, btAddAddress,
          btCancel, etAdditionalAddressValue, etContactPersonValue, etContactPhoneValue, ivBack,
          ivPin, mapView, tvAdditionalAddressLabel, tvAddressSubtitle, tvAddressTitle,
          tvContactPerson, tvContactPhone, tvEditAddress, tvErrorMessage, tvTitle,
          vAdditionalBottomMargin, vBackgroundAdditionalInfo, vBackgroundAddress, vBackgroundPin,
          vCenterMap, vMapGradient, vShadow, vToolbarBottom);
    }
    // Converts the numeric id to its resource name, in the form package:id/btCancel when btCancel
    // was the one absent, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers are not forced to catch it; it
    // signals that the layout and this class no longer list the same views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
