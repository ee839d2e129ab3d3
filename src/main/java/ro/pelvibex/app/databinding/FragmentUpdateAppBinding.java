/*
 * Binds the fragment_update_app layout to five typed child views under a ConstraintLayout root.
 * Either inflate overload creates the tree and optionally adds it to a parent, and then delegates
 * to bind. bind resolves the children in the order btForceUpdate, btLater, ivClose,
 * tvDetailsDisplay, tvImage, and it fails on the first absent ID. A returned instance therefore
 * never holds a null field.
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

public final class FragmentUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btForceUpdate;

  @NonNull
  public final TextView btLater;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDetailsDisplay;

  @NonNull
  public final TextView tvImage;

  private FragmentUpdateAppBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss: if ivClose and tvImage were both absent, the exception names
    // only ivClose, because tvImage is never searched.
    missingId: {
      id = R.id.btForceUpdate;
      AppCompatButton btForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btForceUpdate == null) {
        break missingId;
      }

      id = R.id.btLater;
      // The declared variable type decides the cast of the generic lookup result, so btLater must
      // be a TextView (a Button also qualifies) or this line throws ClassCastException.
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

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentUpdateAppBinding((ConstraintLayout) rootView, btForceUpdate, btLater,
          ivClose, tvDetailsDisplay, tvImage);
    }
    // id still holds the last ID assigned before the break, which is exactly the missing view's
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so a null parent is fine only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
