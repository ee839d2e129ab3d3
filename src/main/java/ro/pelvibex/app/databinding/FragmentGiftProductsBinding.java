/*
 * Gives typed access to an inflated fragment_gift_products: the LinearLayout root with the back
 * icon, gift RecyclerView and the gifts title and description. Both inflate overloads end in bind,
 * which resolves the four children in order and either builds the binding with all of them or
 * throws with the first missing id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for fragment_gift_products: a LinearLayout root with the back icon, the gifts title and
 * description, and the gift list.
 */
public final class FragmentGiftProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvGiftsDescription;

  @NonNull
  public final TextView tvGiftsTitle;

  private FragmentGiftProductsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvContent, @NonNull TextView tvGiftsDescription,
      @NonNull TextView tvGiftsTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.tvGiftsDescription = tvGiftsDescription;
    this.tvGiftsTitle = tvGiftsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_gift_products, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftProductsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // Control reaches the code after this block only through a break, since the block otherwise
    // ends in return.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvGiftsDescription;
      TextView tvGiftsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftsDescription == null) {
        break missingId;
      }

      id = R.id.tvGiftsTitle;
      TextView tvGiftsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftsTitle == null) {
        break missingId;
      }

      // Cast last, after all four lookups, so a non-LinearLayout root throws ClassCastException
      // only when every child was found.
      return new FragmentGiftProductsBinding((LinearLayout) rootView, ivBack, rvContent,
          tvGiftsDescription, tvGiftsTitle);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: ivBack and rvContent found, tvGiftsDescription missing, so id is
    // R.id.tvGiftsDescription and tvGiftsTitle is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
