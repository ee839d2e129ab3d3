/*
 * Binds the container_testimonial layout, a ConstraintLayout root, to typed fields for its rating
 * bar, three text views and four Guideline views. Either inflate overload builds the tree and
 * hands it to bind, which checks the eight child ids in a fixed order and builds the instance only
 * when all are present. The first absent id ends bind with a NullPointerException carrying its
 * resource name.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerTestimonialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are views too, so they are looked up and required exactly like the visible
   * children; a layout that drops one makes bind throw.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * The view with this id must be an AppCompatRatingBar or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar rbRate;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTestimonialContent;

  /**
   * Parameters come in alphabetical id order, the same order bind looks them up in; private access
   * leaves bind as the only way to build an instance.
   */
  private ContainerTestimonialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull AppCompatRatingBar rbRate, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvAuthor, @NonNull TextView tvDate,
      @NonNull TextView tvTestimonialContent) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.rbRate = rbRate;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvTestimonialContent = tvTestimonialContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerTestimonialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerTestimonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without attaching
    // it; with attachToRoot true, inflate would return parent instead of the root.
    View root = inflater.inflate(R.layout.container_testimonial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerTestimonialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks start with bottomGuideline, so if the guidelines and tvAuthor are all absent, the
    // reported id is bottomGuideline.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.rbRate;
      AppCompatRatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTestimonialContent;
      TextView tvTestimonialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialContent == null) {
        break missingId;
      }

      // The cast runs after every child is found, so a root of the wrong type shows up as
      // ClassCastException rather than as a missing-id message.
      return new ContainerTestimonialBinding((ConstraintLayout) rootView, bottomGuideline,
          endGuideline, rbRate, startGuideline, topGuideline, tvAuthor, tvDate, tvTestimonialContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
