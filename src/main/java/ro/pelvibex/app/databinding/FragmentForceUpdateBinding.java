/*
 * Binds the force-update layout's button, close icon and text views to typed fields. inflate loads
 * the layout and delegates to bind. bind resolves five child views in a fixed order and throws at
 * the first absent one, naming it by resource. After a successful bind all public fields are
 * non-null and share the tree held by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentForceUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btForceUpdate;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btLater;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDetailsDisplay;

  @NonNull
  public final TextView tvImage;

  private FragmentForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btForceUpdate, @NonNull TextView btLater, @NonNull ImageView ivClose,
      @NonNull TextView tvDetailsDisplay, @NonNull TextView tvImage) {
    this.rootView = rootView;
    this.btForceUpdate = btForceUpdate;
    this.btLater = btLater;
    this.ivClose = ivClose;
    this.tvDetailsDisplay = tvDetailsDisplay;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a true attachToParent relies on addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceUpdateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The order only affects the error message. With btLater and ivClose both missing, id stops
      // at R.id.btLater, and that is the name reported.
      id = R.id.btForceUpdate;
      AppCompatButton btForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btForceUpdate == null) {
        break missingId;
      }

      id = R.id.btLater;
      TextView btLater = ViewBindings.findChildViewById(rootView, id);
      if (btLater == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // The root is cast after every lookup, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException, not with a missing-view message.
      return new FragmentForceUpdateBinding((ConstraintLayout) rootView, btForceUpdate, btLater,
          ivClose, tvDetailsDisplay, tvImage);
    }
    // id still holds the value assigned just before the break, and it is resolved here to the
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
