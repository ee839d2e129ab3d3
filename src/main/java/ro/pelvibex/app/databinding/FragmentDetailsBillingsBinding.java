/*
 * Binds the views of the fragment_details_billings layout to typed final fields, so callers reach
 * each view without a lookup of their own. Callers get an instance from one of the inflate
 * methods, which inflate the layout and hand its root to bind, or they call bind on a root they
 * already inflated. bind looks up every required child in a fixed order, stops at the first one
 * that is absent, and throws with that view's resource name. Otherwise it passes all the views it
 * found to the private constructor, which only stores them. The instance holds no other state, and
 * getRoot returns the top FrameLayout.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.pelvibex.app.R;

/**
 * Only bind builds instances, so holding one means every listed view was found under the root, and
 * each field is final and set once.
 */
public final class FragmentDetailsBillingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed root to FrameLayout before it
   * is stored here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public view field here, it is non-null after construction, because bind throws
   * before constructing if the view is absent.
   */
  @NonNull
  public final AppCompatButton btnDelete;

  /**
   * The TextInputEditText fields are separate lookups by id; bind does not check that any of them
   * sits inside a particular TextInputLayout.
   */
  @NonNull
  public final TextInputEditText etAddressName;

  @NonNull
  public final TextInputEditText etBankIBAN;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etCompanyCountry;

  @NonNull
  public final TextInputEditText etCompanyIndicative;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etCompanyNumber;

  @NonNull
  public final TextInputEditText etCompanyProvince;

  @NonNull
  public final TextInputEditText etCompanyRegistrationNumber;

  @NonNull
  public final TextInputEditText etCompanyYear;

  @NonNull
  public final TextInputEditText etCounty;

  /**
   * Typed as ImageView, so any ImageView subclass with this id in the layout is accepted by the
   * cast in bind.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Found among the root's descendants like the other views, so it is a child inside the
   * FrameLayout root, never the root itself.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * The TextInputLayout fields are set from their own ids, apart from the edit-text lookups, so
   * each of them must carry its own id in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout tilAddressName;

  @NonNull
  public final TextInputLayout tilBankIBAN;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCompanyCountry;

  @NonNull
  public final TextInputLayout tilCompanyIndicative;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilCompanyProvince;

  @NonNull
  public final TextInputLayout tilCompanyRO;

  @NonNull
  public final TextInputLayout tilCompanyRegistrationNumber;

  @NonNull
  public final TextInputLayout tilCompanyYear;

  @NonNull
  public final TextInputLayout tilCounty;

  /**
   * bind stores these TextView fields without reading or setting any of their text.
   */
  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvBankAccountLabel;

  @NonNull
  public final TextView tvBankLabel;

  @NonNull
  public final TextView tvCityLabel;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyDetails;

  @NonNull
  public final TextView tvCompanyId;

  @NonNull
  public final TextView tvCompanyNameLabel;

  @NonNull
  public final TextView tvCompanyNumber;

  @NonNull
  public final TextView tvCountyLabel;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLineThree;

  @NonNull
  public final TextView tvLineTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so bind accepts any view class under these ids, and callers that need a
   * subtype must cast.
   */
  @NonNull
  public final View vCompanyAddress;

  @NonNull
  public final View vCompanyDetails;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Reached only from bind, after every view has already been found, so no null checks are
   * repeated here.
   */
  private FragmentDetailsBillingsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull TextInputEditText etAddressName,
      @NonNull TextInputEditText etBankIBAN, @NonNull TextInputEditText etBankName,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etCompanyCountry,
      @NonNull TextInputEditText etCompanyIndicative, @NonNull TextInputEditText etCompanyName,
      @NonNull TextInputEditText etCompanyNumber, @NonNull TextInputEditText etCompanyProvince,
      @NonNull TextInputEditText etCompanyRegistrationNumber,
      @NonNull TextInputEditText etCompanyYear, @NonNull TextInputEditText etCounty,
      @NonNull ImageView ivBack, @NonNull NestedScrollView nsvContent,
      @NonNull TextInputLayout tilAddressName, @NonNull TextInputLayout tilBankIBAN,
      @NonNull TextInputLayout tilBankName, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilCompanyCountry, @NonNull TextInputLayout tilCompanyIndicative,
      @NonNull TextInputLayout tilCompanyName, @NonNull TextInputLayout tilCompanyProvince,
      @NonNull TextInputLayout tilCompanyRO,
      @NonNull TextInputLayout tilCompanyRegistrationNumber,
      @NonNull TextInputLayout tilCompanyYear, @NonNull TextInputLayout tilCounty,
      @NonNull TextView tvAddressLabel, @NonNull TextView tvBankAccountLabel,
      @NonNull TextView tvBankLabel, @NonNull TextView tvCityLabel,
      @NonNull TextView tvCompanyAddress, @NonNull TextView tvCompanyDetails,
      @NonNull TextView tvCompanyId, @NonNull TextView tvCompanyNameLabel,
      @NonNull TextView tvCompanyNumber, @NonNull TextView tvCountyLabel, @NonNull TextView tvLine,
      @NonNull TextView tvLineThree, @NonNull TextView tvLineTwo, @NonNull TextView tvTitle,
      @NonNull View vCompanyAddress, @NonNull View vCompanyDetails, @NonNull View vToolbarBottom) {
    // Each argument is copied into the field of the same name; rootView is the object that getRoot
    // later returns.
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etAddressName = etAddressName;
    this.etBankIBAN = etBankIBAN;
    this.etBankName = etBankName;
    this.etCity = etCity;
    this.etCompanyCountry = etCompanyCountry;
    this.etCompanyIndicative = etCompanyIndicative;
    this.etCompanyName = etCompanyName;
    this.etCompanyNumber = etCompanyNumber;
    this.etCompanyProvince = etCompanyProvince;
    this.etCompanyRegistrationNumber = etCompanyRegistrationNumber;
    this.etCompanyYear = etCompanyYear;
    this.etCounty = etCounty;
    this.ivBack = ivBack;
    this.nsvContent = nsvContent;
    this.tilAddressName = tilAddressName;
    this.tilBankIBAN = tilBankIBAN;
    this.tilBankName = tilBankName;
    this.tilCity = tilCity;
    this.tilCompanyCountry = tilCompanyCountry;
    this.tilCompanyIndicative = tilCompanyIndicative;
    this.tilCompanyName = tilCompanyName;
    this.tilCompanyProvince = tilCompanyProvince;
    this.tilCompanyRO = tilCompanyRO;
    this.tilCompanyRegistrationNumber = tilCompanyRegistrationNumber;
    this.tilCompanyYear = tilCompanyYear;
    this.tilCounty = tilCounty;
    this.tvAddressLabel = tvAddressLabel;
    this.tvBankAccountLabel = tvBankAccountLabel;
    this.tvBankLabel = tvBankLabel;
    this.tvCityLabel = tvCityLabel;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyDetails = tvCompanyDetails;
    this.tvCompanyId = tvCompanyId;
    this.tvCompanyNameLabel = tvCompanyNameLabel;
    this.tvCompanyNumber = tvCompanyNumber;
    this.tvCountyLabel = tvCountyLabel;
    this.tvLine = tvLine;
    this.tvLineThree = tvLineThree;
    this.tvLineTwo = tvLineTwo;
    this.tvTitle = tvTitle;
    this.vCompanyAddress = vCompanyAddress;
    this.vCompanyDetails = vCompanyDetails;
    this.vToolbarBottom = vToolbarBottom;
  }

  /**
   * Meets the ViewBinding contract with a covariant FrameLayout return, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a parent and
   * the view stays unattached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentDetailsBillingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since that parent is then used to add
   * the view.
   */
  @NonNull
  public static FragmentDetailsBillingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attachment returns the parent
    // rather than the layout's root, which would break the FrameLayout cast in bind; the parent is
    // still used here to build layout params.
    View root = inflater.inflate(R.layout.fragment_details_billings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Expects the root of this layout: it must be a FrameLayout, or the cast at construction throws
   * ClassCastException, and every required id must appear among its descendants.
   */
  @NonNull
  public static FragmentDetailsBillingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break jumps past the return to the error path below; reaching the return means every
    // lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both etBankIBAN and tvTitle
      // were absent, the message would name only etBankIBAN's resource, because its lookup comes
      // first.
      id = R.id.btnDelete;
      // The result type comes from the assignment target: if a view with this id exists but is not
      // an AppCompatButton, the implicit cast throws ClassCastException instead of breaking to the
      // error path.
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.etAddressName;
      TextInputEditText etAddressName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressName == null) {
        break missingId;
      }

      id = R.id.etBankIBAN;
      TextInputEditText etBankIBAN = ViewBindings.findChildViewById(rootView, id);
      if (etBankIBAN == null) {
        break missingId;
      }

      id = R.id.etBankName;
      TextInputEditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCompanyCountry;
      TextInputEditText etCompanyCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyCountry == null) {
        break missingId;
      }

      id = R.id.etCompanyIndicative;
      TextInputEditText etCompanyIndicative = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyIndicative == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      TextInputEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etCompanyNumber;
      TextInputEditText etCompanyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyNumber == null) {
        break missingId;
      }

      id = R.id.etCompanyProvince;
      TextInputEditText etCompanyProvince = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyProvince == null) {
        break missingId;
      }

      id = R.id.etCompanyRegistrationNumber;
      TextInputEditText etCompanyRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.etCompanyYear;
      TextInputEditText etCompanyYear = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyYear == null) {
        break missingId;
      }

      id = R.id.etCounty;
      TextInputEditText etCounty = ViewBindings.findChildViewById(rootView, id);
      if (etCounty == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tilAddressName;
      TextInputLayout tilAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressName == null) {
        break missingId;
      }

      id = R.id.tilBankIBAN;
      TextInputLayout tilBankIBAN = ViewBindings.findChildViewById(rootView, id);
      if (tilBankIBAN == null) {
        break missingId;
      }

      id = R.id.tilBankName;
      TextInputLayout tilBankName = ViewBindings.findChildViewById(rootView, id);
      if (tilBankName == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilCompanyCountry;
      TextInputLayout tilCompanyCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyCountry == null) {
        break missingId;
      }

      id = R.id.tilCompanyIndicative;
      TextInputLayout tilCompanyIndicative = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyIndicative == null) {
        break missingId;
      }

      id = R.id.tilCompanyName;
      TextInputLayout tilCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyName == null) {
        break missingId;
      }

      id = R.id.tilCompanyProvince;
      TextInputLayout tilCompanyProvince = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyProvince == null) {
        break missingId;
      }

      id = R.id.tilCompanyRO;
      TextInputLayout tilCompanyRO = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyRO == null) {
        break missingId;
      }

      id = R.id.tilCompanyRegistrationNumber;
      TextInputLayout tilCompanyRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.tilCompanyYear;
      TextInputLayout tilCompanyYear = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyYear == null) {
        break missingId;
      }

      id = R.id.tilCounty;
      TextInputLayout tilCounty = ViewBindings.findChildViewById(rootView, id);
      if (tilCounty == null) {
        break missingId;
      }

      id = R.id.tvAddressLabel;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvBankAccountLabel;
      TextView tvBankAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvBankLabel;
      TextView tvBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBankLabel == null) {
        break missingId;
      }

      id = R.id.tvCityLabel;
      TextView tvCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCityLabel == null) {
        break missingId;
      }

      id = R.id.tvCompanyAddress;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tvCompanyDetails;
      TextView tvCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDetails == null) {
        break missingId;
      }

      id = R.id.tvCompanyId;
      TextView tvCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyId == null) {
        break missingId;
      }

      id = R.id.tvCompanyNameLabel;
      TextView tvCompanyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameLabel == null) {
        break missingId;
      }

      id = R.id.tvCompanyNumber;
      TextView tvCompanyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNumber == null) {
        break missingId;
      }

      id = R.id.tvCountyLabel;
      TextView tvCountyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountyLabel == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvLineThree;
      TextView tvLineThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLineThree == null) {
        break missingId;
      }

      id = R.id.tvLineTwo;
      TextView tvLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCompanyAddress;
      View vCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (vCompanyAddress == null) {
        break missingId;
      }

      id = R.id.vCompanyDetails;
      View vCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (vCompanyDetails == null) {
        break missingId;
      }

      // This is the last required lookup; once it passes, all 44 child views are in hand.
      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two TextInputEditText or
      // TextView arguments would still compile but store a view in the wrong field; this order
      // must follow the constructor's parameters.
      return new FragmentDetailsBillingsBinding((FrameLayout) rootView, btnDelete, etAddressName,
          etBankIBAN, etBankName, etCity, etCompanyCountry, etCompanyIndicative, etCompanyName,
          etCompanyNumber, etCompanyProvince, etCompanyRegistrationNumber, etCompanyYear, etCounty,
          ivBack, nsvContent, tilAddressName, tilBankIBAN, tilBankName, tilCity, tilCompanyCountry,
          tilCompanyIndicative, tilCompanyName, tilCompanyProvince, tilCompanyRO,
          tilCompanyRegistrationNumber, tilCompanyYear, tilCounty, tvAddressLabel,
          tvBankAccountLabel, tvBankLabel, tvCityLabel, tvCompanyAddress, tvCompanyDetails,
          tvCompanyId, tvCompanyNameLabel, tvCompanyNumber, tvCountyLabel, tvLine, tvLineThree,
          tvLineTwo, tvTitle, vCompanyAddress, vCompanyDetails, vToolbarBottom);
    }
    // Turns the failing numeric id back into its full resource name, in package:type/entry form,
    // using the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no partly bound instance leaves bind; the type is
    // NullPointerException even though nothing null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
