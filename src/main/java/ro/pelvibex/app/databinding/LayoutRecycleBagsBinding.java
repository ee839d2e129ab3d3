/*
 * Binds the layout_recycle_bags layout, whose root is a MaterialCardView. The root is exposed both
 * through getRoot and as recycleInfoContainer. bind looks up recycle_icon and title by ID, with
 * the root assignment placed between the two lookups, and throws on the first missing ID.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.pelvibex.app.R;

public final class LayoutRecycleBagsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView recycleIcon;

  @NonNull
  public final MaterialCardView recycleInfoContainer;

  @NonNull
  public final TextView title;

  private LayoutRecycleBagsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView recycleIcon, @NonNull MaterialCardView recycleInfoContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.recycleIcon = recycleIcon;
    this.recycleInfoContainer = recycleInfoContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleBagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleBagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recycle_bags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleBagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_icon;
      // Search starts at the root, and the found view must be a MaterialCardView or the cast
      // throws.
      MaterialCardView recycleIcon = ViewBindings.findChildViewById(rootView, id);
      if (recycleIcon == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself; id is left unchanged, and the
      // next line reassigns it before it can be reported.
      MaterialCardView recycleInfoContainer = (MaterialCardView) rootView;

      // If title is missing, the exception names title; if recycle_icon were missing, this line
      // would never run.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and recycleInfoContainer are the same object.
      return new LayoutRecycleBagsBinding((MaterialCardView) rootView, recycleIcon,
          recycleInfoContainer, title);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
