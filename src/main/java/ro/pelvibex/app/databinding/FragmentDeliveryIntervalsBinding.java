/*
 * Wraps a view tree inflated from fragment_delivery_intervals and keeps direct references to ten
 * of its descendants, two of them as nested bindings for included layouts. Both inflate overloads
 * end in bind. bind looks up every required id under the root and throws at the first one it
 * cannot find; otherwise it hands the views to the private constructor. Callers get the tree
 * through getRoot and reach children through the public final fields, which never change once the
 * object exists.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ro.pelvibex.app.R;

public final class FragmentDeliveryIntervalsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the nested binding built from the view with id deliveryInfo, not that view itself, so
   * that layout's own children are reached through this object.
   */
  @NonNull
  public final LayoutDeliveryInfoBinding deliveryInfo;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LayoutEmptyDeliveryIntervalsBinding noSlotsAvailable;

  @NonNull
  public final TabLayout tlDays;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentDeliveryIntervalsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayoutDeliveryInfoBinding deliveryInfo,
      @NonNull FrameLayout infoContainer, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAddress, @NonNull LayoutEmptyDeliveryIntervalsBinding noSlotsAvailable,
      @NonNull TabLayout tlDays, @NonNull TextView tvAddress, @NonNull TextView tvEdit,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.deliveryInfo = deliveryInfo;
    this.infoContainer = infoContainer;
    this.ivClose = ivClose;
    this.llAddress = llAddress;
    this.noSlotsAvailable = noSlotsAvailable;
    this.tlDays = tlDays;
    this.tvAddress = tvAddress;
    this.tvEdit = tvEdit;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryIntervalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's width and height attributes from the layout are not turned
    // into layout params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryIntervalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants the view attached. The parent
    // still supplies layout params, and adding the view by hand below keeps root as the inflated
    // view, because an attached inflate returns the parent instead.
    View root = inflater.inflate(R.layout.fragment_delivery_intervals, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryIntervalsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one here is
    // reported. For example, with appBar present and deliveryInfo absent, the message names
    // deliveryInfo.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.deliveryInfo;
      View deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }
      // The included layout's root is passed to that class's bind only after the null check above
      // has passed.
      LayoutDeliveryInfoBinding binding_deliveryInfo = LayoutDeliveryInfoBinding.bind(deliveryInfo);

      id = R.id.info_container;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.no_slots_available;
      View noSlotsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noSlotsAvailable == null) {
        break missingId;
      }
      LayoutEmptyDeliveryIntervalsBinding binding_noSlotsAvailable = LayoutEmptyDeliveryIntervalsBinding.bind(noSlotsAvailable);

      id = R.id.tlDays;
      TabLayout tlDays = ViewBindings.findChildViewById(rootView, id);
      if (tlDays == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CoordinatorLayout.
      return new FragmentDeliveryIntervalsBinding((CoordinatorLayout) rootView, appBar,
          binding_deliveryInfo, infoContainer, ivClose, llAddress, binding_noSlotsAvailable, tlDays,
          tvAddress, tvEdit, vpContent);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName maps the
    // int id back to its resource name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
