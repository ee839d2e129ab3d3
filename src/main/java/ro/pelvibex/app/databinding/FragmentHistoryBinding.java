/*
 * Gives typed access to an inflated fragment_history: a MotionLayout root holding the search
 * EditText with its clear icon, title and subtitle, the product RecyclerView and an empty-state
 * LinearLayout with a start-shopping button. Both inflate overloads end in bind, which looks up
 * seven children by id, takes the root itself as mlContent, and either returns a binding with
 * every field set or throws for the first absent id.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for fragment_history. The MotionLayout root is exposed twice: through getRoot and as
 * mlContent. It holds the search field, its clear icon, the product list and the empty state.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Same object as mlContent; both are set from the one root passed to bind.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatButton btStartShopping;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout flEmptyState;

  @NonNull
  public final ImageView ivClear;

  /**
   * Refers to the root, not a child, so anything done through it also affects what getRoot
   * returns.
   */
  @NonNull
  public final MotionLayout mlContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentHistoryBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatButton btStartShopping, @NonNull EditText etSearch,
      @NonNull LinearLayout flEmptyState, @NonNull ImageView ivClear,
      @NonNull MotionLayout mlContent, @NonNull RecyclerView rvContent,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btStartShopping = btStartShopping;
    this.etSearch = etSearch;
    this.flEmptyState = flEmptyState;
    this.ivClear = ivClear;
    this.mlContent = mlContent;
    this.rvContent = rvContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the MotionLayout root, which bind casts twice.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; null throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // The only normal exit of this block is the return, so code after it runs only when a break
    // left id at a failed lookup.
    missingId: {
      id = R.id.btStartShopping;
      AppCompatButton btStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btStartShopping == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flEmptyState;
      LinearLayout flEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyState == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // mlContent is the root itself, cast instead of looked up, so it has no missing-view check.
      MotionLayout mlContent = (MotionLayout) rootView;

      // The remaining lookups come after the root cast, so a root that is not a MotionLayout
      // throws ClassCastException before they run.
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Order matters: if ivClear is missing, NullPointerException names it before any cast runs;
      // if the first four children exist and the root is not a MotionLayout, ClassCastException
      // comes instead.
      return new FragmentHistoryBinding((MotionLayout) rootView, btStartShopping, etSearch,
          flEmptyState, ivClear, mlContent, rvContent, tvSubtitle, tvTitle);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tvSubtitle missing, id is R.id.tvSubtitle and tvTitle is never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
