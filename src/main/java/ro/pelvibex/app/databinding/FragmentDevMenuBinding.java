/*
 * Binds the dev menu layout's widgets to typed fields, so callers reach each one without repeating
 * lookups. Either inflate overload loads the layout and passes its root to bind. bind looks up
 * nine child views by id in a fixed order and throws at the first one that is absent, naming its
 * resource. Once bind returns, every public field is non-null and points into the same view tree
 * that getRoot returns.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentDevMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup baseUrlGroup;

  @NonNull
  public final TextView currentUrl;

  @NonNull
  public final RadioButton customEndpoint;

  @NonNull
  public final EditText customUrl;

  @NonNull
  public final RadioButton devEndpoint;

  @NonNull
  public final CardView predefined;

  @NonNull
  public final RadioButton productionEndpoint;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already null-checked every child it
   * passes in.
   */
  private FragmentDevMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup baseUrlGroup, @NonNull TextView currentUrl,
      @NonNull RadioButton customEndpoint, @NonNull EditText customUrl,
      @NonNull RadioButton devEndpoint, @NonNull CardView predefined,
      @NonNull RadioButton productionEndpoint, @NonNull Button save, @NonNull TextView title) {
    this.rootView = rootView;
    this.baseUrlGroup = baseUrlGroup;
    this.currentUrl = currentUrl;
    this.customEndpoint = customEndpoint;
    this.customUrl = customUrl;
    this.devEndpoint = devEndpoint;
    this.predefined = predefined;
    this.productionEndpoint = productionEndpoint;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when a parent is given it still supplies the
    // root's layout params, and attaching happens below. If attachToParent is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dev_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups stop at the first null, so only the first missing view is reported even when
      // several are absent. For example, with currentUrl and save both missing, only currentUrl is
      // named.
      id = R.id.baseUrlGroup;
      RadioGroup baseUrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (baseUrlGroup == null) {
        break missingId;
      }

      id = R.id.currentUrl;
      TextView currentUrl = ViewBindings.findChildViewById(rootView, id);
      if (currentUrl == null) {
        break missingId;
      }

      id = R.id.customEndpoint;
      RadioButton customEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (customEndpoint == null) {
        break missingId;
      }

      id = R.id.customUrl;
      EditText customUrl = ViewBindings.findChildViewById(rootView, id);
      if (customUrl == null) {
        break missingId;
      }

      id = R.id.devEndpoint;
      RadioButton devEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (devEndpoint == null) {
        break missingId;
      }

      id = R.id.predefined;
      CardView predefined = ViewBindings.findChildViewById(rootView, id);
      if (predefined == null) {
        break missingId;
      }

      id = R.id.productionEndpoint;
      RadioButton productionEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (productionEndpoint == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast runs only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new FragmentDevMenuBinding((ConstraintLayout) rootView, baseUrlGroup, currentUrl,
          customEndpoint, customUrl, devEndpoint, predefined, productionEndpoint, save, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing currentUrl gives a message ending in id/currentUrl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
