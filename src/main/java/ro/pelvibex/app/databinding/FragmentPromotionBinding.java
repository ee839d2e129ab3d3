/*
 * Binds the promotions screen, rooted in a RelativeLayout, to its empty-state frame, back icon,
 * promotions list, title and toolbar divider view. bind looks up the five children by id in order
 * and builds the instance through the private constructor. If a child is missing, it throws a
 * NullPointerException naming the first id it could not find.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentPromotionBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flEmptyState;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPromotions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private FragmentPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flEmptyState, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvPromotions, @NonNull TextView tvTitle,
      @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.flEmptyState = flEmptyState;
    this.ivBack = ivBack;
    this.rvPromotions = rvPromotions;
    this.tvTitle = tvTitle;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Success returns from inside the block, and the error path after it is reached only by a
    // break.
    missingId: {
      id = R.id.flEmptyState;
      FrameLayout flEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyState == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvPromotions;
      RecyclerView rvPromotions = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentPromotionBinding((RelativeLayout) rootView, flEmptyState, ivBack,
          rvPromotions, tvTitle, vToolbarBottom);
    }
    // Example: if flEmptyState and ivBack are found but rvPromotions is not, id is
    // R.id.rvPromotions and the message names it, while tvTitle and vToolbarBottom are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
