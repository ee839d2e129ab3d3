/*
 * Binds the views of the container_widget_icons layout into typed fields: three parallel slots,
 * each with a ConstraintLayout container, an icon, a title, a new-badge text and a ComposeView
 * counter, all under a LinearLayout root. The inflate overloads build the view tree and hand it to
 * bind. bind looks up every id and either builds an instance through the private constructor or
 * throws, naming the first id it could not find. Once built, the object only holds references and
 * never changes the views.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerWidgetIconsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the same object passed
   * to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Counter of the first slot; as a ComposeView its content is supplied through Compose rather
   * than by adding child views, and the second and third counters follow the same pattern.
   */
  @NonNull
  public final ComposeView firstSlotCounter;

  @NonNull
  public final ImageView ivFirstSlotIcon;

  @NonNull
  public final ImageView ivSecondSlotIcon;

  @NonNull
  public final ImageView ivThirdSlotIcon;

  /**
   * Container of the first slot; the second and third containers, icons, titles and badges mirror
   * the first slot's fields one to one.
   */
  @NonNull
  public final ConstraintLayout llFirstSlot;

  @NonNull
  public final ConstraintLayout llSecondSlot;

  @NonNull
  public final ConstraintLayout llThirdSlot;

  @NonNull
  public final ComposeView secondSlotCounter;

  @NonNull
  public final ComposeView thirdSlotCounter;

  @NonNull
  public final TextView tvFirstNewBadge;

  @NonNull
  public final TextView tvFirstSlotTitle;

  @NonNull
  public final TextView tvSecondNewBadge;

  @NonNull
  public final TextView tvSecondSlotTitle;

  @NonNull
  public final TextView tvThirdNewBadge;

  @NonNull
  public final TextView tvThirdSlotTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ContainerWidgetIconsBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView firstSlotCounter, @NonNull ImageView ivFirstSlotIcon,
      @NonNull ImageView ivSecondSlotIcon, @NonNull ImageView ivThirdSlotIcon,
      @NonNull ConstraintLayout llFirstSlot, @NonNull ConstraintLayout llSecondSlot,
      @NonNull ConstraintLayout llThirdSlot, @NonNull ComposeView secondSlotCounter,
      @NonNull ComposeView thirdSlotCounter, @NonNull TextView tvFirstNewBadge,
      @NonNull TextView tvFirstSlotTitle, @NonNull TextView tvSecondNewBadge,
      @NonNull TextView tvSecondSlotTitle, @NonNull TextView tvThirdNewBadge,
      @NonNull TextView tvThirdSlotTitle) {
    this.rootView = rootView;
    this.firstSlotCounter = firstSlotCounter;
    this.ivFirstSlotIcon = ivFirstSlotIcon;
    this.ivSecondSlotIcon = ivSecondSlotIcon;
    this.ivThirdSlotIcon = ivThirdSlotIcon;
    this.llFirstSlot = llFirstSlot;
    this.llSecondSlot = llSecondSlot;
    this.llThirdSlot = llThirdSlot;
    this.secondSlotCounter = secondSlotCounter;
    this.thirdSlotCounter = thirdSlotCounter;
    this.tvFirstNewBadge = tvFirstNewBadge;
    this.tvFirstSlotTitle = tvFirstSlotTitle;
    this.tvSecondNewBadge = tvSecondNewBadge;
    this.tvSecondSlotTitle = tvSecondSlotTitle;
    this.tvThirdNewBadge = tvThirdNewBadge;
    this.tvThirdSlotTitle = tvThirdSlotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, so the caller
   * supplies them when it adds the view.
   */
  @NonNull
  public static ContainerWidgetIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is the receiver of addView.
   */
  @NonNull
  public static ContainerWidgetIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which
    // bind's LinearLayout cast needs; parent is still passed so that LayoutParams are built for
    // it.
    View root = inflater.inflate(R.layout.container_widget_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen ids in a fixed order and stops at the first absent one, so when several
   * views are missing only the earliest in this order is reported.
   */
  @NonNull
  public static ContainerWidgetIconsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the id of the lookup that failed.
    missingId: {
      id = R.id.firstSlotCounter;
      ComposeView firstSlotCounter = ViewBindings.findChildViewById(rootView, id);
      if (firstSlotCounter == null) {
        break missingId;
      }

      id = R.id.ivFirstSlotIcon;
      ImageView ivFirstSlotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstSlotIcon == null) {
        break missingId;
      }

      // Example: if ivFirstSlotIcon is found but ivSecondSlotIcon is not, id was last set to
      // R.id.ivSecondSlotIcon, so that is the name reported.
      id = R.id.ivSecondSlotIcon;
      ImageView ivSecondSlotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondSlotIcon == null) {
        break missingId;
      }

      id = R.id.ivThirdSlotIcon;
      ImageView ivThirdSlotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdSlotIcon == null) {
        break missingId;
      }

      id = R.id.llFirstSlot;
      ConstraintLayout llFirstSlot = ViewBindings.findChildViewById(rootView, id);
      if (llFirstSlot == null) {
        break missingId;
      }

      id = R.id.llSecondSlot;
      ConstraintLayout llSecondSlot = ViewBindings.findChildViewById(rootView, id);
      if (llSecondSlot == null) {
        break missingId;
      }

      id = R.id.llThirdSlot;
      ConstraintLayout llThirdSlot = ViewBindings.findChildViewById(rootView, id);
      if (llThirdSlot == null) {
        break missingId;
      }

      id = R.id.secondSlotCounter;
      ComposeView secondSlotCounter = ViewBindings.findChildViewById(rootView, id);
      if (secondSlotCounter == null) {
        break missingId;
      }

      id = R.id.thirdSlotCounter;
      ComposeView thirdSlotCounter = ViewBindings.findChildViewById(rootView, id);
      if (thirdSlotCounter == null) {
        break missingId;
      }

      id = R.id.tvFirstNewBadge;
      TextView tvFirstNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNewBadge == null) {
        break missingId;
      }

      id = R.id.tvFirstSlotTitle;
      TextView tvFirstSlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSlotTitle == null) {
        break missingId;
      }

      id = R.id.tvSecondNewBadge;
      TextView tvSecondNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNewBadge == null) {
        break missingId;
      }

      id = R.id.tvSecondSlotTitle;
      TextView tvSecondSlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSlotTitle == null) {
        break missingId;
      }

      id = R.id.tvThirdNewBadge;
      TextView tvThirdNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdNewBadge == null) {
        break missingId;
      }

      id = R.id.tvThirdSlotTitle;
      TextView tvThirdSlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSlotTitle == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ContainerWidgetIconsBinding((LinearLayout) rootView, firstSlotCounter,
          ivFirstSlotIcon, ivSecondSlotIcon, ivThirdSlotIcon, llFirstSlot, llSecondSlot, llThirdSlot,
          secondSlotCounter, thirdSlotCounter, tvFirstNewBadge, tvFirstSlotTitle, tvSecondNewBadge,
          tvSecondSlotTitle, tvThirdNewBadge, tvThirdSlotTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
