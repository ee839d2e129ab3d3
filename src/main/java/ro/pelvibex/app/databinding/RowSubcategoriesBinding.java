/*
 * Binds a subcategory row: a LinearLayout root and its required text. inflate creates the row and
 * bind finds the text, so callers set the label through subCategoryText without searching the
 * tree.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for row_subcategories: a LinearLayout root with one required TextView child.
 */
public final class RowSubcategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null once built, since bind throws before construction if the text is absent.
   */
  @NonNull
  public final TextView subCategoryText;

  private RowSubcategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subCategoryText) {
    this.rootView = rootView;
    this.subCategoryText = subCategoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. If attachToParent is true, the root is then added
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.row_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubcategoriesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.subCategoryText;
      TextView subCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryText == null) {
        break missingId;
      }

      // The root is cast only after the text is found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new RowSubcategoriesBinding((LinearLayout) rootView, subCategoryText);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
