/*
 * Holds typed references to the cart screen's views. These include the app bar with its collapsing
 * toolbar, the notice card, the product images, the promotion and cost rows, the content list, the
 * continue button, a snackbar anchor, a ComposeView, and the shadow and background views. The
 * private constructor only stores references, so every instance comes from bind, called directly
 * or reached through either inflate overload. bind resolves each child by id in one pass and
 * throws with the first absent id, so all public fields are non-null for the life of a binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import ro.pelvibex.app.R;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; callers reach it through getRoot, which returns the
   * exact view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btContinueSmall;

  @NonNull
  public final CardView cartNotice;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CollapsingToolbarLayout ctlToolbar;

  @NonNull
  public final ImageView ivFirstBottomImage;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final ImageView ivSecondBottomImage;

  @NonNull
  public final LinearLayout lCostDetails;

  @NonNull
  public final LinearLayout lNotices;

  @NonNull
  public final LinearLayout llPromotion;

  @NonNull
  public final TextView noticeInfo;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final LinearLayout productsImages;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View snackbarAnchor;

  /**
   * A ComposeView placed inside this view-based layout; bind requires it like any other child, so
   * the layout must include it even where no Compose content is shown.
   */
  @NonNull
  public final ComposeView snowComposeView;

  /**
   * Despite the name, this is the Toolbar bound to R.id.title, not a TextView.
   */
  @NonNull
  public final Toolbar title;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvSavings;

  @NonNull
  public final TextView tvTotalBottom;

  @NonNull
  public final View vBackgroundContinue;

  @NonNull
  public final View vShadowContinue;

  @NonNull
  public final View vShadowPromotion;

  @NonNull
  public final View vToolbarBottom;

  private FragmentCartBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btContinueSmall, @NonNull CardView cartNotice,
      @NonNull CoordinatorLayout coordinator, @NonNull CollapsingToolbarLayout ctlToolbar,
      @NonNull ImageView ivFirstBottomImage, @NonNull ImageView ivNoticeIcon,
      @NonNull ImageView ivSecondBottomImage, @NonNull LinearLayout lCostDetails,
      @NonNull LinearLayout lNotices, @NonNull LinearLayout llPromotion,
      @NonNull TextView noticeInfo, @NonNull TextView noticeTitle,
      @NonNull LinearLayout productsImages, @NonNull RecyclerView rvContent,
      @NonNull View snackbarAnchor, @NonNull ComposeView snowComposeView, @NonNull Toolbar title,
      @NonNull TextView tvExtras, @NonNull TextView tvPromo, @NonNull TextView tvSavings,
      @NonNull TextView tvTotalBottom, @NonNull View vBackgroundContinue,
      @NonNull View vShadowContinue, @NonNull View vShadowPromotion, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btContinueSmall = btContinueSmall;
    this.cartNotice = cartNotice;
    this.coordinator = coordinator;
    this.ctlToolbar = ctlToolbar;
    this.ivFirstBottomImage = ivFirstBottomImage;
    this.ivNoticeIcon = ivNoticeIcon;
    this.ivSecondBottomImage = ivSecondBottomImage;
    this.lCostDetails = lCostDetails;
    this.lNotices = lNotices;
    this.llPromotion = llPromotion;
    this.noticeInfo = noticeInfo;
    this.noticeTitle = noticeTitle;
    this.productsImages = productsImages;
    this.rvContent = rvContent;
    this.snackbarAnchor = snackbarAnchor;
    this.snowComposeView = snowComposeView;
    this.title = title;
    this.tvExtras = tvExtras;
    this.tvPromo = tvPromo;
    this.tvSavings = tvSavings;
    this.tvTotalBottom = tvTotalBottom;
    this.vBackgroundContinue = vBackgroundContinue;
    this.vShadowContinue = vShadowContinue;
    this.vShadowPromotion = vShadowPromotion;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching is done by the
    // addView below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup so the code after the labeled block knows which view
    // was missing.
    int id;
    // Any null lookup breaks out of this block, skipping the remaining lookups and the
    // constructor, and falls through to the throw.
    missingId: {
      // findChildViewById searches the descendants of rootView rather than rootView itself;
      // lookups run in this fixed order, so with several views absent only the first in sequence
      // is reported.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btContinueSmall;
      MaterialButton btContinueSmall = ViewBindings.findChildViewById(rootView, id);
      if (btContinueSmall == null) {
        break missingId;
      }

      id = R.id.cartNotice;
      CardView cartNotice = ViewBindings.findChildViewById(rootView, id);
      if (cartNotice == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ctlToolbar;
      CollapsingToolbarLayout ctlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ctlToolbar == null) {
        break missingId;
      }

      id = R.id.ivFirstBottomImage;
      ImageView ivFirstBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBottomImage == null) {
        break missingId;
      }

      id = R.id.ivNoticeIcon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.ivSecondBottomImage;
      ImageView ivSecondBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBottomImage == null) {
        break missingId;
      }

      id = R.id.lCostDetails;
      LinearLayout lCostDetails = ViewBindings.findChildViewById(rootView, id);
      if (lCostDetails == null) {
        break missingId;
      }

      id = R.id.lNotices;
      LinearLayout lNotices = ViewBindings.findChildViewById(rootView, id);
      if (lNotices == null) {
        break missingId;
      }

      id = R.id.llPromotion;
      LinearLayout llPromotion = ViewBindings.findChildViewById(rootView, id);
      if (llPromotion == null) {
        break missingId;
      }

      id = R.id.noticeInfo;
      TextView noticeInfo = ViewBindings.findChildViewById(rootView, id);
      if (noticeInfo == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.productsImages;
      LinearLayout productsImages = ViewBindings.findChildViewById(rootView, id);
      if (productsImages == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Ids mix naming styles: snackbar_anchor and snow_compose_view map to the camelCase fields
      // snackbarAnchor and snowComposeView, while other ids already match their field names.
      id = R.id.snackbar_anchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      id = R.id.snow_compose_view;
      ComposeView snowComposeView = ViewBindings.findChildViewById(rootView, id);
      if (snowComposeView == null) {
        break missingId;
      }

      id = R.id.title;
      Toolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvSavings;
      TextView tvSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvSavings == null) {
        break missingId;
      }

      id = R.id.tvTotalBottom;
      TextView tvTotalBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBottom == null) {
        break missingId;
      }

      id = R.id.vBackgroundContinue;
      View vBackgroundContinue = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundContinue == null) {
        break missingId;
      }

      id = R.id.vShadowContinue;
      View vShadowContinue = ViewBindings.findChildViewById(rootView, id);
      if (vShadowContinue == null) {
        break missingId;
      }

      id = R.id.vShadowPromotion;
      View vShadowPromotion = ViewBindings.findChildViewById(rootView, id);
      if (vShadowPromotion == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires a ConstraintLayout and
      // throws ClassCastException otherwise, so a mismatched root never produces a binding.
      return new FragmentCartBinding((ConstraintLayout) rootView, appBar, btContinueSmall,
          cartNotice, coordinator, ctlToolbar, ivFirstBottomImage, ivNoticeIcon,
          ivSecondBottomImage, lCostDetails, lNotices, llPromotion, noticeInfo, noticeTitle,
          productsImages, rvContent, snackbarAnchor, snowComposeView, title, tvExtras, tvPromo,
          tvSavings, tvTotalBottom, vBackgroundContinue, vShadowContinue, vShadowPromotion,
          vToolbarBottom);
    }
    // id holds the lookup that failed, so a layout lacking tvPromo but containing every earlier
    // view gives a message ending in id/tvPromo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
