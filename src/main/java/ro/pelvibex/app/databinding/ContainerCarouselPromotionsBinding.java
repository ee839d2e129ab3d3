/*
 * Wraps the inflated container_carousel_promotions layout, whose root is a ConstraintLayout, and
 * exposes its RecyclerView as a typed field. Both inflate overloads end in bind. bind looks up the
 * child by id and either builds the binding or throws naming the missing id, so a returned binding
 * always holds a non-null list view.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerCarouselPromotionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView promotionsRv;

  private ContainerCarouselPromotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView promotionsRv) {
    this.rootView = rootView;
    this.promotionsRv = promotionsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerCarouselPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerCarouselPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters, and
    // attaching is done by hand below; passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.container_carousel_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerCarouselPromotionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing view leaves the labelled block with its id, so the exception names it, e.g.
      // "ro.pelvibex.app:id/promotions_rv".
      RecyclerView promotionsRv = ViewBindings.findChildViewById(rootView, R.id.promotions_rv);
      if (promotionsRv == null) {
        id = R.id.promotions_rv;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ContainerCarouselPromotionsBinding((ConstraintLayout) rootView, promotionsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
