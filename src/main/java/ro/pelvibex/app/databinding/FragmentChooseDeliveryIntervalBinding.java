/*
 * Bundles the two required views of the fragment_choose_delivery_interval layout, a
 * NestedScrollView named llDataNotFound and a RecyclerView, under a FrameLayout root. inflate
 * builds the view tree and passes it to bind, which looks up both views before constructing the
 * object.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentChooseDeliveryIntervalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView llDataNotFound;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private FragmentChooseDeliveryIntervalBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView llDataNotFound, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.llDataNotFound = llDataNotFound;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDeliveryIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDeliveryIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, lends layout params to the root. Attaching is done by addView below,
    // so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_choose_delivery_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDeliveryIntervalBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // This lookup runs first, so when both views are absent the error names llDataNotFound.
      id = R.id.llDataNotFound;
      NestedScrollView llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout;
      // unlike the lookups, it is not reported through the missing-view message.
      return new FragmentChooseDeliveryIntervalBinding((FrameLayout) rootView, llDataNotFound,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
