/*
 * Binds the fragment_choose_timeslot layout: a CoordinatorLayout root holding an app bar, a
 * TabLayout, a ViewPager2, a FrameLayout, a close image, a plain View and two included
 * sub-layouts. For deliveryInfo and no_slots_available, bind finds the include's root view and
 * passes it to that sub-layout's own bind. It stores the resulting binding object, so callers
 * reach the nested views through it. bind performs every lookup in order and throws on the first
 * absent view.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ro.pelvibex.app.R;

public final class FragmentChooseTimeslotBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final LayoutDeliveryInfoBinding deliveryInfo;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * Also a nested binding, built from the view with id no_slots_available.
   */
  @NonNull
  public final LayoutEmptyDeliveryIntervalsBinding noSlotsAvailable;

  @NonNull
  public final TabLayout tlDays;

  @NonNull
  public final View vToolbarBottom;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private; bind supplies every argument once each lookup and each nested bind has returned.
   */
  private FragmentChooseTimeslotBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayoutDeliveryInfoBinding deliveryInfo,
      @NonNull FrameLayout infoContainer, @NonNull ImageView ivClose,
      @NonNull LayoutEmptyDeliveryIntervalsBinding noSlotsAvailable, @NonNull TabLayout tlDays,
      @NonNull View vToolbarBottom, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.deliveryInfo = deliveryInfo;
    this.infoContainer = infoContainer;
    this.ivClose = ivClose;
    this.noSlotsAvailable = noSlotsAvailable;
    this.tlDays = tlDays;
    this.vToolbarBottom = vToolbarBottom;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it instead and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_timeslot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTimeslotBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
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
      // The sub-layout's bind runs at once, before the lookups that follow, and its result
      // replaces the raw view in the final object.
      LayoutDeliveryInfoBinding binding_deliveryInfo = LayoutDeliveryInfoBinding.bind(deliveryInfo);

      // Looked up by info_container, the id in the layout, while the field carries the camel-case
      // form infoContainer.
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

      // Example: if this include is absent, id stays R.id.no_slots_available, and the message
      // gives that underscored name rather than noSlotsAvailable.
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

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the final step, after all eight lookups, so a root of
      // another type throws ClassCastException only once every view has been found.
      return new FragmentChooseTimeslotBinding((CoordinatorLayout) rootView, appBar,
          binding_deliveryInfo, infoContainer, ivClose, binding_noSlotsAvailable, tlDays,
          vToolbarBottom, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
