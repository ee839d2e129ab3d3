/*
 * Binds the container_network_state layout, exposing its LinearLayout root together with a retry
 * button, a progress bar and an error text view. inflate builds the tree and optionally attaches
 * it, then calls bind. bind requires all three children and throws a NullPointerException naming
 * the first one that is absent.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerNetworkStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvErrorMessage;

  private ContainerNetworkStateBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry,
      @NonNull ProgressBar progressBar, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.progressBar = progressBar;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerNetworkStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; when attachToParent is true it must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.container_network_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerNetworkStateBinding bind(@NonNull View rootView) {
    // Tracks the id of each required child so a missing one can be reported.
    int id;
    // Lookups go btRetry, progressBar, tvErrorMessage; if progressBar is missing, id still holds
    // its id at the break and tvErrorMessage is never searched.
    missingId: {
      id = R.id.btRetry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ContainerNetworkStateBinding((LinearLayout) rootView, btRetry, progressBar,
          tvErrorMessage);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
