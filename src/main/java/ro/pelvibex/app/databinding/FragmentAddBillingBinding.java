/*
 * Connects the views of the fragment_add_billing layout to typed public final fields, so callers
 * reach each view without doing their own lookups. The inflate methods build the view tree from
 * the layout and hand its root to bind. bind also accepts a tree inflated elsewhere. It looks up
 * every required child by ID in a fixed order and passes them all to the private constructor. A
 * binding exists only when every view was found: the first missing one stops the lookups and
 * raises a NullPointerException naming its ID, and the root itself must be a CoordinatorLayout.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.pelvibex.app.R;

public final class FragmentAddBillingBinding implements ViewBinding {
  /**
   * The root of the inflated tree, the same object bind received; it is exposed through getRoot
   * rather than as a public field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Not a separate child: bind fills this with the root view cast to CoordinatorLayout, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextInputEditText etAddressName;

  @NonNull
  public final TextInputEditText etBankAccountName;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etCompanyNumber;

  @NonNull
  public final TextInputEditText etCompanyRegistrationNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final Spinner sCity;

  @NonNull
  public final Spinner sCompanyIndicatives;

  @NonNull
  public final Spinner sCompanyProvinceCodes;

  @NonNull
  public final Spinner sCompanyROLabel;

  @NonNull
  public final Spinner sCompanyYear;

  @NonNull
  public final Spinner sCounty;

  /**
   * The TextInputLayout fields are bound separately from the TextInputEditText fields; each is
   * found by its own ID, and no pairing between them is set up here.
   */
  @NonNull
  public final TextInputLayout tilAddressName;

  @NonNull
  public final TextInputLayout tilBankIBAN;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilCompanyRO;

  @NonNull
  public final TextInputLayout tilCompanyRegistrationNumber;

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

  /**
   * These three are bound as plain View, so only the View API is available on them without a cast.
   */
  @NonNull
  public final View vCompanyAddress;

  @NonNull
  public final View vCompanyDetails;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once every view
   * has been found. Every argument is stored unchanged, and the parameter order must match the
   * argument order in the call inside bind, since several parameters share a type and a swap would
   * still compile.
   */
  private FragmentAddBillingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnAdd,
      @NonNull AppCompatButton btnCancel, @NonNull CoordinatorLayout coordinator,
      @NonNull TextInputEditText etAddressName, @NonNull TextInputEditText etBankAccountName,
      @NonNull TextInputEditText etBankName, @NonNull TextInputEditText etCompanyName,
      @NonNull TextInputEditText etCompanyNumber,
      @NonNull TextInputEditText etCompanyRegistrationNumber, @NonNull ImageView ivClose,
      @NonNull NestedScrollView nsvContent, @NonNull Spinner sCity,
      @NonNull Spinner sCompanyIndicatives, @NonNull Spinner sCompanyProvinceCodes,
      @NonNull Spinner sCompanyROLabel, @NonNull Spinner sCompanyYear, @NonNull Spinner sCounty,
      @NonNull TextInputLayout tilAddressName, @NonNull TextInputLayout tilBankIBAN,
      @NonNull TextInputLayout tilBankName, @NonNull TextInputLayout tilCompanyName,
      @NonNull TextInputLayout tilCompanyRO,
      @NonNull TextInputLayout tilCompanyRegistrationNumber, @NonNull TextView tvAddressLabel,
      @NonNull TextView tvBankAccountLabel, @NonNull TextView tvBankLabel,
      @NonNull TextView tvCityLabel, @NonNull TextView tvCompanyAddress,
      @NonNull TextView tvCompanyDetails, @NonNull TextView tvCompanyId,
      @NonNull TextView tvCompanyNameLabel, @NonNull TextView tvCompanyNumber,
      @NonNull TextView tvCountyLabel, @NonNull TextView tvLine, @NonNull TextView tvLineThree,
      @NonNull TextView tvLineTwo, @NonNull View vCompanyAddress, @NonNull View vCompanyDetails,
      @NonNull View vToolbarBottom) {
    // All fields are final and set only here, so a binding always points at the views of the one
    // tree it was built from.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.coordinator = coordinator;
    this.etAddressName = etAddressName;
    this.etBankAccountName = etBankAccountName;
    this.etBankName = etBankName;
    this.etCompanyName = etCompanyName;
    this.etCompanyNumber = etCompanyNumber;
    this.etCompanyRegistrationNumber = etCompanyRegistrationNumber;
    this.ivClose = ivClose;
    this.nsvContent = nsvContent;
    this.sCity = sCity;
    this.sCompanyIndicatives = sCompanyIndicatives;
    this.sCompanyProvinceCodes = sCompanyProvinceCodes;
    this.sCompanyROLabel = sCompanyROLabel;
    this.sCompanyYear = sCompanyYear;
    this.sCounty = sCounty;
    this.tilAddressName = tilAddressName;
    this.tilBankIBAN = tilBankIBAN;
    this.tilBankName = tilBankName;
    this.tilCompanyName = tilCompanyName;
    this.tilCompanyRO = tilCompanyRO;
    this.tilCompanyRegistrationNumber = tilCompanyRegistrationNumber;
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
    this.vCompanyAddress = vCompanyAddress;
    this.vCompanyDetails = vCompanyDetails;
    this.vToolbarBottom = vToolbarBottom;
  }

  /**
   * Returns the view passed to bind; after inflate, that is the root of the newly inflated layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container; the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentAddBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachToRoot is false. Attaching happens in the next step, so bind always receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_add_billing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound after any attaching, so a missing view surfaces as the exception from
    // bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout and whose children carry all the IDs
   * below, whether it came from inflate or from elsewhere. A root of another type fails at the
   * casts with a ClassCastException, not at the lookups.
   */
  @NonNull
  public static FragmentAddBillingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error below can name its ID.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, which is why the
      // root is taken by a cast rather than a lookup. For example, if appBar is found but btnAdd
      // is not, id holds R.id.btnAdd when the block is left, and no later lookups run.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself; the cast happens here, between
      // lookups, so a wrong root type is only reached after appBar, btnAdd and btnCancel were
      // found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.etAddressName;
      TextInputEditText etAddressName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressName == null) {
        break missingId;
      }

      id = R.id.etBankAccountName;
      TextInputEditText etBankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccountName == null) {
        break missingId;
      }

      id = R.id.etBankName;
      TextInputEditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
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

      id = R.id.etCompanyRegistrationNumber;
      TextInputEditText etCompanyRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.sCity;
      Spinner sCity = ViewBindings.findChildViewById(rootView, id);
      if (sCity == null) {
        break missingId;
      }

      id = R.id.sCompanyIndicatives;
      Spinner sCompanyIndicatives = ViewBindings.findChildViewById(rootView, id);
      if (sCompanyIndicatives == null) {
        break missingId;
      }

      id = R.id.sCompanyProvinceCodes;
      Spinner sCompanyProvinceCodes = ViewBindings.findChildViewById(rootView, id);
      if (sCompanyProvinceCodes == null) {
        break missingId;
      }

      id = R.id.sCompanyROLabel;
      Spinner sCompanyROLabel = ViewBindings.findChildViewById(rootView, id);
      if (sCompanyROLabel == null) {
        break missingId;
      }

      id = R.id.sCompanyYear;
      Spinner sCompanyYear = ViewBindings.findChildViewById(rootView, id);
      if (sCompanyYear == null) {
        break missingId;
      }

      id = R.id.sCounty;
      Spinner sCounty = ViewBindings.findChildViewById(rootView, id);
      if (sCounty == null) {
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

      id = R.id.tilCompanyName;
      TextInputLayout tilCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyName == null) {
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

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, so rootView and coordinator hold the same object.
      return new FragmentAddBillingBinding((CoordinatorLayout) rootView, appBar, btnAdd, btnCancel,
          coordinator, etAddressName, etBankAccountName, etBankName, etCompanyName,
          etCompanyNumber, etCompanyRegistrationNumber, ivClose, nsvContent, sCity,
          sCompanyIndicatives, sCompanyProvinceCodes, sCompanyROLabel, sCompanyYear, sCounty,
          tilAddressName, tilBankIBAN, tilBankName, tilCompanyName, tilCompanyRO,
          tilCompanyRegistrationNumber, tvAddressLabel, tvBankAccountLabel, tvBankLabel, tvCityLabel,
          tvCompanyAddress, tvCompanyDetails, tvCompanyId, tvCompanyNameLabel, tvCompanyNumber,
          tvCountyLabel, tvLine, tvLineThree, tvLineTwo, vCompanyAddress, vCompanyDetails,
          vToolbarBottom);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName returns the full
    // name, for example "ro.pelvibex.app:id/tvLineTwo", so the message reads "Missing required
    // view with ID: ro.pelvibex.app:id/tvLineTwo".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding, so no
    // @NonNull field ever holds null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
