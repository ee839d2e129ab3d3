/*
 * Holds typed references to the views of the fragment_order_details layout, so callers reach them
 * as fields instead of repeated lookups. The inflate methods build the view tree from that layout
 * and hand its root to bind. bind looks up each required id below the root in a fixed order. If
 * every lookup succeeds, it passes the views to the private constructor, which only stores them;
 * the first missing id aborts with a NullPointerException that names it. The delivery notice is
 * wrapped in its own nested binding object rather than kept as a bare view.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Instances can only come from bind, because the constructor is private. All fields are final, so
 * a binding always refers to the one tree it was built from; a freshly inflated tree needs a new
 * binding.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Declared as a LinearLayout even though its name starts like the button fields. The type must
   * agree with the variable type used for its lookup in bind, so changing this view's class in the
   * layout means changing both places.
   */
  @NonNull
  public final LinearLayout btDownloadBilling;

  @NonNull
  public final AppCompatButton btRepeatOrder;

  @NonNull
  public final AppCompatButton btRetryPayment;

  @NonNull
  public final AppCompatButton btSendFeedback;

  @NonNull
  public final AppCompatButton btSkipFeedback;

  @NonNull
  public final AppCompatButton btnCancelOrder;

  /**
   * A TextView, not an AppCompatButton like the other button-named fields; the same rule applies
   * as for btDownloadBilling, since bind assigns the lookup result to a TextView variable.
   */
  @NonNull
  public final TextView btnReportProblem;

  @NonNull
  public final TextView btnReturnProduct;

  @NonNull
  public final LinearLayout chat;

  /**
   * Not a view but a ViewAnnouncementBinding built from the view with id deliveryNotice, so the
   * views inside the notice are reached through this object. The bare view itself is not kept as a
   * field here.
   */
  @NonNull
  public final ViewAnnouncementBinding deliveryNotice;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final FrameLayout flCancelOrder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivRetryPaymentInfo;

  @NonNull
  public final ImageView ivThankYou;

  /**
   * A ComposeView, so what it shows comes from Compose content set on it in code rather than from
   * child views declared in the layout.
   */
  @NonNull
  public final ComposeView orderSummary;

  @NonNull
  public final AppCompatRatingBar rbRateOrder;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvOrderDelivery;

  @NonNull
  public final TextView tvOrderDeliveryInterval;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPlaceDate;

  @NonNull
  public final TextView tvOrderPlaced;

  @NonNull
  public final TextView tvPaymentLabel;

  @NonNull
  public final TextView tvPaymentValue;

  @NonNull
  public final TextView tvProductsLabel;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvRetryPaymentInfo;

  @NonNull
  public final TextView tvTestimonialInfo;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackgroundFeedback;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vBottomRetryPayment;

  @NonNull
  public final View vOrderItems;

  @NonNull
  public final View vRetryPayment;

  @NonNull
  public final View vShadowAddress;

  @NonNull
  public final View vShadowCancelOrder;

  @NonNull
  public final View vShadowDownload;

  @NonNull
  public final View vShadowRepeatOrder;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Parameters are positional, and many share a type, such as the long run of TextViews. Swapping
   * two of them in the call from bind would still compile but wire the wrong views, so the order
   * here and in that call must stay in step.
   */
  private FragmentOrderDetailsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout btDownloadBilling, @NonNull AppCompatButton btRepeatOrder,
      @NonNull AppCompatButton btRetryPayment, @NonNull AppCompatButton btSendFeedback,
      @NonNull AppCompatButton btSkipFeedback, @NonNull AppCompatButton btnCancelOrder,
      @NonNull TextView btnReportProblem, @NonNull TextView btnReturnProduct,
      @NonNull LinearLayout chat, @NonNull ViewAnnouncementBinding deliveryNotice,
      @NonNull EditText etFeedback, @NonNull FrameLayout flCancelOrder, @NonNull ImageView ivBack,
      @NonNull ImageView ivDropdown, @NonNull ImageView ivRetryPaymentInfo,
      @NonNull ImageView ivThankYou, @NonNull ComposeView orderSummary,
      @NonNull AppCompatRatingBar rbRateOrder, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvNotes, @NonNull NestedScrollView scroll,
      @NonNull SwipeRefreshLayout srlContent, @NonNull TextView tvDeliveryAddress,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvOrderDelivery,
      @NonNull TextView tvOrderDeliveryInterval, @NonNull TextView tvOrderDetail,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPlaceDate,
      @NonNull TextView tvOrderPlaced, @NonNull TextView tvPaymentLabel,
      @NonNull TextView tvPaymentValue, @NonNull TextView tvProductsLabel,
      @NonNull TextView tvRateTitle, @NonNull TextView tvRetryPaymentInfo,
      @NonNull TextView tvTestimonialInfo, @NonNull TextView tvThankYou, @NonNull TextView tvTitle,
      @NonNull View vBackgroundFeedback, @NonNull View vBottom, @NonNull View vBottomRetryPayment,
      @NonNull View vOrderItems, @NonNull View vRetryPayment, @NonNull View vShadowAddress,
      @NonNull View vShadowCancelOrder, @NonNull View vShadowDownload, @NonNull View vShadowRepeatOrder,
      @NonNull View vToolbarBottom) {
    // Plain assignments with no checks. The @NonNull promise on the fields holds only because bind
    // throws before reaching this constructor whenever a lookup comes back null.
    this.rootLayout = rootLayout;
    this.btDownloadBilling = btDownloadBilling;
    this.btRepeatOrder = btRepeatOrder;
    this.btRetryPayment = btRetryPayment;
    this.btSendFeedback = btSendFeedback;
    this.btSkipFeedback = btSkipFeedback;
    this.btnCancelOrder = btnCancelOrder;
    this.btnReportProblem = btnReportProblem;
    this.btnReturnProduct = btnReturnProduct;
    this.chat = chat;
    this.deliveryNotice = deliveryNotice;
    this.etFeedback = etFeedback;
    this.flCancelOrder = flCancelOrder;
    this.ivBack = ivBack;
    this.ivDropdown = ivDropdown;
    this.ivRetryPaymentInfo = ivRetryPaymentInfo;
    this.ivThankYou = ivThankYou;
    this.orderSummary = orderSummary;
    this.rbRateOrder = rbRateOrder;
    this.rvContent = rvContent;
    this.rvNotes = rvNotes;
    this.scroll = scroll;
    this.srlContent = srlContent;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvErrorMessage = tvErrorMessage;
    this.tvOrderDelivery = tvOrderDelivery;
    this.tvOrderDeliveryInterval = tvOrderDeliveryInterval;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPlaceDate = tvOrderPlaceDate;
    this.tvOrderPlaced = tvOrderPlaced;
    this.tvPaymentLabel = tvPaymentLabel;
    this.tvPaymentValue = tvPaymentValue;
    this.tvProductsLabel = tvProductsLabel;
    this.tvRateTitle = tvRateTitle;
    this.tvRetryPaymentInfo = tvRetryPaymentInfo;
    this.tvTestimonialInfo = tvTestimonialInfo;
    this.tvThankYou = tvThankYou;
    this.tvTitle = tvTitle;
    this.vBackgroundFeedback = vBackgroundFeedback;
    this.vBottom = vBottom;
    this.vBottomRetryPayment = vBottomRetryPayment;
    this.vOrderItems = vOrderItems;
    this.vRetryPayment = vRetryPayment;
    this.vShadowAddress = vShadowAddress;
    this.vShadowCancelOrder = vShadowCancelOrder;
    this.vShadowDownload = vShadowDownload;
    this.vShadowRepeatOrder = vShadowRepeatOrder;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the narrower RelativeLayout type instead of View, which the interface allows as a
    // covariant return, so callers get the concrete root class without casting.
    return rootLayout;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. The inflater then has no parent to build
    // layout parameters from, so the root's own layout attributes are not turned into parameters
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach. Passing
    // parent still lets the inflater build layout parameters for the root from it. Attaching by
    // hand below keeps root as the layout's own top view; inflating with attach true would return
    // the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // With attachToParent true and a null parent, this reaches parent.addView and throws
    // NullPointerException, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view passed in, not only one created by inflate. The view must contain every
   * required id below it, and must itself be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. Only the first missing id is reported: if
      // both ivBack and tvTitle were absent, the message would name ivBack, and tvTitle would only
      // show up once ivBack exists.
      id = R.id.btDownloadBilling;
      // The lookup's return type is inferred from the variable it is assigned to. A view that has
      // this id but is of another class fails with a ClassCastException here, not with the
      // missing-view message below.
      LinearLayout btDownloadBilling = ViewBindings.findChildViewById(rootView, id);
      if (btDownloadBilling == null) {
        break missingId;
      }

      id = R.id.btRepeatOrder;
      AppCompatButton btRepeatOrder = ViewBindings.findChildViewById(rootView, id);
      if (btRepeatOrder == null) {
        break missingId;
      }

      id = R.id.btRetryPayment;
      AppCompatButton btRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (btRetryPayment == null) {
        break missingId;
      }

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

      id = R.id.btnCancelOrder;
      AppCompatButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnReportProblem;
      TextView btnReportProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnReportProblem == null) {
        break missingId;
      }

      id = R.id.btnReturnProduct;
      TextView btnReturnProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnProduct == null) {
        break missingId;
      }

      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.deliveryNotice;
      // Fetched as a plain View because only its presence is checked at this level; the typed
      // views inside it are found by the nested binding on the next step.
      View deliveryNotice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotice == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining ids of this layout are checked.
      // Anything it throws therefore surfaces ahead of a missing etFeedback or any later view.
      ViewAnnouncementBinding binding_deliveryNotice = ViewAnnouncementBinding.bind(deliveryNotice);

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.flCancelOrder;
      FrameLayout flCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (flCancelOrder == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ivRetryPaymentInfo;
      ImageView ivRetryPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryPaymentInfo == null) {
        break missingId;
      }

      id = R.id.ivThankYou;
      ImageView ivThankYou = ViewBindings.findChildViewById(rootView, id);
      if (ivThankYou == null) {
        break missingId;
      }

      id = R.id.orderSummary;
      // Typed as ComposeView, so the view with this id must be a ComposeView or a subclass; a
      // plain container with the same id fails at this assignment.
      ComposeView orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.rbRateOrder;
      AppCompatRatingBar rbRateOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbRateOrder == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvNotes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.srlContent;
      SwipeRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddress;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvOrderDelivery;
      TextView tvOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelivery == null) {
        break missingId;
      }

      id = R.id.tvOrderDeliveryInterval;
      TextView tvOrderDeliveryInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeliveryInterval == null) {
        break missingId;
      }

      id = R.id.tvOrderDetail;
      TextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderPlaceDate;
      TextView tvOrderPlaceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlaceDate == null) {
        break missingId;
      }

      id = R.id.tvOrderPlaced;
      TextView tvOrderPlaced = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlaced == null) {
        break missingId;
      }

      id = R.id.tvPaymentLabel;
      TextView tvPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvPaymentValue;
      TextView tvPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvProductsLabel;
      TextView tvProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsLabel == null) {
        break missingId;
      }

      id = R.id.tvRateTitle;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tvRetryPaymentInfo;
      TextView tvRetryPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryPaymentInfo == null) {
        break missingId;
      }

      id = R.id.tvTestimonialInfo;
      TextView tvTestimonialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialInfo == null) {
        break missingId;
      }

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

      id = R.id.vBackgroundFeedback;
      View vBackgroundFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundFeedback == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vBottomRetryPayment;
      View vBottomRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (vBottomRetryPayment == null) {
        break missingId;
      }

      id = R.id.vOrderItems;
      View vOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (vOrderItems == null) {
        break missingId;
      }

      id = R.id.vRetryPayment;
      View vRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (vRetryPayment == null) {
        break missingId;
      }

      id = R.id.vShadowAddress;
      View vShadowAddress = ViewBindings.findChildViewById(rootView, id);
      if (vShadowAddress == null) {
        break missingId;
      }

      id = R.id.vShadowCancelOrder;
      View vShadowCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (vShadowCancelOrder == null) {
        break missingId;
      }

      id = R.id.vShadowDownload;
      View vShadowDownload = ViewBindings.findChildViewById(rootView, id);
      if (vShadowDownload == null) {
        break missingId;
      }

      id = R.id.vShadowRepeatOrder;
      View vShadowRepeatOrder = ViewBindings.findChildViewById(rootView, id);
      if (vShadowRepeatOrder == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // The cast runs only after all lookups have succeeded. A root that is not a RelativeLayout
      // then fails with a ClassCastException instead of the missing-view message. The argument
      // order must match the constructor's parameter order exactly.
      return new FragmentOrderDetailsBinding((RelativeLayout) rootView, btDownloadBilling,
          btRepeatOrder, btRetryPayment, btSendFeedback, btSkipFeedback, btnCancelOrder,
          btnReportProblem, btnReturnProduct, chat, binding_deliveryNotice, etFeedback,
          flCancelOrder, ivBack, ivDropdown, ivRetryPaymentInfo, ivThankYou, orderSummary,
          rbRateOrder, rvContent, rvNotes, scroll, srlContent, tvDeliveryAddress, tvErrorMessage,
          tvOrderDelivery, tvOrderDeliveryInterval, tvOrderDetail, tvOrderNumber, tvOrderPlaceDate,
          tvOrderPlaced, tvPaymentLabel, tvPaymentValue, tvProductsLabel, tvRateTitle,
          tvRetryPaymentInfo, tvTestimonialInfo, tvThankYou, tvTitle, vBackgroundFeedback, vBottom,
          vBottomRetryPayment, vOrderItems, vRetryPayment, vShadowAddress, vShadowCancelOrder,
          vShadowDownload, vShadowRepeatOrder, vToolbarBottom);
    }
    // The id still holds the value set just before the failed lookup. getResourceName turns it
    // into the "package:type/entry" form, so a missing chat view gives "Missing required view with
    // ID: ro.pelvibex.app:id/chat".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so a caller never receives an object whose
    // @NonNull fields hold null; the message carries the resolved resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
