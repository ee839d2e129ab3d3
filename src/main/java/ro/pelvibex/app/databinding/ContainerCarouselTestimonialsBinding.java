/*
 * Holds typed references to the nine views of the container_carousel_testimonials layout under its
 * RelativeLayout root: a title and description, a header and control row, left and right arrow
 * images, a card, a more-testimonials text and a RecyclerView. Callers obtain an instance only
 * through inflate or bind; inflate builds the view tree and hands it to bind, which resolves every
 * child by id in field order. The constructor is private and bind returns only after all nine
 * lookups succeed, so every public field is non-null for the life of the binding.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerCarouselTestimonialsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btMoreTestimonials;

  @NonNull
  public final CardView cvTestimonial;

  @NonNull
  public final ImageView goLeftBtn;

  @NonNull
  public final ImageView goRightBtn;

  @NonNull
  public final RecyclerView rvTestimonials;

  @NonNull
  public final LinearLayout testimonialsControls;

  @NonNull
  public final LinearLayout testimonialsHeader;

  @NonNull
  public final TextView tvTestimonialDescription;

  @NonNull
  public final TextView tvTestimonialsTitle;

  /**
   * Only bind calls this, after checking each argument is non-null; it just stores the references.
   */
  private ContainerCarouselTestimonialsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btMoreTestimonials, @NonNull CardView cvTestimonial,
      @NonNull ImageView goLeftBtn, @NonNull ImageView goRightBtn,
      @NonNull RecyclerView rvTestimonials, @NonNull LinearLayout testimonialsControls,
      @NonNull LinearLayout testimonialsHeader, @NonNull TextView tvTestimonialDescription,
      @NonNull TextView tvTestimonialsTitle) {
    this.rootView = rootView;
    this.btMoreTestimonials = btMoreTestimonials;
    this.cvTestimonial = cvTestimonial;
    this.goLeftBtn = goLeftBtn;
    this.goRightBtn = goRightBtn;
    this.rvTestimonials = rvTestimonials;
    this.testimonialsControls = testimonialsControls;
    this.testimonialsHeader = testimonialsHeader;
    this.tvTestimonialDescription = tvTestimonialDescription;
    this.tvTestimonialsTitle = tvTestimonialsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerCarouselTestimonialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerCarouselTestimonialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, and attaching is done by hand
    // below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.container_carousel_testimonials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerCarouselTestimonialsBinding bind(@NonNull View rootView) {
    // Set just before each break, so it holds the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups go in the same order as the fields; if both goLeftBtn and rvTestimonials were
      // absent, the exception would name only goLeftBtn, the earlier one.
      TextView btMoreTestimonials = ViewBindings.findChildViewById(rootView, R.id.btMoreTestimonials);
      if (btMoreTestimonials == null) {
        id = R.id.btMoreTestimonials;
        break missingId;
      }

      CardView cvTestimonial = ViewBindings.findChildViewById(rootView, R.id.cvTestimonial);
      if (cvTestimonial == null) {
        id = R.id.cvTestimonial;
        break missingId;
      }

      ImageView goLeftBtn = ViewBindings.findChildViewById(rootView, R.id.goLeftBtn);
      if (goLeftBtn == null) {
        id = R.id.goLeftBtn;
        break missingId;
      }

      ImageView goRightBtn = ViewBindings.findChildViewById(rootView, R.id.goRightBtn);
      if (goRightBtn == null) {
        id = R.id.goRightBtn;
        break missingId;
      }

      RecyclerView rvTestimonials = ViewBindings.findChildViewById(rootView, R.id.rvTestimonials);
      if (rvTestimonials == null) {
        id = R.id.rvTestimonials;
        break missingId;
      }

      LinearLayout testimonialsControls = ViewBindings.findChildViewById(rootView,
          R.id.testimonialsControls);
      if (testimonialsControls == null) {
        id = R.id.testimonialsControls;
        break missingId;
      }

      LinearLayout testimonialsHeader = ViewBindings.findChildViewById(rootView,
          R.id.testimonialsHeader);
      if (testimonialsHeader == null) {
        id = R.id.testimonialsHeader;
        break missingId;
      }

      TextView tvTestimonialDescription = ViewBindings.findChildViewById(rootView,
          R.id.tvTestimonialDescription);
      if (tvTestimonialDescription == null) {
        id = R.id.tvTestimonialDescription;
        break missingId;
      }

      TextView tvTestimonialsTitle = ViewBindings.findChildViewById(rootView,
          R.id.tvTestimonialsTitle);
      if (tvTestimonialsTitle == null) {
        id = R.id.tvTestimonialsTitle;
        break missingId;
      }

      // All nine lookups succeeded; the cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new ContainerCarouselTestimonialsBinding((RelativeLayout) rootView, btMoreTestimonials,
          cvTestimonial, goLeftBtn, goRightBtn, rvTestimonials, testimonialsControls,
          testimonialsHeader, tvTestimonialDescription, tvTestimonialsTitle);
    }
    // Reached only through a break, so id is always set. getResourceName gives a readable name
    // such as "ro.pelvibex.app:id/rvTestimonials" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
