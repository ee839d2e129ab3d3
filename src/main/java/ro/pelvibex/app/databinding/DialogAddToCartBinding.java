/*
 * Binds the dialog_add_to_cart layout into typed fields: a quantity edit field, close and validate
 * image buttons, an image, and error, price and title texts, under a LinearLayout root. inflate
 * builds the tree and hands it to bind. bind resolves seven ids in order and either constructs the
 * binding or throws, naming the first absent one. clContent is the root itself, not a looked-up
 * child.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class DialogAddToCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView: both fields refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibValidate;

  @NonNull
  public final ImageView ivImage;

  /**
   * Must exist in the layout even when it is hidden, since bind fails if the id is absent
   * regardless of the view's visibility.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private DialogAddToCartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clContent,
      @NonNull EditText etQuantity, @NonNull ImageButton ibClose, @NonNull ImageButton ibValidate,
      @NonNull ImageView ivImage, @NonNull TextView tvError, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etQuantity = etQuantity;
    this.ibClose = ibClose;
    this.ibValidate = ibValidate;
    this.ivImage = ivImage;
    this.tvError = tvError;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it; with false,
   * parent only supplies layout params.
   */
  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast is the first step, taken before any id is set, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout clContent = (LinearLayout) rootView;

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ibValidate;
      ImageButton ibValidate = ViewBindings.findChildViewById(rootView, id);
      if (ibValidate == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Example: with every view but tvTitle present, the last assignment leaves id at
      // R.id.tvTitle and the message names it.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddToCartBinding((LinearLayout) rootView, clContent, etQuantity, ibClose,
          ibValidate, ivImage, tvError, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
