/*
 * Exposes the container_homepage_promotion layout, a ConstraintLayout root holding a single
 * Compose ComposeView, through one final field named ivPromotion. Either inflate overload leads to
 * bind, which resolves that child by id and returns a binding only when it exists. When the child
 * is missing, bind throws with the resource name of that id.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerHomepagePromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this reference; any content shown in the ComposeView has to be set by
   * the caller.
   */
  @NonNull
  public final ComposeView ivPromotion;

  private ContainerHomepagePromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView ivPromotion) {
    this.rootView = rootView;
    this.ivPromotion = ivPromotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerHomepagePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerHomepagePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_homepage_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerHomepagePromotionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivPromotion;
      ComposeView ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so the layout's top element must be a
      // ConstraintLayout or this throws ClassCastException.
      return new ContainerHomepagePromotionBinding((ConstraintLayout) rootView, ivPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
