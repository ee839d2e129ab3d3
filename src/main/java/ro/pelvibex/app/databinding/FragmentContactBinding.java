/*
 * Holds typed references to the views of the contact layout so callers can reach them without
 * repeated lookups. Both inflate overloads build the tree from R.layout.fragment_contact and pass
 * its root to bind, the only caller of the private constructor. bind looks up each required id in
 * a fixed order and either returns a fully populated binding or throws naming the first id it
 * could not find. A binding is therefore never partly filled, and getRoot hands back the
 * FrameLayout at the top of the tree.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout; the 24
 * public view fields follow the same order as the constructor parameters and the lookups in bind.
 */
public final class FragmentContactBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once, so a binding keeps pointing at the views found when
   * bind ran; inflating the layout again needs a new binding.
   */
  @NonNull
  public final ImageView ivArrowEmail;

  @NonNull
  public final ImageView ivArrowMessenger;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageChat;

  @NonNull
  public final ImageView ivImageEmail;

  @NonNull
  public final ImageView ivImageMessenger;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvAccessChatInfo;

  @NonNull
  public final TextView tvSubTitleChat;

  @NonNull
  public final TextView tvSubTitleEmail;

  @NonNull
  public final TextView tvSubTitleMessenger;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleChat;

  @NonNull
  public final TextView tvTitleEmail;

  @NonNull
  public final TextView tvTitleMessenger;

  /**
   * Fields typed as plain View accept any view class at their id, so for these the lookup can only
   * fail by returning null.
   */
  @NonNull
  public final View vBackgroundChat;

  @NonNull
  public final View vBackgroundEmail;

  @NonNull
  public final View vBackgroundMessenger;

  @NonNull
  public final View vBottomAccessChatInfo;

  @NonNull
  public final View vBottomChat;

  @NonNull
  public final View vBottomEmail;

  @NonNull
  public final View vBottomMessenger;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument before calling here.
   */
  private FragmentContactBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArrowEmail,
      @NonNull ImageView ivArrowMessenger, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageChat, @NonNull ImageView ivImageEmail,
      @NonNull ImageView ivImageMessenger, @NonNull ScrollView svContent,
      @NonNull TextView tvAccessChatInfo, @NonNull TextView tvSubTitleChat,
      @NonNull TextView tvSubTitleEmail, @NonNull TextView tvSubTitleMessenger,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleChat, @NonNull TextView tvTitleEmail,
      @NonNull TextView tvTitleMessenger, @NonNull View vBackgroundChat,
      @NonNull View vBackgroundEmail, @NonNull View vBackgroundMessenger,
      @NonNull View vBottomAccessChatInfo, @NonNull View vBottomChat, @NonNull View vBottomEmail,
      @NonNull View vBottomMessenger, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.ivArrowEmail = ivArrowEmail;
    this.ivArrowMessenger = ivArrowMessenger;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivImageChat = ivImageChat;
    this.ivImageEmail = ivImageEmail;
    this.ivImageMessenger = ivImageMessenger;
    this.svContent = svContent;
    this.tvAccessChatInfo = tvAccessChatInfo;
    this.tvSubTitleChat = tvSubTitleChat;
    this.tvSubTitleEmail = tvSubTitleEmail;
    this.tvSubTitleMessenger = tvSubTitleMessenger;
    this.tvTitle = tvTitle;
    this.tvTitleChat = tvTitleChat;
    this.tvTitleEmail = tvTitleEmail;
    this.tvTitleMessenger = tvTitleMessenger;
    this.vBackgroundChat = vBackgroundChat;
    this.vBackgroundEmail = vBackgroundEmail;
    this.vBackgroundMessenger = vBackgroundMessenger;
    this.vBottomAccessChatInfo = vBottomAccessChatInfo;
    this.vBottomChat = vBottomChat;
    this.vBottomEmail = vBottomEmail;
    this.vBottomMessenger = vBottomMessenger;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call; no lookup or inflation happens here.
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params and return the layout
    // root itself, which is what bind needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // Attaching is done by hand after inflation so the returned root is always the layout root,
    // whatever the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added above stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break jumps to just past this block; the only normal exit is the return, so reaching the
    // code after the block means id holds the lookup that failed.
    missingId: {
      id = R.id.ivArrowEmail;
      // findChildViewById searches below rootView rather than matching rootView itself; its
      // generic result is cast to the assigned type, so a view of another class at this id fails
      // with ClassCastException, not null.
      ImageView ivArrowEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEmail == null) {
        break missingId;
      }

      // Lookups stop at the first null: if ivBack and tvTitle were both absent, only ivBack would
      // be reported because it is checked earlier.
      id = R.id.ivArrowMessenger;
      ImageView ivArrowMessenger = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMessenger == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageChat;
      ImageView ivImageChat = ViewBindings.findChildViewById(rootView, id);
      if (ivImageChat == null) {
        break missingId;
      }

      id = R.id.ivImageEmail;
      ImageView ivImageEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivImageEmail == null) {
        break missingId;
      }

      id = R.id.ivImageMessenger;
      ImageView ivImageMessenger = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMessenger == null) {
        break missingId;
      }

      // The ScrollView type is enforced by the cast on assignment, unlike the View-typed lookups
      // further down.
      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvAccessChatInfo;
      TextView tvAccessChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessChatInfo == null) {
        break missingId;
      }

      id = R.id.tvSubTitleChat;
      TextView tvSubTitleChat = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleChat == null) {
        break missingId;
      }

      id = R.id.tvSubTitleEmail;
      TextView tvSubTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleEmail == null) {
        break missingId;
      }

      id = R.id.tvSubTitleMessenger;
      TextView tvSubTitleMessenger = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleMessenger == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleChat;
      TextView tvTitleChat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChat == null) {
        break missingId;
      }

      id = R.id.tvTitleEmail;
      TextView tvTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmail == null) {
        break missingId;
      }

      id = R.id.tvTitleMessenger;
      TextView tvTitleMessenger = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessenger == null) {
        break missingId;
      }

      id = R.id.vBackgroundChat;
      View vBackgroundChat = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundChat == null) {
        break missingId;
      }

      id = R.id.vBackgroundEmail;
      View vBackgroundEmail = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundEmail == null) {
        break missingId;
      }

      id = R.id.vBackgroundMessenger;
      View vBackgroundMessenger = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundMessenger == null) {
        break missingId;
      }

      id = R.id.vBottomAccessChatInfo;
      View vBottomAccessChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (vBottomAccessChatInfo == null) {
        break missingId;
      }

      id = R.id.vBottomChat;
      View vBottomChat = ViewBindings.findChildViewById(rootView, id);
      if (vBottomChat == null) {
        break missingId;
      }

      id = R.id.vBottomEmail;
      View vBottomEmail = ViewBindings.findChildViewById(rootView, id);
      if (vBottomEmail == null) {
        break missingId;
      }

      id = R.id.vBottomMessenger;
      View vBottomMessenger = ViewBindings.findChildViewById(rootView, id);
      if (vBottomMessenger == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all 24 lookups succeed, so a root of another class
      // throws ClassCastException even when every child is present.
      return new FragmentContactBinding((FrameLayout) rootView, ivArrowEmail, ivArrowMessenger,
          ivBack, ivImage, ivImageChat, ivImageEmail, ivImageMessenger, svContent,
          tvAccessChatInfo, tvSubTitleChat, tvSubTitleEmail, tvSubTitleMessenger, tvTitle,
          tvTitleChat, tvTitleEmail, tvTitleMessenger, vBackgroundChat, vBackgroundEmail,
          vBackgroundMessenger, vBottomAccessChatInfo, vBottomChat, vBottomEmail, vBottomMessenger,
          vToolbarBottom);
    }
    // The resource name has the form package:type/entry. A missing ivBack is reported as
    // "ro.pelvibex.app:id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
