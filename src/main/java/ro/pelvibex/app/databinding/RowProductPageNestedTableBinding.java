/*
 * Gives typed access to a row that shows a name and value above a nested RecyclerView, under a
 * LinearLayout root. The inflate overloads pass the built tree to bind, which requires all three
 * children and reports the first missing one. The binding holds no other state and changes nothing
 * in the views.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for row_product_page_nested_table: a LinearLayout root with the name and value row
 * above the list of the attribute's children.
 */
public final class RowProductPageNestedTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested list's adapter is not set here; code using the binding must supply it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDetailsCount;

  private RowProductPageNestedTableBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvDetails,
      @NonNull TextView tvDetailsCount) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvDetails = tvDetails;
    this.tvDetailsCount = tvDetailsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductPageNestedTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductPageNestedTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches, bind always receives the layout's root, never the parent,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.row_product_page_nested_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductPageNestedTableBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Lookup order is rvContent, then tvDetails, then tvDetailsCount. If the first two are both
      // missing, the message names rvContent.
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDetailsCount;
      TextView tvDetailsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsCount == null) {
        break missingId;
      }

      return new RowProductPageNestedTableBinding((LinearLayout) rootView, rvContent, tvDetails,
          tvDetailsCount);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
