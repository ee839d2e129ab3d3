/*
 * Gives typed access to every view with an id in R.layout.fragment_more, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind, which finds each child id in turn and passes the results, with the root,
 * to the private constructor. The resulting object only holds final references set once, so it
 * carries no other state. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it, so a partly filled binding is never returned. The layout root
 * must be a CoordinatorLayout, because bind casts it to that type.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ro.pelvibex.app.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which is how the ViewBinding contract hands the
   * top-level container to a caller such as a fragment returning its view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appVersion;

  /**
   * Typed as MaterialButton, so button styling and icon methods are available on it directly.
   */
  @NonNull
  public final MaterialButton btLogin;

  /**
   * Typed as TextView, unlike btLogin, so only TextView methods are available here without a cast.
   */
  @NonNull
  public final TextView btLogout;

  /**
   * Typed as AppCompatImageView rather than ImageView, so bind needs a view of that class or a
   * subclass under this id.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivGenius;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivProfilePhoto;

  /**
   * A ComposeView host embedded in this view-based layout; it shows nothing until its content is
   * supplied, for example through setContent.
   */
  @NonNull
  public final ComposeView legalInfo;

  @NonNull
  public final LinearLayout llBenefits;

  @NonNull
  public final LinearLayout llBilling;

  @NonNull
  public final LinearLayout llCookiesPolicy;

  @NonNull
  public final LinearLayout llDebugMenu;

  @NonNull
  public final LinearLayout llGenius;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llLoyalty;

  @NonNull
  public final LinearLayout llMealVouchers;

  @NonNull
  public final LinearLayout llMyAddress;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final LinearLayout llRateApp;

  @NonNull
  public final LinearLayout llUIMode;

  @NonNull
  public final LinearLayout llVouchers;

  @NonNull
  public final TextView moreGeniusLabel;

  @NonNull
  public final RelativeLayout rlAccount;

  /**
   * A RecyclerView needs an adapter and a layout manager set by the caller before it shows any
   * items.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * SwitchCompat widgets expose their checked state and change listener; bind only looks them up
   * and leaves their state as the layout sets it.
   */
  @NonNull
  public final SwitchCompat swAbandonedCart;

  @NonNull
  public final SwitchCompat swNewsletter;

  @NonNull
  public final TextView tvAbandonedCartTitle;

  @NonNull
  public final TextView tvCookiesTitle;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFreshpointsBalance;

  @NonNull
  public final TextView tvLoyaltyNew;

  @NonNull
  public final TextView tvMealVouchersNew;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewsletterDisclaimer;

  @NonNull
  public final TextView tvNewsletterSubtitle;

  @NonNull
  public final TextView tvNewsletterTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVouchersNew;

  /**
   * Fields from here on are typed as plain View, so any widget class under these ids satisfies
   * bind; only typed fields can fail on a class mismatch.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vMoreSignIn;

  @NonNull
  public final View vNewsletter;

  @NonNull
  public final View vSectionSeparator;

  @NonNull
  public final View vShadowAbandonedCart;

  @NonNull
  public final View vShadowAbandonedCartBottom;

  @NonNull
  public final View vShadowAccount;

  @NonNull
  public final View vShadowAddress;

  @NonNull
  public final View vShadowBenefits;

  @NonNull
  public final View vShadowBilling;

  @NonNull
  public final View vShadowGenius;

  @NonNull
  public final View vShadowHistory;

  @NonNull
  public final View vShadowLoyalty;

  @NonNull
  public final View vShadowMealVouchers;

  @NonNull
  public final View vShadowNewsletter;

  @NonNull
  public final View vShadowNotifications;

  @NonNull
  public final View vShadowRateApp;

  @NonNull
  public final View vShadowUIMode;

  @NonNull
  public final View vShadowVouchers;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Parameters follow
   * the field order exactly; this constructor does no null checks of its own and relies on bind
   * for that.
   */
  private FragmentMoreBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView appVersion, @NonNull MaterialButton btLogin, @NonNull TextView btLogout,
      @NonNull AppCompatImageView ivArrow, @NonNull ImageView ivGenius, @NonNull ImageView ivMail,
      @NonNull ImageView ivMessage, @NonNull ImageView ivProfile, @NonNull ImageView ivProfilePhoto,
      @NonNull ComposeView legalInfo, @NonNull LinearLayout llBenefits,
      @NonNull LinearLayout llBilling, @NonNull LinearLayout llCookiesPolicy,
      @NonNull LinearLayout llDebugMenu, @NonNull LinearLayout llGenius,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llLoyalty,
      @NonNull LinearLayout llMealVouchers, @NonNull LinearLayout llMyAddress,
      @NonNull LinearLayout llNotifications, @NonNull LinearLayout llRateApp,
      @NonNull LinearLayout llUIMode, @NonNull LinearLayout llVouchers,
      @NonNull TextView moreGeniusLabel, @NonNull RelativeLayout rlAccount,
      @NonNull RecyclerView rvContent, @NonNull SwitchCompat swAbandonedCart,
      @NonNull SwitchCompat swNewsletter, @NonNull TextView tvAbandonedCartTitle,
      @NonNull TextView tvCookiesTitle, @NonNull TextView tvDetails, @NonNull TextView tvEmail,
      @NonNull TextView tvFreshpointsBalance, @NonNull TextView tvLoyaltyNew,
      @NonNull TextView tvMealVouchersNew, @NonNull TextView tvName,
      @NonNull TextView tvNewsletterDisclaimer, @NonNull TextView tvNewsletterSubtitle,
      @NonNull TextView tvNewsletterTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvVouchersNew, @NonNull View vBottom, @NonNull View vMoreSignIn,
      @NonNull View vNewsletter, @NonNull View vSectionSeparator,
      @NonNull View vShadowAbandonedCart, @NonNull View vShadowAbandonedCartBottom,
      @NonNull View vShadowAccount, @NonNull View vShadowAddress, @NonNull View vShadowBenefits,
      @NonNull View vShadowBilling, @NonNull View vShadowGenius, @NonNull View vShadowHistory,
      @NonNull View vShadowLoyalty, @NonNull View vShadowMealVouchers,
      @NonNull View vShadowNewsletter, @NonNull View vShadowNotifications,
      @NonNull View vShadowRateApp, @NonNull View vShadowUIMode, @NonNull View vShadowVouchers) {
    // The root is stored as the CoordinatorLayout that bind has already cast, so getRoot needs no
    // further cast.
    this.rootView = rootView;
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.btLogin = btLogin;
    this.btLogout = btLogout;
    this.ivArrow = ivArrow;
    this.ivGenius = ivGenius;
    this.ivMail = ivMail;
    this.ivMessage = ivMessage;
    this.ivProfile = ivProfile;
    this.ivProfilePhoto = ivProfilePhoto;
    this.legalInfo = legalInfo;
    this.llBenefits = llBenefits;
    this.llBilling = llBilling;
    this.llCookiesPolicy = llCookiesPolicy;
    this.llDebugMenu = llDebugMenu;
    this.llGenius = llGenius;
    this.llHistory = llHistory;
    this.llLoyalty = llLoyalty;
    this.llMealVouchers = llMealVouchers;
    this.llMyAddress = llMyAddress;
    this.llNotifications = llNotifications;
    this.llRateApp = llRateApp;
    this.llUIMode = llUIMode;
    this.llVouchers = llVouchers;
    this.moreGeniusLabel = moreGeniusLabel;
    this.rlAccount = rlAccount;
    this.rvContent = rvContent;
    this.swAbandonedCart = swAbandonedCart;
    this.swNewsletter = swNewsletter;
    this.tvAbandonedCartTitle = tvAbandonedCartTitle;
    this.tvCookiesTitle = tvCookiesTitle;
    this.tvDetails = tvDetails;
    this.tvEmail = tvEmail;
    this.tvFreshpointsBalance = tvFreshpointsBalance;
    this.tvLoyaltyNew = tvLoyaltyNew;
    this.tvMealVouchersNew = tvMealVouchersNew;
    this.tvName = tvName;
    this.tvNewsletterDisclaimer = tvNewsletterDisclaimer;
    this.tvNewsletterSubtitle = tvNewsletterSubtitle;
    this.tvNewsletterTitle = tvNewsletterTitle;
    this.tvTitle = tvTitle;
    this.tvVouchersNew = tvVouchersNew;
    this.vBottom = vBottom;
    this.vMoreSignIn = vMoreSignIn;
    this.vNewsletter = vNewsletter;
    this.vSectionSeparator = vSectionSeparator;
    this.vShadowAbandonedCart = vShadowAbandonedCart;
    this.vShadowAbandonedCartBottom = vShadowAbandonedCartBottom;
    this.vShadowAccount = vShadowAccount;
    this.vShadowAddress = vShadowAddress;
    this.vShadowBenefits = vShadowBenefits;
    this.vShadowBilling = vShadowBilling;
    this.vShadowGenius = vShadowGenius;
    this.vShadowHistory = vShadowHistory;
    this.vShadowLoyalty = vShadowLoyalty;
    this.vShadowMealVouchers = vShadowMealVouchers;
    this.vShadowNewsletter = vShadowNewsletter;
    this.vShadowNotifications = vShadowNotifications;
    this.vShadowRateApp = vShadowRateApp;
    this.vShadowUIMode = vShadowUIMode;
    this.vShadowVouchers = vShadowVouchers;
  }

  /**
   * Returns the same root object on every call, the one passed to bind, not a copy or a fresh
   * inflation.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. With a null parent, LayoutInflater ignores the
   * root's layout_ attributes, so the caller must supply layout params when it later adds the root
   * somewhere.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null and false, so the returned root is detached and has no parent yet.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given but attachToParent is false, the parent is used only to resolve the
   * root's layout params and the root is not added.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. LayoutInflater
    // returns the parent instead of the new root when it attaches itself, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent fails here with a
    // NullPointerException from addView, so attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the views are already in the parent's hierarchy when
    // the binding is returned.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one freshly inflated by this class,
   * as long as the root itself is a CoordinatorLayout. Lookups run in alphabetical order of field
   * name, so the id reported on failure is the first missing one in that order, not in layout
   * order.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup jumps out of this labelled block to the throw after it. Only the return
    // at its end leaves the method normally, so reaching the code after the block means some id
    // was not found.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches under rootView and returns null when the id is absent. If the
      // id is present but holds a view of another class, the assignment to the typed local throws
      // ClassCastException instead of taking the missing-id path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btLogin;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btLogout;
      TextView btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivGenius;
      ImageView ivGenius = ViewBindings.findChildViewById(rootView, id);
      if (ivGenius == null) {
        break missingId;
      }

      id = R.id.ivMail;
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      // The resource id uses an underscore form while the field uses camel case; a rename in the
      // layout must keep this id reference in step.
      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      // Another underscore id behind a camel-case field. If an id occurs more than once under the
      // root, the match the search reaches first is the one bound.
      id = R.id.legal_info;
      ComposeView legalInfo = ViewBindings.findChildViewById(rootView, id);
      if (legalInfo == null) {
        break missingId;
      }

      id = R.id.llBenefits;
      LinearLayout llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.llBilling;
      LinearLayout llBilling = ViewBindings.findChildViewById(rootView, id);
      if (llBilling == null) {
        break missingId;
      }

      id = R.id.llCookiesPolicy;
      LinearLayout llCookiesPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llCookiesPolicy == null) {
        break missingId;
      }

      id = R.id.llDebugMenu;
      LinearLayout llDebugMenu = ViewBindings.findChildViewById(rootView, id);
      if (llDebugMenu == null) {
        break missingId;
      }

      id = R.id.llGenius;
      LinearLayout llGenius = ViewBindings.findChildViewById(rootView, id);
      if (llGenius == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llLoyalty;
      LinearLayout llLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalty == null) {
        break missingId;
      }

      id = R.id.llMealVouchers;
      LinearLayout llMealVouchers = ViewBindings.findChildViewById(rootView, id);
      if (llMealVouchers == null) {
        break missingId;
      }

      id = R.id.llMyAddress;
      LinearLayout llMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMyAddress == null) {
        break missingId;
      }

      id = R.id.llNotifications;
      LinearLayout llNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llNotifications == null) {
        break missingId;
      }

      id = R.id.llRateApp;
      LinearLayout llRateApp = ViewBindings.findChildViewById(rootView, id);
      if (llRateApp == null) {
        break missingId;
      }

      id = R.id.llUIMode;
      LinearLayout llUIMode = ViewBindings.findChildViewById(rootView, id);
      if (llUIMode == null) {
        break missingId;
      }

      id = R.id.llVouchers;
      LinearLayout llVouchers = ViewBindings.findChildViewById(rootView, id);
      if (llVouchers == null) {
        break missingId;
      }

      // Same id-to-field naming difference as the two above.
      id = R.id.more_genius_label;
      TextView moreGeniusLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreGeniusLabel == null) {
        break missingId;
      }

      id = R.id.rlAccount;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      // From here on each block repeats the same pattern. Adding a new view to the layout requires
      // a matching block, a field and a constructor parameter, all in the same relative position.
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swAbandonedCart;
      SwitchCompat swAbandonedCart = ViewBindings.findChildViewById(rootView, id);
      if (swAbandonedCart == null) {
        break missingId;
      }

      id = R.id.swNewsletter;
      SwitchCompat swNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (swNewsletter == null) {
        break missingId;
      }

      id = R.id.tvAbandonedCartTitle;
      TextView tvAbandonedCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbandonedCartTitle == null) {
        break missingId;
      }

      id = R.id.tvCookiesTitle;
      TextView tvCookiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCookiesTitle == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFreshpointsBalance;
      TextView tvFreshpointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFreshpointsBalance == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyNew;
      TextView tvLoyaltyNew = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyNew == null) {
        break missingId;
      }

      id = R.id.tvMealVouchersNew;
      TextView tvMealVouchersNew = ViewBindings.findChildViewById(rootView, id);
      if (tvMealVouchersNew == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewsletterDisclaimer;
      TextView tvNewsletterDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvNewsletterSubtitle;
      TextView tvNewsletterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterSubtitle == null) {
        break missingId;
      }

      id = R.id.tvNewsletterTitle;
      TextView tvNewsletterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVouchersNew;
      TextView tvVouchersNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVouchersNew == null) {
        break missingId;
      }

      // Plain View lookups still follow the same missing-id rule, so removing any of these views
      // from the layout makes bind throw.
      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vMoreSignIn;
      View vMoreSignIn = ViewBindings.findChildViewById(rootView, id);
      if (vMoreSignIn == null) {
        break missingId;
      }

      id = R.id.vNewsletter;
      View vNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (vNewsletter == null) {
        break missingId;
      }

      id = R.id.vSectionSeparator;
      View vSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSectionSeparator == null) {
        break missingId;
      }

      id = R.id.vShadowAbandonedCart;
      View vShadowAbandonedCart = ViewBindings.findChildViewById(rootView, id);
      if (vShadowAbandonedCart == null) {
        break missingId;
      }

      id = R.id.vShadowAbandonedCartBottom;
      View vShadowAbandonedCartBottom = ViewBindings.findChildViewById(rootView, id);
      if (vShadowAbandonedCartBottom == null) {
        break missingId;
      }

      id = R.id.vShadowAccount;
      View vShadowAccount = ViewBindings.findChildViewById(rootView, id);
      if (vShadowAccount == null) {
        break missingId;
      }

      id = R.id.vShadowAddress;
      View vShadowAddress = ViewBindings.findChildViewById(rootView, id);
      if (vShadowAddress == null) {
        break missingId;
      }

      id = R.id.vShadowBenefits;
      View vShadowBenefits = ViewBindings.findChildViewById(rootView, id);
      if (vShadowBenefits == null) {
        break missingId;
      }

      id = R.id.vShadowBilling;
      View vShadowBilling = ViewBindings.findChildViewById(rootView, id);
      if (vShadowBilling == null) {
        break missingId;
      }

      id = R.id.vShadowGenius;
      View vShadowGenius = ViewBindings.findChildViewById(rootView, id);
      if (vShadowGenius == null) {
        break missingId;
      }

      id = R.id.vShadowHistory;
      View vShadowHistory = ViewBindings.findChildViewById(rootView, id);
      if (vShadowHistory == null) {
        break missingId;
      }

      id = R.id.vShadowLoyalty;
      View vShadowLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (vShadowLoyalty == null) {
        break missingId;
      }

      id = R.id.vShadowMealVouchers;
      View vShadowMealVouchers = ViewBindings.findChildViewById(rootView, id);
      if (vShadowMealVouchers == null) {
        break missingId;
      }

      id = R.id.vShadowNewsletter;
      View vShadowNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (vShadowNewsletter == null) {
        break missingId;
      }

      id = R.id.vShadowNotifications;
      View vShadowNotifications = ViewBindings.findChildViewById(rootView, id);
      if (vShadowNotifications == null) {
        break missingId;
      }

      id = R.id.vShadowRateApp;
      View vShadowRateApp = ViewBindings.findChildViewById(rootView, id);
      if (vShadowRateApp == null) {
        break missingId;
      }

      id = R.id.vShadowUIMode;
      View vShadowUIMode = ViewBindings.findChildViewById(rootView, id);
      if (vShadowUIMode == null) {
        break missingId;
      }

      // Last lookup; reaching past this check means every listed id resolved to a non-null view.
      id = R.id.vShadowVouchers;
      View vShadowVouchers = ViewBindings.findChildViewById(rootView, id);
      if (vShadowVouchers == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout. Any other root class
      // throws ClassCastException here, after all child lookups have already succeeded.
      return new FragmentMoreBinding((CoordinatorLayout) rootView, appBar, appVersion, btLogin,
          btLogout, ivArrow, ivGenius, ivMail, ivMessage, ivProfile, ivProfilePhoto, legalInfo,
          llBenefits, llBilling, llCookiesPolicy, llDebugMenu, llGenius, llHistory, llLoyalty,
          llMealVouchers, llMyAddress, llNotifications, llRateApp, llUIMode, llVouchers,
          moreGeniusLabel, rlAccount, rvContent, swAbandonedCart, swNewsletter,
          tvAbandonedCartTitle, tvCookiesTitle, tvDetails, tvEmail, tvFreshpointsBalance,
          tvLoyaltyNew, tvMealVouchersNew, tvName, tvNewsletterDisclaimer, tvNewsletterSubtitle,
          tvNewsletterTitle, tvTitle, tvVouchersNew, vBottom, vMoreSignIn, vNewsletter,
          vSectionSeparator, vShadowAbandonedCart, vShadowAbandonedCartBottom, vShadowAccount,
          vShadowAddress, vShadowBenefits, vShadowBilling, vShadowGenius, vShadowHistory,
          vShadowLoyalty, vShadowMealVouchers, vShadowNewsletter, vShadowNotifications,
          vShadowRateApp, vShadowUIMode, vShadowVouchers);
    }
    // Runs only after a break; id still holds the value that failed. getResourceName returns the
    // full package:type/entry name, for example a name ending in id/appBar when the app bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that resource name. A missing view therefore fails at bind
    // time with the id named, rather than later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
