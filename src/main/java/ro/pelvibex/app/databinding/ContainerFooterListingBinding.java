/*
 * Binds the container_footer_listing layout, a ConstraintLayout root with a button, an image and
 * two texts. inflate inflates the layout without attaching it, adds it to the parent when asked,
 * then calls bind. bind resolves the four children by id in field order. It returns a binding
 * holding the root and each child, or throws naming the first id it failed to find.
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

public final class ContainerFooterListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the lookup's generic cast requires the inflated view to be that
   * class or a subclass, otherwise ClassCastException is thrown instead of the missing-view
   * message.
   */
  @NonNull
  public final AppCompatButton btnCheckNextPromotion;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final TextView tvFooterTitle;

  @NonNull
  public final TextView tvPromoAvailability;

  private ContainerFooterListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCheckNextPromotion, @NonNull ImageView ivFooter,
      @NonNull TextView tvFooterTitle, @NonNull TextView tvPromoAvailability) {
    this.rootView = rootView;
    this.btnCheckNextPromotion = btnCheckNextPromotion;
    this.ivFooter = ivFooter;
    this.tvFooterTitle = tvFooterTitle;
    this.tvPromoAvailability = tvPromoAvailability;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFooterListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFooterListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater apply parent-derived
    // layout params to the root without adding it. This way bind always receives the inflated
    // root.
    View root = inflater.inflate(R.layout.container_footer_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFooterListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if btnCheckNextPromotion is found but ivFooter is absent, the block breaks with id
    // equal to R.id.ivFooter, and neither text view is looked up.
    missingId: {
      id = R.id.btnCheckNextPromotion;
      AppCompatButton btnCheckNextPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckNextPromotion == null) {
        break missingId;
      }

      id = R.id.ivFooter;
      ImageView ivFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivFooter == null) {
        break missingId;
      }

      id = R.id.tvFooterTitle;
      TextView tvFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoAvailability;
      TextView tvPromoAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoAvailability == null) {
        break missingId;
      }

      return new ContainerFooterListingBinding((ConstraintLayout) rootView, btnCheckNextPromotion,
          ivFooter, tvFooterTitle, tvPromoAvailability);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
