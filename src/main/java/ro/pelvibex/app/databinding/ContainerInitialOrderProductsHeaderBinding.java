/*
 * Binds the container_initial_order_products_header layout. Its ConstraintLayout root holds a
 * chevron image, two LinearLayouts (header and productsContainer), three ImageViews, an extras
 * TextView and a bottom-line View. Both inflate overloads end in bind, which looks up the eight
 * children in field order and returns a binding only when all are present. The first missing child
 * stops the search, and its id is turned into a resource name for the exception.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerInitialOrderProductsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chevron is an AppCompatImageView while the three images below are plain ImageView; the
   * declared type decides the cast applied when bind assigns the found view.
   */
  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivFirstProductImage;

  @NonNull
  public final ImageView ivSecondBottomImage;

  @NonNull
  public final ImageView ivThirdBottomImage;

  @NonNull
  public final LinearLayout productsContainer;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final View vBottomLine;

  private ContainerInitialOrderProductsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull LinearLayout header,
      @NonNull ImageView ivFirstProductImage, @NonNull ImageView ivSecondBottomImage,
      @NonNull ImageView ivThirdBottomImage, @NonNull LinearLayout productsContainer,
      @NonNull TextView tvExtras, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.header = header;
    this.ivFirstProductImage = ivFirstProductImage;
    this.ivSecondBottomImage = ivSecondBottomImage;
    this.ivThirdBottomImage = ivThirdBottomImage;
    this.productsContainer = productsContainer;
    this.tvExtras = tvExtras;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerInitialOrderProductsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerInitialOrderProductsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is attached only by the
    // addView below. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.container_initial_order_products_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerInitialOrderProductsHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivFirstProductImage;
      ImageView ivFirstProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstProductImage == null) {
        break missingId;
      }

      id = R.id.ivSecondBottomImage;
      ImageView ivSecondBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBottomImage == null) {
        break missingId;
      }

      id = R.id.ivThirdBottomImage;
      ImageView ivThirdBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdBottomImage == null) {
        break missingId;
      }

      // This lookup uses the id products_container while the field is productsContainer, so the
      // layout must keep that exact id.
      id = R.id.products_container;
      LinearLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The root is cast, so a root that
      // is not a ConstraintLayout throws ClassCastException here even though every child was
      // found.
      return new ContainerInitialOrderProductsHeaderBinding((ConstraintLayout) rootView, chevron,
          header, ivFirstProductImage, ivSecondBottomImage, ivThirdBottomImage, productsContainer,
          tvExtras, vBottomLine);
    }
    // Example: if ivThirdBottomImage is absent, chevron through ivSecondBottomImage resolve and id
    // stays at R.id.ivThirdBottomImage. In that case products_container, tvExtras and vBottomLine
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
