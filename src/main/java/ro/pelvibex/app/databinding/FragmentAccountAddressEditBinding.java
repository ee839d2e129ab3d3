/*
 * Maps the fragment_account_address_edit layout onto typed public fields. The layout has a
 * FrameLayout root holding a MapView, two EditTexts, two AppCompatButtons, two ImageViews, five
 * TextViews and eight plain Views. inflate builds the tree and forwards it to bind. bind resolves
 * all twenty children in the same order as the fields are declared and throws on the first one
 * that is absent. A returned binding therefore has every field set, and it holds no state beyond
 * these references.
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

public final class FragmentAccountAddressEditBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind, so getRoot hands callers a FrameLayout without
   * further casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btDeleteAddress;

  @NonNull
  public final AppCompatButton btSaveAddress;

  @NonNull
  public final EditText etContactPerson;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPin;

  /**
   * Only the reference found during bind is stored; nothing in this class forwards onCreate,
   * onResume or other lifecycle calls to the MapView, so the owner of the binding has to do that.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddressSubtitle;

  @NonNull
  public final TextView tvAddressTitle;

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
   * Takes the root plus twenty children in lookup order; a new child needs a matching parameter
   * here, an assignment below and a lookup in bind, and the constructor call in bind will not
   * compile unless the parameter list and that call are kept in step.
   */
  private FragmentAccountAddressEditBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btDeleteAddress, @NonNull AppCompatButton btSaveAddress,
      @NonNull EditText etContactPerson, @NonNull EditText etContactPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivPin, @NonNull MapView mapView, @NonNull TextView tvAddressSubtitle,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvEditAddressContact,
      @NonNull TextView tvEditAddressPhone, @NonNull TextView tvErrorMessage,
      @NonNull View vAdditionalBottomMargin, @NonNull View vBackgroundAdditionalInfo,
      @NonNull View vBackgroundAddress, @NonNull View vBackgroundPin, @NonNull View vCenterMap,
      @NonNull View vMapGradient, @NonNull View vShadow, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.btDeleteAddress = btDeleteAddress;
    this.btSaveAddress = btSaveAddress;
    this.etContactPerson = etContactPerson;
    this.etContactPhone = etContactPhone;
    this.ivBack = ivBack;
    this.ivPin = ivPin;
    this.mapView = mapView;
    this.tvAddressSubtitle = tvAddressSubtitle;
    this.tvAddressTitle = tvAddressTitle;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the FrameLayout root is inflated
    // without parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; when attachToParent is true it is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_account_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAddressEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btDeleteAddress;
      AppCompatButton btDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteAddress == null) {
        break missingId;
      }

      id = R.id.btSaveAddress;
      AppCompatButton btSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btSaveAddress == null) {
        break missingId;
      }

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
      // The generic result is cast at this assignment, so a view with this ID that is not a
      // MapView fails here with ClassCastException instead of being reported as missing.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      // The eight plain View children are typed only as View, so any widget carrying these IDs
      // satisfies the lookup.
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

      // The FrameLayout cast comes after all twenty lookups, so a layout missing a child reports
      // that ID first; a root of another type passes every lookup but throws ClassCastException
      // here.
      return new FragmentAccountAddressEditBinding((FrameLayout) rootView, btDeleteAddress,
          btSaveAddress, etContactPerson, etContactPhone, ivBack, ivPin, mapView, tvAddressSubtitle,
          tvAddressTitle, tvEditAddressContact, tvEditAddressPhone, tvErrorMessage,
          vAdditionalBottomMargin, vBackgroundAdditionalInfo, vBackgroundAddress, vBackgroundPin,
          vCenterMap, vMapGradient, vShadow, vToolbarBottom);
    }
    // Example: if every lookup through tvErrorMessage succeeds but vAdditionalBottomMargin is
    // missing, id holds R.id.vAdditionalBottomMargin, the message ends in
    // id/vAdditionalBottomMargin, and the seven later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
