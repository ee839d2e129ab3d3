/*
 * Holds typed references to the views of the delivery info layout: two AppCompatButton actions,
 * five EditText inputs, a MapView and a set of labels and plain spacer views. Both inflate
 * overloads inflate R.layout.fragment_delivery_info and pass the root to bind, which is the only
 * caller of the private constructor. bind checks each required id in a fixed order and either
 * returns a binding with every field set or throws naming the first id that has no view. The
 * binding only locates views; it reads no text and starts nothing on the map.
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

/**
 * The 24 public view fields keep one order across the field list, the constructor and bind; adding
 * a view means touching all three in step.
 */
public final class FragmentDeliveryInfoBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AppCompatButton, so the view at this id must be that class or a subclass or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btAddAddress;

  @NonNull
  public final AppCompatButton btCancel;

  /**
   * The five EditText fields are only references; reading or validating their text is left to
   * whoever holds the binding.
   */
  @NonNull
  public final EditText etAdditionalAddressValue;

  @NonNull
  public final EditText etContactPersonValue;

  @NonNull
  public final EditText etContactPhoneValue;

  @NonNull
  public final EditText etStreetNumberValue;

  @NonNull
  public final EditText etStreetValue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPin;

  /**
   * Only stored here: bind calls none of the MapView lifecycle methods, which the Maps SDK expects
   * the host to forward before the map shows anything.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAdditionalAddressLabel;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvStreetLabel;

  @NonNull
  public final TextView tvStreetNumberLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * View-typed fields take any view class at their id, so for them bind can fail only on a null
   * result.
   */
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
  public final View vMarginBottomAddress;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Private, reached only from bind after every argument has been checked for null.
   */
  private FragmentDeliveryInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btAddAddress, @NonNull AppCompatButton btCancel,
      @NonNull EditText etAdditionalAddressValue, @NonNull EditText etContactPersonValue,
      @NonNull EditText etContactPhoneValue, @NonNull EditText etStreetNumberValue,
      @NonNull EditText etStreetValue, @NonNull ImageView ivBack, @NonNull ImageView ivPin,
      @NonNull MapView mapView, @NonNull TextView tvAdditionalAddressLabel,
      @NonNull TextView tvContactPerson, @NonNull TextView tvContactPhone,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvStreetLabel,
      @NonNull TextView tvStreetNumberLabel, @NonNull TextView tvTitle,
      @NonNull View vAdditionalBottomMargin, @NonNull View vBackgroundAdditionalInfo,
      @NonNull View vBackgroundAddress, @NonNull View vBackgroundPin, @NonNull View vCenterMap,
      @NonNull View vMarginBottomAddress, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.btAddAddress = btAddAddress;
    this.btCancel = btCancel;
    this.etAdditionalAddressValue = etAdditionalAddressValue;
    this.etContactPersonValue = etContactPersonValue;
    this.etContactPhoneValue = etContactPhoneValue;
    this.etStreetNumberValue = etStreetNumberValue;
    this.etStreetValue = etStreetValue;
    this.ivBack = ivBack;
    this.ivPin = ivPin;
    this.mapView = mapView;
    this.tvAdditionalAddressLabel = tvAdditionalAddressLabel;
    this.tvContactPerson = tvContactPerson;
    this.tvContactPhone = tvContactPhone;
    this.tvErrorMessage = tvErrorMessage;
    this.tvStreetLabel = tvStreetLabel;
    this.tvStreetNumberLabel = tvStreetNumberLabel;
    this.tvTitle = tvTitle;
    this.vAdditionalBottomMargin = vAdditionalBottomMargin;
    this.vBackgroundAdditionalInfo = vBackgroundAdditionalInfo;
    this.vBackgroundAddress = vBackgroundAddress;
    this.vBackgroundPin = vBackgroundPin;
    this.vCenterMap = vCenterMap;
    this.vMarginBottomAddress = vMarginBottomAddress;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root without inflating or searching again.
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML cannot be turned into layout
    // params and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root itself; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_delivery_info, parent, false);
    // The root is appended as the last child of parent only when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws the root remains added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and reaches the throw below with id set to the
    // failed lookup.
    missingId: {
      id = R.id.btAddAddress;
      // The generic result of findChildViewById is cast on assignment, so a wrong view class at
      // this id throws ClassCastException rather than yielding null.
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

      id = R.id.etStreetNumberValue;
      EditText etStreetNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (etStreetNumberValue == null) {
        break missingId;
      }

      id = R.id.etStreetValue;
      EditText etStreetValue = ViewBindings.findChildViewById(rootView, id);
      if (etStreetValue == null) {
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
      // A MapView that is absent is reported like any other view; with both it and btCancel
      // missing, btCancel is named because it is checked first.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvAdditionalAddressLabel;
      TextView tvAdditionalAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalAddressLabel == null) {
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

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvStreetLabel;
      TextView tvStreetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetLabel == null) {
        break missingId;
      }

      id = R.id.tvStreetNumberLabel;
      TextView tvStreetNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // From here on every target is a plain View, so only a missing id can stop the lookup.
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

      id = R.id.vMarginBottomAddress;
      View vMarginBottomAddress = ViewBindings.findChildViewById(rootView, id);
      if (vMarginBottomAddress == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all lookups succeed, so a root of another class
      // throws ClassCastException at this point.
      return new FragmentDeliveryInfoBinding((FrameLayout) rootView, btAddAddress, btCancel,
          etAdditionalAddressValue, etContactPersonValue, etContactPhoneValue, etStreetNumberValue,
          etStreetValue, ivBack, ivPin, mapView, tvAdditionalAddressLabel, tvContactPerson,
          tvContactPhone, tvErrorMessage, tvStreetLabel, tvStreetNumberLabel, tvTitle,
          vAdditionalBottomMargin, vBackgroundAdditionalInfo, vBackgroundAddress, vBackgroundPin,
          vCenterMap, vMarginBottomAddress, vToolbarBottom);
    }
    // The resource name has the form package:type/entry. A missing mapView is reported as
    // "ro.pelvibex.app:id/mapView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees no caller ever holds a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
