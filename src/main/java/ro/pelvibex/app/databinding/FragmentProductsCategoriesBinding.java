/*
 * Binds the product categories layout, whose root is a MotionLayout, to typed fields for its
 * search icon, list, texts and toolbar line. bind resolves five child views by id in a fixed order
 * and throws, naming the first one absent. mlContent needs no lookup because it is the root view
 * itself. So getRoot and mlContent return the same object, and a motion transition driven through
 * either acts on the same layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentProductsCategoriesBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Same instance as rootView; bind fills it with the cast root rather than with a child lookup.
   */
  @NonNull
  public final MotionLayout mlContent;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vToolbarBottomLine;

  private FragmentProductsCategoriesBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView ivSearchIcon, @NonNull MotionLayout mlContent,
      @NonNull RecyclerView rvCategories, @NonNull TextView tvSearch, @NonNull TextView tvTitle,
      @NonNull View vToolbarBottomLine) {
    this.rootView = rootView;
    this.ivSearchIcon = ivSearchIcon;
    this.mlContent = mlContent;
    this.rvCategories = rvCategories;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.vToolbarBottomLine = vToolbarBottomLine;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is then added to parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_products_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsCategoriesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // No id is assigned for this step, so it cannot raise the missing-view error. A root that is
      // not a MotionLayout throws ClassCastException here, before the remaining lookups run.
      MotionLayout mlContent = (MotionLayout) rootView;

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vToolbarBottomLine;
      // Typed as plain View, so any kind of widget carrying this id satisfies the lookup.
      View vToolbarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottomLine == null) {
        break missingId;
      }

      return new FragmentProductsCategoriesBinding((MotionLayout) rootView, ivSearchIcon, mlContent,
          rvCategories, tvSearch, tvTitle, vToolbarBottomLine);
    }
    // id holds the last id assigned before the break. For example, it is R.id.tvSearch when the
    // list was found but the search text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
