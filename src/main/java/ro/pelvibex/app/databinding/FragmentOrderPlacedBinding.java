/*
 * Binds the order-placed screen, whose root is a NestedScrollView, to typed fields for its button,
 * its close and social icons, its title texts and an included recycle-bags section. The inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id in a fixed
 * order, wraps the included section in LayoutRecycleBagsBinding, and only then calls the private
 * constructor. A missing child ends binding with a NullPointerException that names the first
 * absent id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentOrderPlacedBinding implements ViewBinding {
  /**
   * The root stays private, and getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btAction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final LinearLayout llSocial;

  /**
   * Nested binding over the included recycle-bags layout, not the raw included view.
   */
  @NonNull
  public final LayoutRecycleBagsBinding recycleInfo;

  @NonNull
  public final TextView tvOrderPlacedAccountInfo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private FragmentOrderPlacedBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btAction, @NonNull ImageView ivClose, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivImage, @NonNull ImageView ivInstagram, @NonNull LinearLayout llSocial,
      @NonNull LayoutRecycleBagsBinding recycleInfo,
      @NonNull TextView tvOrderPlacedAccountInfo, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.ivClose = ivClose;
    this.ivFacebook = ivFacebook;
    this.ivImage = ivImage;
    this.ivInstagram = ivInstagram;
    this.llSocial = llSocial;
    this.recycleInfo = recycleInfo;
    this.tvOrderPlacedAccountInfo = tvOrderPlacedAccountInfo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPlacedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachment is done explicitly below, so
    // requesting an attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_order_placed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPlacedBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The field name and the id differ in style here: the lookup uses the snake_case
      // R.id.bt_action, not btAction.
      id = R.id.bt_action;
      AppCompatButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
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

      id = R.id.llSocial;
      LinearLayout llSocial = ViewBindings.findChildViewById(rootView, id);
      if (llSocial == null) {
        break missingId;
      }

      id = R.id.recycleInfo;
      View recycleInfo = ViewBindings.findChildViewById(rootView, id);
      if (recycleInfo == null) {
        break missingId;
      }
      // Runs as soon as the included root is found, so a failure inside the nested bind surfaces
      // before tvOrderPlacedAccountInfo and the later views are checked.
      LayoutRecycleBagsBinding binding_recycleInfo = LayoutRecycleBagsBinding.bind(recycleInfo);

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

      // The cast assumes the layout root is a NestedScrollView; bind on any other root throws
      // ClassCastException once all the children have been found.
      return new FragmentOrderPlacedBinding((NestedScrollView) rootView, btAction, ivClose,
          ivFacebook, ivImage, ivInstagram, llSocial, binding_recycleInfo, tvOrderPlacedAccountInfo,
          tvSubTitle, tvTitle);
    }
    // Reached only through a break. Example: with every view up to llSocial present and
    // recycleInfo missing, id is R.id.recycleInfo and that id's resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
