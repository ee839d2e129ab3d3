/*
 * Gives typed access to the rate-app dialog, a MotionLayout root holding close, like and dislike
 * icons, their labels, title and message texts, and two plain views. inflate builds the
 * dialog_rate_app layout and delegates to bind, which resolves nine children before the private
 * constructor stores them. Because bind either returns a complete binding or throws, every public
 * field of a returned instance is non-null.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class DialogRateAppBinding implements ViewBinding {
  /**
   * getRoot returns this with its MotionLayout type, so callers need no cast to use MotionLayout
   * methods on the root.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvDislikeLabel;

  @NonNull
  public final TextView tvLikeLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * vBottom and vButtonsSeparator are typed as plain View, so any widget type under those ids
   * satisfies bind.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vButtonsSeparator;

  private DialogRateAppBinding(@NonNull MotionLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDislike, @NonNull ImageView ivLike, @NonNull TextView tvDislikeLabel,
      @NonNull TextView tvLikeLabel, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull View vBottom, @NonNull View vButtonsSeparator) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.tvDislikeLabel = tvDislikeLabel;
    this.tvLikeLabel = tvLikeLabel;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vButtonsSeparator = vButtonsSeparator;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks, because attaching is done by
    // addView below. That means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivClose;
      // The generic lookup is assigned to ImageView, so a view of another type under this id fails
      // with ClassCastException instead of taking the missing-view path.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        // Every break leaves id at the lookup that failed. If ivClose and ivDislike are found but
        // ivLike is not, execution jumps past the block with id equal to R.id.ivLike.
        break missingId;
      }

      id = R.id.ivDislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tvDislikeLabel;
      TextView tvDislikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikeLabel == null) {
        break missingId;
      }

      id = R.id.tvLikeLabel;
      TextView tvLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeLabel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vButtonsSeparator;
      View vButtonsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vButtonsSeparator == null) {
        break missingId;
      }

      // The root cast requires a MotionLayout. All children are checked before this cast, so a
      // wrong root type is reported only when every child exists.
      return new DialogRateAppBinding((MotionLayout) rootView, ivClose, ivDislike, ivLike,
          tvDislikeLabel, tvLikeLabel, tvMessage, tvTitle, vBottom, vButtonsSeparator);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact id, such as one ending in id/ivLike for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
