/*
 * Binds the rate-order dialog, whose FrameLayout root exposes three state containers (clStateRate,
 * clStateFeedback, llStateThanks) together with order details, a rating bar, a feedback field and
 * buttons. inflate loads dialog_rate_order and hands the tree to bind. bind resolves twenty-two
 * children in a fixed order and constructs the binding only when all are present. The class only
 * stores references and never changes which state container is visible. Callers get every view
 * through final public fields and the root through getRoot.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class DialogRateOrderBinding implements ViewBinding {
  /**
   * getRoot returns the root typed as FrameLayout. bind casts to that type, so the layout's root
   * must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btSendFeedback;

  @NonNull
  public final AppCompatButton btSkipFeedback;

  /**
   * clStateFeedback and clStateRate are ConstraintLayouts while llStateThanks is a LinearLayout,
   * so each id must carry that container type or a subclass in the layout.
   */
  @NonNull
  public final ConstraintLayout clStateFeedback;

  @NonNull
  public final ConstraintLayout clStateRate;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivThankYou;

  @NonNull
  public final LinearLayout llStateThanks;

  /**
   * rbRateOrder is declared as AppCompatRatingBar, so the view inflated under that id must be an
   * AppCompatRatingBar or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatRatingBar rbRateOrder;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvTestimonialInfo;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleFeedback;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * vBackgroundOrder, vBottom and vSpace are plain Views, so any widget type under those ids
   * satisfies bind.
   */
  @NonNull
  public final View vBackgroundOrder;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vSpace;

  /**
   * Twenty-two children arrive by position, and nine of them are TextViews. The order here and in
   * the call from bind must stay aligned, because swapping two same-typed arguments compiles and
   * silently binds the wrong view.
   */
  private DialogRateOrderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btSendFeedback, @NonNull AppCompatButton btSkipFeedback,
      @NonNull ConstraintLayout clStateFeedback, @NonNull ConstraintLayout clStateRate,
      @NonNull EditText etFeedback, @NonNull ImageView ivCar, @NonNull ImageView ivClose,
      @NonNull ImageView ivThankYou, @NonNull LinearLayout llStateThanks,
      @NonNull AppCompatRatingBar rbRateOrder, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvTestimonialInfo, @NonNull TextView tvThankYou, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleFeedback, @NonNull TextView tvTotalLabel,
      @NonNull TextView tvTotalValue, @NonNull View vBackgroundOrder, @NonNull View vBottom,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.btSendFeedback = btSendFeedback;
    this.btSkipFeedback = btSkipFeedback;
    this.clStateFeedback = clStateFeedback;
    this.clStateRate = clStateRate;
    this.etFeedback = etFeedback;
    this.ivCar = ivCar;
    this.ivClose = ivClose;
    this.ivThankYou = ivThankYou;
    this.llStateThanks = llStateThanks;
    this.rbRateOrder = rbRateOrder;
    this.tvErrorMessage = tvErrorMessage;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvTestimonialInfo = tvTestimonialInfo;
    this.tvThankYou = tvThankYou;
    this.tvTitle = tvTitle;
    this.tvTitleFeedback = tvTitleFeedback;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalValue = tvTotalValue;
    this.vBackgroundOrder = vBackgroundOrder;
    this.vBottom = vBottom;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach off, returning a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it. So attachToParent true
    // requires a non-null parent, while parent alone still guides layout parameters.
    View root = inflater.inflate(R.layout.dialog_rate_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so children nested inside the state containers
      // are found as readily as direct children of the FrameLayout.
      id = R.id.btSendFeedback;
      AppCompatButton btSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btSendFeedback == null) {
        break missingId;
      }

      id = R.id.btSkipFeedback;
      AppCompatButton btSkipFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btSkipFeedback == null) {
        break missingId;
      }

      id = R.id.clStateFeedback;
      ConstraintLayout clStateFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clStateFeedback == null) {
        break missingId;
      }

      id = R.id.clStateRate;
      ConstraintLayout clStateRate = ViewBindings.findChildViewById(rootView, id);
      if (clStateRate == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      // The lookup result is cast on assignment, so a view of another type under etFeedback fails
      // with ClassCastException rather than breaking to the error path.
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.ivCar;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivThankYou;
      ImageView ivThankYou = ViewBindings.findChildViewById(rootView, id);
      if (ivThankYou == null) {
        break missingId;
      }

      id = R.id.llStateThanks;
      LinearLayout llStateThanks = ViewBindings.findChildViewById(rootView, id);
      if (llStateThanks == null) {
        break missingId;
      }

      id = R.id.rbRateOrder;
      AppCompatRatingBar rbRateOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbRateOrder == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvTestimonialInfo;
      TextView tvTestimonialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialInfo == null) {
        break missingId;
      }

      // If every lookup up to tvTestimonialInfo succeeds and tvThankYou is absent, id holds
      // R.id.tvThankYou when the break runs, and the later lookups never happen.
      id = R.id.tvThankYou;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleFeedback;
      TextView tvTitleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeedback == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.vBackgroundOrder;
      View vBackgroundOrder = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundOrder == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, which also matches the
      // lookup order above.
      return new DialogRateOrderBinding((FrameLayout) rootView, btSendFeedback, btSkipFeedback,
          clStateFeedback, clStateRate, etFeedback, ivCar, ivClose, ivThankYou, llStateThanks,
          rbRateOrder, tvErrorMessage, tvOrderStatus, tvOrderTime, tvTestimonialInfo, tvThankYou,
          tvTitle, tvTitleFeedback, tvTotalLabel, tvTotalValue, vBackgroundOrder, vBottom, vSpace);
    }
    // id is whichever lookup broke out of the block; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking both vSpace and tvTotalValue reports only tvTotalValue, since it is looked
    // up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
