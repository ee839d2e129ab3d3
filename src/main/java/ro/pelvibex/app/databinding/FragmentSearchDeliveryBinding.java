/*
 * Binds the fragment_search_delivery layout, rooted in a LinearLayout, to five typed view fields.
 * inflate creates the tree and passes its root to bind, which can also bind a tree inflated
 * elsewhere. bind looks up each view by id in a fixed order and constructs the holder only when
 * all are found. Otherwise it throws a NullPointerException naming the first absent id, so a
 * returned instance never has a null field.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentSearchDeliveryBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type must match the layout's top element because bind
   * casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  /**
   * A LinearLayout found below the root, separate from the root itself, which is also a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final RecyclerView rvSuggestions;

  /**
   * Private, so an instance exists only once bind has found every view.
   */
  private FragmentSearchDeliveryBinding(@NonNull LinearLayout rootView, @NonNull EditText etStreet,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDataNotFound, @NonNull RecyclerView rvSuggestions) {
    this.rootView = rootView;
    this.etStreet = etStreet;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.llDataNotFound = llDataNotFound;
    this.rvSuggestions = rvSuggestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching is done by addView
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDeliveryBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    // Lookups go etStreet, ivClear, ivClose, llDataNotFound, rvSuggestions, and the first null
    // breaks out with id pointing at it.
    missingId: {
      id = R.id.etStreet;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llDataNotFound;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentSearchDeliveryBinding((LinearLayout) rootView, etStreet, ivClear, ivClose,
          llDataNotFound, rvSuggestions);
    }
    // Only reached through a break, e.g. "ro.pelvibex.app:id/rvSuggestions" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
