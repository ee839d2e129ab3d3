/*
 * Holds typed references to the order history screen's views so callers can reach them without
 * repeated lookups. Callers either inflate the layout or pass an existing root to bind. bind finds
 * each required child by id, wraps the two included sub-layouts in their own bindings, and builds
 * the instance through the private constructor. A missing child stops binding with a
 * NullPointerException that names the first absent id, so an instance exists only when all of its
 * fields have been found. getRoot returns the same root that bind received.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentOrderHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btStartShopping;

  @NonNull
  public final RelativeLayout flEmptyState;

  @NonNull
  public final ImageView ivBack;

  /**
   * Wraps the included no-results layout, so callers reach its children through this nested
   * binding rather than through a raw View.
   */
  @NonNull
  public final ContainerNoSearchResultsBinding noSearchResultsLayout;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Nested binding for the included search bar, built by ViewEditSearchBinding.bind inside bind
   * below.
   */
  @NonNull
  public final ViewEditSearchBinding searchView;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Private, so the only way to get an instance is through bind, which checks that every view is
   * present first.
   */
  private FragmentOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btStartShopping, @NonNull RelativeLayout flEmptyState,
      @NonNull ImageView ivBack, @NonNull ContainerNoSearchResultsBinding noSearchResultsLayout,
      @NonNull RecyclerView rvContent, @NonNull ViewEditSearchBinding searchView,
      @NonNull SwipeRefreshLayout srlContent, @NonNull TextView tvImage, @NonNull TextView tvTitle,
      @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.btStartShopping = btStartShopping;
    this.flEmptyState = flEmptyState;
    this.ivBack = ivBack;
    this.noSearchResultsLayout = noSearchResultsLayout;
    this.rvContent = rvContent;
    this.searchView = searchView;
    this.srlContent = srlContent;
    this.tvImage = tvImage;
    this.tvTitle = tvTitle;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand below, while a given parent
    // still supplies layout params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views that now sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block returns on success, so control falls out past it only through a break,
    // with id still naming the view that was not found.
    missingId: {
      id = R.id.btStartShopping;
      AppCompatButton btStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btStartShopping == null) {
        break missingId;
      }

      id = R.id.flEmptyState;
      RelativeLayout flEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyState == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.noSearchResultsLayout;
      View noSearchResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsLayout == null) {
        break missingId;
      }
      // Created only once the included root is known to be non-null, and any check inside
      // ContainerNoSearchResultsBinding.bind runs here, before the later ids are looked up.
      ContainerNoSearchResultsBinding binding_noSearchResultsLayout = ContainerNoSearchResultsBinding.bind(noSearchResultsLayout);

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      ViewEditSearchBinding binding_searchView = ViewEditSearchBinding.bind(searchView);

      id = R.id.srlContent;
      SwipeRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentOrderHistoryBinding((ConstraintLayout) rootView, btStartShopping,
          flEmptyState, ivBack, binding_noSearchResultsLayout, rvContent, binding_searchView,
          srlContent, tvImage, tvTitle, vToolbarBottom);
    }
    // Example: if the button and the empty-state layout are found but ivBack is not, id still
    // holds R.id.ivBack and the message ends with that id's resource name, of the form
    // package:id/ivBack. Views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
