/*
 * Binds the thank-you layout, a ConstraintLayout root, by resolving twenty required children:
 * views, a Barrier and one included layout bound through LayoutRecycleBagsBinding. inflate creates
 * the tree, optionally adds it to a parent, and passes the root to bind. bind walks the ids in
 * field order, sets id before each lookup so that a break leaves the missing id behind, and builds
 * the holder only after all lookups succeed. The included layout is bound during that walk, so its
 * own lookups run before those for the views listed after it.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentThankYouBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot and cast from the view that bind receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * A Barrier is a ConstraintLayout helper, yet it still has an id and is found by the same lookup
   * as the visible views.
   */
  @NonNull
  public final Barrier bBottom;

  @NonNull
  public final AppCompatButton btAction;

  @NonNull
  public final AppCompatButton btSeeOrder;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final WebView contentVideo;

  @NonNull
  public final TextView descriptionHtml;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivIconOrderNotice;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final LinearLayout llOrderNotice;

  @NonNull
  public final LinearLayout llSocial;

  /**
   * Holds the binding of an included layout rather than a view. Its root and children are reached
   * through that object.
   */
  @NonNull
  public final LayoutRecycleBagsBinding recycleInfo;

  @NonNull
  public final TextView tvDetailsOrderNotice;

  @NonNull
  public final TextView tvOrderPlacedAccountInfo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleOrderNotice;

  /**
   * Private, so every instance comes from bind with all twenty-one arguments already known to be
   * non-null.
   */
  private FragmentThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull Barrier bBottom,
      @NonNull AppCompatButton btAction, @NonNull AppCompatButton btSeeOrder,
      @NonNull FrameLayout contentContainer, @NonNull ImageView contentImage,
      @NonNull WebView contentVideo, @NonNull TextView descriptionHtml, @NonNull ImageView ivClose,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivIconOrderNotice,
      @NonNull ImageView ivImage, @NonNull ImageView ivInstagram,
      @NonNull LinearLayout llOrderNotice, @NonNull LinearLayout llSocial,
      @NonNull LayoutRecycleBagsBinding recycleInfo, @NonNull TextView tvDetailsOrderNotice,
      @NonNull TextView tvOrderPlacedAccountInfo, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleOrderNotice) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bBottom = bBottom;
    this.btAction = btAction;
    this.btSeeOrder = btSeeOrder;
    this.contentContainer = contentContainer;
    this.contentImage = contentImage;
    this.contentVideo = contentVideo;
    this.descriptionHtml = descriptionHtml;
    this.ivClose = ivClose;
    this.ivFacebook = ivFacebook;
    this.ivIconOrderNotice = ivIconOrderNotice;
    this.ivImage = ivImage;
    this.ivInstagram = ivInstagram;
    this.llOrderNotice = llOrderNotice;
    this.llSocial = llSocial;
    this.recycleInfo = recycleInfo;
    this.tvDetailsOrderNotice = tvDetailsOrderNotice;
    this.tvOrderPlacedAccountInfo = tvOrderPlacedAccountInfo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleOrderNotice = tvTitleOrderNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind searches the right tree even when
    // a parent is supplied.
    View root = inflater.inflate(R.layout.fragment_thank_you, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException
      // before binding starts.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With twenty lookups, only the first missing view in this order is reported. For example, if
    // both llSocial and tvTitle are absent, the break happens at llSocial and tvTitle is never
    // looked up.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bBottom;
      Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

      id = R.id.btAction;
      AppCompatButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.btSeeOrder;
      AppCompatButton btSeeOrder = ViewBindings.findChildViewById(rootView, id);
      if (btSeeOrder == null) {
        break missingId;
      }

      // The resource id is spelled content_container, unlike the field name contentContainer, so
      // the layout must keep that exact id for this lookup to succeed.
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.contentVideo;
      WebView contentVideo = ViewBindings.findChildViewById(rootView, id);
      if (contentVideo == null) {
        break missingId;
      }

      id = R.id.descriptionHtml;
      TextView descriptionHtml = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHtml == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivIconOrderNotice;
      ImageView ivIconOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivIconOrderNotice == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.llOrderNotice;
      LinearLayout llOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNotice == null) {
        break missingId;
      }

      id = R.id.llSocial;
      LinearLayout llSocial = ViewBindings.findChildViewById(rootView, id);
      if (llSocial == null) {
        break missingId;
      }

      id = R.id.recycleInfo;
      // The included layout's root is first found as a plain View by its include id. A missing
      // include breaks out like any other view.
      View recycleInfo = ViewBindings.findChildViewById(rootView, id);
      if (recycleInfo == null) {
        break missingId;
      }
      // Hands the included root to LayoutRecycleBagsBinding.bind, which binds that layout's own
      // children. This happens inside the block, before tvDetailsOrderNotice and the later views
      // are looked up.
      LayoutRecycleBagsBinding binding_recycleInfo = LayoutRecycleBagsBinding.bind(recycleInfo);

      id = R.id.tvDetailsOrderNotice;
      TextView tvDetailsOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsOrderNotice == null) {
        break missingId;
      }

      id = R.id.tvOrderPlacedAccountInfo;
      TextView tvOrderPlacedAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlacedAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleOrderNotice;
      TextView tvTitleOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrderNotice == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw recycleInfo view, as the recycleInfo argument. The
      // cast requires a ConstraintLayout root.
      return new FragmentThankYouBinding((ConstraintLayout) rootView, actionButton, bBottom,
          btAction, btSeeOrder, contentContainer, contentImage, contentVideo, descriptionHtml,
          ivClose, ivFacebook, ivIconOrderNotice, ivImage, ivInstagram, llOrderNotice, llSocial,
          binding_recycleInfo, tvDetailsOrderNotice, tvOrderPlacedAccountInfo, tvSubTitle, tvTitle,
          tvTitleOrderNotice);
    }
    // Reached only through a break, so the resource name names the view whose lookup returned
    // null, for example package:id/llSocial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
