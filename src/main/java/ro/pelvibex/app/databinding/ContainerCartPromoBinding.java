/*
 * Binds the container_cart_promo layout, a FrameLayout root holding a single TextView for promo
 * text; inflate builds the tree, and bind fails with a NullPointerException naming tvPromo if that
 * view is absent.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerCartPromoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPromo;

  private ContainerCartPromoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPromo) {
    this.rootView = rootView;
    this.tvPromo = tvPromo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerCartPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerCartPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own FrameLayout; attaching is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.container_cart_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerCartPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvPromo = ViewBindings.findChildViewById(rootView, R.id.tvPromo);
      if (tvPromo == null) {
        id = R.id.tvPromo;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ContainerCartPromoBinding((FrameLayout) rootView, tvPromo);
    }
    // Only reached when tvPromo was null, so id always equals R.id.tvPromo here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
