/*
 * Wraps the container_gift_products layout in typed references: a ScrollView root holding a
 * FrameLayout, a RecyclerView, a TextView and a plain View. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. Bind looks up each child by id in a fixed order and fails fast with the first
 * id it cannot find, so a returned binding has every field set. The fields are final and set once
 * in the private constructor, so each binding instance describes a single inflated view tree.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerGiftProductsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flCounter;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final TextView tvRemainingGiftsCounter;

  @NonNull
  public final View vBottomLine;

  private ContainerGiftProductsBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flCounter,
      @NonNull RecyclerView rvGifts, @NonNull TextView tvRemainingGiftsCounter,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.flCounter = flCounter;
    this.rvGifts = rvGifts;
    this.tvRemainingGiftsCounter = tvRemainingGiftsCounter;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerGiftProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerGiftProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view. The add happens below only when asked, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.container_gift_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerGiftProductsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.flCounter;
      FrameLayout flCounter = ViewBindings.findChildViewById(rootView, id);
      if (flCounter == null) {
        break missingId;
      }

      id = R.id.rvGifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.tvRemainingGiftsCounter;
      TextView tvRemainingGiftsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingGiftsCounter == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ContainerGiftProductsBinding((ScrollView) rootView, flCounter, rvGifts,
          tvRemainingGiftsCounter, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
