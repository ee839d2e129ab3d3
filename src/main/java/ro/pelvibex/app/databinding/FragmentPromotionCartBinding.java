/*
 * Binds the promotion cart screen to typed fields for its close icons, empty-state layout,
 * promotions list and toolbar divider view. The screen is rooted in a CoordinatorLayout with an
 * AppBarLayout and a CollapsingToolbarLayout. Both inflate overloads end in bind, which looks up
 * the seven children by id in order and builds the instance only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ro.pelvibex.app.R;

public final class FragmentPromotionCartBinding implements ViewBinding {
  /**
   * Private, and exposed by getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout ctlToolbar;

  /**
   * Separate from ivCloseEmpty, which has its own id, so a listener set on one of these icons does
   * not reach the other.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseEmpty;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView rvPromotions;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Called only by bind, once all seven views have been found.
   */
  private FragmentPromotionCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout ctlToolbar,
      @NonNull ImageView ivClose, @NonNull ImageView ivCloseEmpty,
      @NonNull LinearLayout llEmptyState, @NonNull RecyclerView rvPromotions,
      @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ctlToolbar = ctlToolbar;
    this.ivClose = ivClose;
    this.ivCloseEmpty = ivCloseEmpty;
    this.llEmptyState = llEmptyState;
    this.rvPromotions = rvPromotions;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promotion_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the same root that was just added, so when attached the fields point at views inside
    // the parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionCartBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Success returns inside the block, so only a break reaches the error lines after it, with id
    // set to the failing lookup.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ctlToolbar;
      CollapsingToolbarLayout ctlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ctlToolbar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseEmpty;
      ImageView ivCloseEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEmpty == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.rvPromotions;
      RecyclerView rvPromotions = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotions == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException
      // after all the lookups pass.
      return new FragmentPromotionCartBinding((CoordinatorLayout) rootView, appBar, ctlToolbar,
          ivClose, ivCloseEmpty, llEmptyState, rvPromotions, vToolbarBottom);
    }
    // Example: if appBar and ctlToolbar are found but ivClose is not, id is R.id.ivClose, its
    // resource name ends the message, and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
