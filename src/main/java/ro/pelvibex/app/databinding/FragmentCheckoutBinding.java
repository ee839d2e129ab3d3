/*
 * Gives typed access to the views of the checkout layout. inflate builds the tree from
 * R.layout.fragment_checkout and passes its root to bind. bind looks up each required child by id,
 * in a fixed order, and builds the holder only when every lookup returns a view. The first lookup
 * that fails ends the walk with a NullPointerException naming that id, so a caller gets either a
 * binding with all fields set or no binding. The root must be a MotionLayout, which serves as both
 * the root and mlContent, and the tip area is wrapped in its own nested ContainerTipBinding.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.pelvibex.app.R;

/**
 * Holds final references to the views of one inflated checkout tree. The constructor is private,
 * so instances come only from bind or the inflate methods, which run the null checks first. Every
 * public field is assigned exactly once and is non-null for the life of the instance. A new tree
 * needs a new binding, because fields from an older binding still point at the views of the tree
 * they were bound from.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * bind casts the root view passed to it and stores the result here, and stores the same object
   * in mlContent, so the two fields are the same object.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatButton btPlaceOrder;

  @NonNull
  public final AppCompatCheckBox cbAgeValidation;

  /**
   * This field is a nested binding rather than a View. Its views are reached through that
   * binding's own fields, and it was created by ContainerTipBinding.bind from the view found under
   * R.id.custom_tip.
   */
  @NonNull
  public final ContainerTipBinding customTip;

  @NonNull
  public final ComposeView freshPoints;

  @NonNull
  public final ComposeView geniusUpsell1;

  @NonNull
  public final ComposeView geniusUpsell2;

  @NonNull
  public final View giftsDivider;

  @NonNull
  public final ComposeView infoSection;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBilling;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivFirstProductImage;

  @NonNull
  public final ImageView ivGiftProduct;

  @NonNull
  public final ImageView ivInterval;

  @NonNull
  public final ImageView ivPinLocation;

  @NonNull
  public final ImageView ivProducts;

  @NonNull
  public final ImageView ivSecondBottomImage;

  @NonNull
  public final ImageView ivThirdBottomImage;

  /**
   * The declared type is ComposeView, and bind looks it up with that type, so the layout must
   * place a ComposeView under this id. Otherwise the checked cast at the lookup fails.
   */
  @NonNull
  public final ComposeView llAddVoucher;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBilling;

  @NonNull
  public final LinearLayout llNewPaymentMethod;

  @NonNull
  public final LinearLayout llPaymentMethods;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final LinearLayout llTimeSlot;

  @NonNull
  public final LinearLayout llTipOptions;

  /**
   * This field holds the root itself, cast to MotionLayout, and is not the result of a child
   * lookup. It is therefore the same object that getRoot returns.
   */
  @NonNull
  public final MotionLayout mlContent;

  @NonNull
  public final ComposeView orderSummary;

  /**
   * rvNotes and rvTip are only located by bind. Adapters and layout managers are not set here, so
   * the caller must supply them before either list shows anything.
   */
  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final RecyclerView rvTip;

  @NonNull
  public final ScrollView svContent;

  /**
   * The edit text is found by its own id and is not taken from tilNotes. The two fields are
   * checked separately, and each can fail on its own.
   */
  @NonNull
  public final TextInputEditText tieNotes;

  /**
   * This field is the wrapper layout found under R.id.tilNotes, independent of the tieNotes lookup
   * above.
   */
  @NonNull
  public final TextInputLayout tilNotes;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvAgeValidationInfo;

  @NonNull
  public final TextView tvBillingLabel;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyRO;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvGiftsExtras;

  @NonNull
  public final TextView tvIntervalLabel;

  @NonNull
  public final TextView tvIntervalValue;

  @NonNull
  public final TextView tvPaymentLabel;

  @NonNull
  public final TextView tvPaymentValue;

  @NonNull
  public final TextView tvProductsLabel;

  @NonNull
  public final TextView tvProductsSummary;

  @NonNull
  public final TextView tvTipSubtitle;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalLabelBottom;

  @NonNull
  public final TextView tvTotalValueBottom;

  @NonNull
  public final View vBackgroundBottom;

  @NonNull
  public final View vShadowBottom;

  @NonNull
  public final View vTipOptions;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Only stores references and does no checks of its own, because bind has already rejected any
   * null. Many parameters share a type, such as the 27 TextViews in a row. A reordered argument in
   * bind would still compile but would bind the wrong view, so the order here and in the call in
   * bind must stay in step.
   */
  private FragmentCheckoutBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatButton btPlaceOrder, @NonNull AppCompatCheckBox cbAgeValidation,
      @NonNull ContainerTipBinding customTip, @NonNull ComposeView freshPoints,
      @NonNull ComposeView geniusUpsell1, @NonNull ComposeView geniusUpsell2,
      @NonNull View giftsDivider, @NonNull ComposeView infoSection, @NonNull ImageView ivBack,
      @NonNull ImageView ivBilling, @NonNull ImageView ivCard,
      @NonNull ImageView ivFirstProductImage, @NonNull ImageView ivGiftProduct,
      @NonNull ImageView ivInterval, @NonNull ImageView ivPinLocation,
      @NonNull ImageView ivProducts, @NonNull ImageView ivSecondBottomImage,
      @NonNull ImageView ivThirdBottomImage, @NonNull ComposeView llAddVoucher,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBilling,
      @NonNull LinearLayout llNewPaymentMethod, @NonNull LinearLayout llPaymentMethods,
      @NonNull LinearLayout llProducts, @NonNull LinearLayout llTimeSlot,
      @NonNull LinearLayout llTipOptions, @NonNull MotionLayout mlContent,
      @NonNull ComposeView orderSummary, @NonNull RecyclerView rvNotes,
      @NonNull RecyclerView rvTip, @NonNull ScrollView svContent,
      @NonNull TextInputEditText tieNotes, @NonNull TextInputLayout tilNotes,
      @NonNull TextView tvAddressLabel, @NonNull TextView tvAddressValue,
      @NonNull TextView tvAgeValidationInfo, @NonNull TextView tvBillingLabel,
      @NonNull TextView tvChat, @NonNull TextView tvCompanyAddress,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyRO,
      @NonNull TextView tvContactPerson, @NonNull TextView tvExtras,
      @NonNull TextView tvGiftsExtras, @NonNull TextView tvIntervalLabel,
      @NonNull TextView tvIntervalValue, @NonNull TextView tvPaymentLabel,
      @NonNull TextView tvPaymentValue, @NonNull TextView tvProductsLabel,
      @NonNull TextView tvProductsSummary, @NonNull TextView tvTipSubtitle,
      @NonNull TextView tvTipTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalLabelBottom, @NonNull TextView tvTotalValueBottom,
      @NonNull View vBackgroundBottom, @NonNull View vShadowBottom, @NonNull View vTipOptions,
      @NonNull View vToolbarBottom) {
    // bind passes the root into both rootView and mlContent, so these two assignments store the
    // same object.
    this.rootView = rootView;
    this.btPlaceOrder = btPlaceOrder;
    this.cbAgeValidation = cbAgeValidation;
    this.customTip = customTip;
    this.freshPoints = freshPoints;
    this.geniusUpsell1 = geniusUpsell1;
    this.geniusUpsell2 = geniusUpsell2;
    this.giftsDivider = giftsDivider;
    this.infoSection = infoSection;
    this.ivBack = ivBack;
    this.ivBilling = ivBilling;
    this.ivCard = ivCard;
    this.ivFirstProductImage = ivFirstProductImage;
    this.ivGiftProduct = ivGiftProduct;
    this.ivInterval = ivInterval;
    this.ivPinLocation = ivPinLocation;
    this.ivProducts = ivProducts;
    this.ivSecondBottomImage = ivSecondBottomImage;
    this.ivThirdBottomImage = ivThirdBottomImage;
    this.llAddVoucher = llAddVoucher;
    this.llAddress = llAddress;
    this.llBilling = llBilling;
    this.llNewPaymentMethod = llNewPaymentMethod;
    this.llPaymentMethods = llPaymentMethods;
    this.llProducts = llProducts;
    this.llTimeSlot = llTimeSlot;
    this.llTipOptions = llTipOptions;
    this.mlContent = mlContent;
    this.orderSummary = orderSummary;
    this.rvNotes = rvNotes;
    this.rvTip = rvTip;
    this.svContent = svContent;
    this.tieNotes = tieNotes;
    this.tilNotes = tilNotes;
    this.tvAddressLabel = tvAddressLabel;
    this.tvAddressValue = tvAddressValue;
    this.tvAgeValidationInfo = tvAgeValidationInfo;
    this.tvBillingLabel = tvBillingLabel;
    this.tvChat = tvChat;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyRO = tvCompanyRO;
    this.tvContactPerson = tvContactPerson;
    this.tvExtras = tvExtras;
    this.tvGiftsExtras = tvGiftsExtras;
    this.tvIntervalLabel = tvIntervalLabel;
    this.tvIntervalValue = tvIntervalValue;
    this.tvPaymentLabel = tvPaymentLabel;
    this.tvPaymentValue = tvPaymentValue;
    this.tvProductsLabel = tvProductsLabel;
    this.tvProductsSummary = tvProductsSummary;
    this.tvTipSubtitle = tvTipSubtitle;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
    this.tvTotalLabelBottom = tvTotalLabelBottom;
    this.tvTotalValueBottom = tvTotalValueBottom;
    this.vBackgroundBottom = vBackgroundBottom;
    this.vShadowBottom = vShadowBottom;
    this.vTipOptions = vTipOptions;
    this.vToolbarBottom = vToolbarBottom;
  }

  /**
   * Returns the top of the tree that was passed to bind. The return type is narrowed to
   * MotionLayout from the View in the ViewBinding interface, so callers can use motion APIs
   * without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent to generate
   * layout params from, so the root's layout attributes are not applied until someone adds it to a
   * container.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   * Passing a parent with false still lets the inflater create layout params for the root from
   * that parent.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. With true, LayoutInflater.inflate
    // returns the parent instead of the inflated root, and bind would then search from the wrong
    // view. Attaching is done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // The root is added before bind runs. If a lookup then fails, the exception is thrown while
    // the new tree is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding refers to the same root that was just inflated, whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Expects the root of this layout, which must be a MotionLayout. A different view type fails on
   * the cast further down, or with the missing-view error if a lookup fails before that cast.
   * Calling bind twice on the same tree gives two bindings whose fields point at the same views.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error code after this block, so the return is the
    // only normal way out. The lookups run in a fixed order and stop at the first null. For
    // example, if both ivCard and tvChat were absent, ivCard is checked first, so id still holds
    // R.id.ivCard when the break happens and only ivCard is named.
    missingId: {
      id = R.id.btPlaceOrder;
      // findChildViewById returns a View-typed generic result, so assigning it to a more specific
      // type adds a checked cast. A view of another class under this id throws ClassCastException
      // here instead of taking the missing-view path.
      AppCompatButton btPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btPlaceOrder == null) {
        break missingId;
      }

      id = R.id.cbAgeValidation;
      AppCompatCheckBox cbAgeValidation = ViewBindings.findChildViewById(rootView, id);
      if (cbAgeValidation == null) {
        break missingId;
      }

      id = R.id.custom_tip;
      // Fetched as a plain View because its children are resolved by the nested binding, not by
      // this method.
      View customTip = ViewBindings.findChildViewById(rootView, id);
      if (customTip == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly, without the missing-id
      // message built after the block.
      ContainerTipBinding binding_customTip = ContainerTipBinding.bind(customTip);

      id = R.id.freshPoints;
      ComposeView freshPoints = ViewBindings.findChildViewById(rootView, id);
      if (freshPoints == null) {
        break missingId;
      }

      id = R.id.genius_upsell_1;
      ComposeView geniusUpsell1 = ViewBindings.findChildViewById(rootView, id);
      if (geniusUpsell1 == null) {
        break missingId;
      }

      id = R.id.genius_upsell_2;
      ComposeView geniusUpsell2 = ViewBindings.findChildViewById(rootView, id);
      if (geniusUpsell2 == null) {
        break missingId;
      }

      id = R.id.giftsDivider;
      View giftsDivider = ViewBindings.findChildViewById(rootView, id);
      if (giftsDivider == null) {
        break missingId;
      }

      id = R.id.info_section;
      ComposeView infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBilling;
      ImageView ivBilling = ViewBindings.findChildViewById(rootView, id);
      if (ivBilling == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivFirstProductImage;
      ImageView ivFirstProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstProductImage == null) {
        break missingId;
      }

      id = R.id.ivGiftProduct;
      ImageView ivGiftProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftProduct == null) {
        break missingId;
      }

      id = R.id.ivInterval;
      ImageView ivInterval = ViewBindings.findChildViewById(rootView, id);
      if (ivInterval == null) {
        break missingId;
      }

      id = R.id.ivPinLocation;
      ImageView ivPinLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivPinLocation == null) {
        break missingId;
      }

      id = R.id.ivProducts;
      ImageView ivProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivProducts == null) {
        break missingId;
      }

      id = R.id.ivSecondBottomImage;
      ImageView ivSecondBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBottomImage == null) {
        break missingId;
      }

      id = R.id.ivThirdBottomImage;
      ImageView ivThirdBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdBottomImage == null) {
        break missingId;
      }

      id = R.id.llAddVoucher;
      ComposeView llAddVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llAddVoucher == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llBilling;
      LinearLayout llBilling = ViewBindings.findChildViewById(rootView, id);
      if (llBilling == null) {
        break missingId;
      }

      id = R.id.llNewPaymentMethod;
      LinearLayout llNewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llNewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.llPaymentMethods;
      LinearLayout llPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethods == null) {
        break missingId;
      }

      id = R.id.llProducts;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.llTimeSlot;
      LinearLayout llTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSlot == null) {
        break missingId;
      }

      // This is the last child lookup before the root cast. Each check before it must pass first,
      // so a missing id above stops bind before the cast is ever reached.
      id = R.id.llTipOptions;
      LinearLayout llTipOptions = ViewBindings.findChildViewById(rootView, id);
      if (llTipOptions == null) {
        break missingId;
      }

      // There is no lookup for this field: the root is cast directly. That is why id is left
      // unchanged here and no null check follows. The cast throws ClassCastException if the root
      // is not a MotionLayout.
      MotionLayout mlContent = (MotionLayout) rootView;

      id = R.id.orderSummary;
      ComposeView orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.rvNotes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.rvTip;
      RecyclerView rvTip = ViewBindings.findChildViewById(rootView, id);
      if (rvTip == null) {
        break missingId;
      }

      // The scroll container is looked up as a child of the root MotionLayout, so the layout must
      // keep it under the root rather than as the root.
      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // Each of the remaining lookups follows the same pattern: record the id, search, and leave
      // the block if the result is null.
      id = R.id.tieNotes;
      TextInputEditText tieNotes = ViewBindings.findChildViewById(rootView, id);
      if (tieNotes == null) {
        break missingId;
      }

      id = R.id.tilNotes;
      TextInputLayout tilNotes = ViewBindings.findChildViewById(rootView, id);
      if (tilNotes == null) {
        break missingId;
      }

      id = R.id.tvAddressLabel;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvAddressValue;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tvAgeValidationInfo;
      TextView tvAgeValidationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeValidationInfo == null) {
        break missingId;
      }

      id = R.id.tvBillingLabel;
      TextView tvBillingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingLabel == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvCompanyAddress;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvCompanyRO;
      TextView tvCompanyRO = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyRO == null) {
        break missingId;
      }

      id = R.id.tvContactPerson;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvGiftsExtras;
      TextView tvGiftsExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftsExtras == null) {
        break missingId;
      }

      id = R.id.tvIntervalLabel;
      TextView tvIntervalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalLabel == null) {
        break missingId;
      }

      id = R.id.tvIntervalValue;
      TextView tvIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalValue == null) {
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

      id = R.id.tvProductsSummary;
      TextView tvProductsSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsSummary == null) {
        break missingId;
      }

      id = R.id.tvTipSubtitle;
      TextView tvTipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalLabelBottom;
      TextView tvTotalLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabelBottom == null) {
        break missingId;
      }

      id = R.id.tvTotalValueBottom;
      TextView tvTotalValueBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueBottom == null) {
        break missingId;
      }

      // The four plain View lookups at the end use the base View type, so any widget class under
      // these ids is accepted.
      id = R.id.vBackgroundBottom;
      View vBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.vShadowBottom;
      View vShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (vShadowBottom == null) {
        break missingId;
      }

      id = R.id.vTipOptions;
      View vTipOptions = ViewBindings.findChildViewById(rootView, id);
      if (vTipOptions == null) {
        break missingId;
      }

      // This is the final lookup. If it passes, every local passed to the constructor below is
      // non-null.
      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and the cast root held in mlContent
      // is also passed, so both fields get the same object. The arguments follow the constructor's
      // parameter order one by one.
      return new FragmentCheckoutBinding((MotionLayout) rootView, btPlaceOrder, cbAgeValidation,
          binding_customTip, freshPoints, geniusUpsell1, geniusUpsell2, giftsDivider, infoSection,
          ivBack, ivBilling, ivCard, ivFirstProductImage, ivGiftProduct, ivInterval, ivPinLocation,
          ivProducts, ivSecondBottomImage, ivThirdBottomImage, llAddVoucher, llAddress, llBilling,
          llNewPaymentMethod, llPaymentMethods, llProducts, llTimeSlot, llTipOptions, mlContent,
          orderSummary, rvNotes, rvTip, svContent, tieNotes, tilNotes, tvAddressLabel,
          tvAddressValue, tvAgeValidationInfo, tvBillingLabel, tvChat, tvCompanyAddress,
          tvCompanyName, tvCompanyRO, tvContactPerson, tvExtras, tvGiftsExtras, tvIntervalLabel,
          tvIntervalValue, tvPaymentLabel, tvPaymentValue, tvProductsLabel, tvProductsSummary,
          tvTipSubtitle, tvTipTitle, tvTitle, tvTotalLabelBottom, tvTotalValueBottom,
          vBackgroundBottom, vShadowBottom, vTipOptions, vToolbarBottom);
    }
    // Reached only by a break, so id holds the id of the lookup that failed. getResourceName turns
    // it into a name of the form package:id/tvChat, and throws Resources.NotFoundException if the
    // id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException. Callers that catch other exception types will
    // not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
