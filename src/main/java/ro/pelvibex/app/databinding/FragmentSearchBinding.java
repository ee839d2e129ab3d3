/*
 * Binds the fragment_search layout, whose root is a ConstraintLayout, to seven typed view fields.
 * The inflate overloads build the tree and delegate to bind. bind looks up each descendant by id
 * in a fixed order and returns a holder only if none is missing. The first missing view ends
 * binding with a NullPointerException naming its resource. A returned instance therefore has every
 * field non-null, and callers use getRoot as the view to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Private and exposed via getRoot with the ConstraintLayout type that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names equal the layout ids they were found by; each is final and set once by the
   * constructor.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  /**
   * llEmptyState is bound as a LinearLayout, while vSearch and vToolbarBottomLine are plain View,
   * so only View methods are available on the last two without a cast.
   */
  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View vSearch;

  @NonNull
  public final View vToolbarBottomLine;

  /**
   * Private; bind is the only caller, and only after all seven lookups succeed.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull LinearLayout llEmptyState,
      @NonNull RecyclerView rvContent, @NonNull View vSearch, @NonNull View vToolbarBottomLine) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llEmptyState = llEmptyState;
    this.rvContent = rvContent;
    this.vSearch = vSearch;
    this.vToolbarBottomLine = vToolbarBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own top view; with
    // attachToParent true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks to the shared error path with id naming it; if etSearch and
    // rvContent are both absent, etSearch is reported because it is checked first.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.vSearch;
      View vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.vToolbarBottomLine;
      View vToolbarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottomLine == null) {
        break missingId;
      }

      // Only reached when all seven views exist; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentSearchBinding((ConstraintLayout) rootView, etSearch, ivBack, ivClear,
          llEmptyState, rvContent, vSearch, vToolbarBottomLine);
    }
    // Only after a break. For example "ro.pelvibex.app:id/ivClear" if ivClear was the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
