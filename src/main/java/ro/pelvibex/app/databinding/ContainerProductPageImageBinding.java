/*
 * Binds the container_product_page_image layout, whose ConstraintLayout root holds a RecyclerView,
 * four ImageViews and five TextViews. The inflate methods create that tree and pass it to bind.
 * bind checks each child in field order and throws on the first absent one, so every field of a
 * returned binding is non-null. One field, rlProductImage, is not a child but the root itself, so
 * getRoot() and rlProductImage return the same object.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerProductPageImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTag2;

  @NonNull
  public final ImageView ivTag3;

  /**
   * Same object as rootView; holding it under a second name adds no separate view.
   */
  @NonNull
  public final ConstraintLayout rlProductImage;

  @NonNull
  public final RecyclerView rvProductImage;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitLabel;

  private ContainerProductPageImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBtn, @NonNull ImageView ivTag, @NonNull ImageView ivTag2,
      @NonNull ImageView ivTag3, @NonNull ConstraintLayout rlProductImage,
      @NonNull RecyclerView rvProductImage, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvUnitLabel) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.ivTag = ivTag;
    this.ivTag2 = ivTag2;
    this.ivTag3 = ivTag3;
    this.rlProductImage = rlProductImage;
    this.rvProductImage = rvProductImage;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUnitLabel = tvUnitLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerProductPageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerProductPageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attachment happens below and
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.container_product_page_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerProductPageImageBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set.
    int id;
    missingId: {
      // Lookup order decides the reported id. With ivTag2 and tvPrice both absent, the block
      // breaks at ivTag2 and the message names only that one.
      id = R.id.ivBtn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTag2;
      ImageView ivTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag2 == null) {
        break missingId;
      }

      id = R.id.ivTag3;
      ImageView ivTag3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag3 == null) {
        break missingId;
      }

      // The root itself is taken as rlProductImage by cast, not found by id, so this step cannot
      // take the missing-id path. A root that is not a ConstraintLayout throws ClassCastException
      // here, before the later lookups run.
      ConstraintLayout rlProductImage = (ConstraintLayout) rootView;

      id = R.id.rvProductImage;
      RecyclerView rvProductImage = ViewBindings.findChildViewById(rootView, id);
      if (rvProductImage == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitLabel;
      TextView tvUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLabel == null) {
        break missingId;
      }

      return new ContainerProductPageImageBinding((ConstraintLayout) rootView, ivBtn, ivTag, ivTag2,
          ivTag3, rlProductImage, rvProductImage, tvOldPrice, tvPrice, tvTag, tvTitle, tvUnitLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the absent view's resource name in package:id/entry form. A layout change
    // that drops or renames any of the ten looked-up ids therefore surfaces here when bind runs,
    // not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
