/*
 * Gives typed access to the partial empty cart layout: a start-shopping button, an image view and
 * two text views under a RelativeLayout root, which is also exposed as flEmptyState. Inflation
 * hands the new root to bind. bind looks up the four children in order and throws, naming the
 * first missing id, rather than return a partial binding. All fields are final and set once in the
 * private constructor.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerPartialEmptyCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btStartShopping;

  @NonNull
  public final RelativeLayout flEmptyState;

  @NonNull
  public final ImageView ivEmptyCart;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvImage;

  /**
   * Called only from bind; rootView and flEmptyState arrive as the same object.
   */
  private ContainerPartialEmptyCartBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btStartShopping, @NonNull RelativeLayout flEmptyState,
      @NonNull ImageView ivEmptyCart, @NonNull TextView tvDetails, @NonNull TextView tvImage) {
    this.rootView = rootView;
    this.btStartShopping = btStartShopping;
    this.flEmptyState = flEmptyState;
    this.ivEmptyCart = ivEmptyCart;
    this.tvDetails = tvDetails;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerPartialEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerPartialEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // addView below then attaches it, and that step needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.container_partial_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerPartialEmptyCartBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error below can name a missing one.
    int id;
    // The lookup order btStartShopping, ivEmptyCart, tvDetails, tvImage decides which id the error
    // names when several children are absent.
    missingId: {
      id = R.id.btStartShopping;
      AppCompatButton btStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btStartShopping == null) {
        break missingId;
      }

      // flEmptyState is the root view itself, so it needs no lookup and cannot be missing; only
      // the cast can fail, if the root is not a RelativeLayout.
      RelativeLayout flEmptyState = (RelativeLayout) rootView;

      id = R.id.ivEmptyCart;
      ImageView ivEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyCart == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as flEmptyState, so getRoot() and
      // flEmptyState return the same object.
      return new ContainerPartialEmptyCartBinding((RelativeLayout) rootView, btStartShopping,
          flEmptyState, ivEmptyCart, tvDetails, tvImage);
    }
    // id was last set to the id whose lookup failed; for example, with the button and image found
    // but tvDetails absent, the message names tvDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
