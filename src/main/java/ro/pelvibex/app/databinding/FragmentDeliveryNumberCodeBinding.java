/*
 * Binds a view tree inflated from fragment_delivery_number_code, whose root is a LinearLayout, to
 * five public fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each required child by id and then either builds the object through the private
 * constructor or throws for the first id it cannot find.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.pelvibex.app.R;

public final class FragmentDeliveryNumberCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btContinue;

  @NonNull
  public final TextInputEditText etStreetNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tilAddressNumber;

  @NonNull
  public final TextView tvStreet;

  private FragmentDeliveryNumberCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btContinue, @NonNull TextInputEditText etStreetNumber,
      @NonNull ImageView ivClose, @NonNull TextInputLayout tilAddressNumber,
      @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.etStreetNumber = etStreetNumber;
    this.ivClose = ivClose;
    this.tilAddressNumber = tilAddressNumber;
    this.tvStreet = tvStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryNumberCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryNumberCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind receives the inflated root rather
    // than the parent that an attached inflate would return. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_delivery_number_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryNumberCodeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // Checks run top to bottom. If both btContinue and tvStreet are missing, the exception names
    // btContinue, since it is checked first.
    missingId: {
      id = R.id.btContinue;
      AppCompatButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.etStreetNumber;
      TextInputEditText etStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (etStreetNumber == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tilAddressNumber;
      TextInputLayout tilAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressNumber == null) {
        break missingId;
      }

      id = R.id.tvStreet;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast. Any other root type throws ClassCastException
      // here, and only after all five lookups have succeeded.
      return new FragmentDeliveryNumberCodeBinding((LinearLayout) rootView, btContinue,
          etStreetNumber, ivClose, tilAddressNumber, tvStreet);
    }
    // Reached only through a break. The resource name in the message identifies the view more
    // readably than the raw int id would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
