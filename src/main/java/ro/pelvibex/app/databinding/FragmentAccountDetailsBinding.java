/*
 * Binds the fragment_account_details layout to typed fields so callers reach its views without
 * repeated lookups. Control runs from inflate to bind to the private constructor: bind finds each
 * required child by id in an inflated tree, then passes them all to the constructor, which stores
 * them in final fields. getRoot returns the ConstraintLayout at the top of that tree. Each inflate
 * or bind call builds a new instance tied to one view tree; the class holds no other state.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Every field is final and set once in the constructor, so an instance keeps pointing at the same
 * view objects for its whole life; the child fields are public so callers use them directly.
 */
public final class FragmentAccountDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ComposeView fields are views that show Compose UI only once content is set on them;
   * nothing in this class sets any.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView deleteAccountComposeView;

  @NonNull
  public final ComposeView genius3mContainer;

  @NonNull
  public final FrameLayout geniusTrialContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGenius;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final ComposeView phoneInfo;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvGeniusDate;

  @NonNull
  public final TextView tvGeniusInfo;

  @NonNull
  public final TextView tvGeniusInfoDetails;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * These fields are bound as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vProfileInformation;

  @NonNull
  public final View vProfilePicture;

  @NonNull
  public final View vShadowAboveDelete;

  @NonNull
  public final View vShadowBelowDelete;

  @NonNull
  public final View vShadowProfileInformation;

  @NonNull
  public final View vShadowProfilePicture;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling this.
   */
  private FragmentAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ComposeView deleteAccountComposeView,
      @NonNull ComposeView genius3mContainer, @NonNull FrameLayout geniusTrialContainer,
      @NonNull LinearLayout infoContainer, @NonNull ImageView ivBack, @NonNull ImageView ivGenius,
      @NonNull ImageView ivProfilePicture, @NonNull ComposeView phoneInfo,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailLabel, @NonNull TextView tvGeniusDate,
      @NonNull TextView tvGeniusInfo, @NonNull TextView tvGeniusInfoDetails,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull View vProfileInformation, @NonNull View vProfilePicture,
      @NonNull View vShadowAboveDelete, @NonNull View vShadowBelowDelete,
      @NonNull View vShadowProfileInformation, @NonNull View vShadowProfilePicture) {
    // The assignments do no checking of their own; the NonNull promise on each field rests on
    // bind.
    this.rootView = rootView;
    this.composeView = composeView;
    this.deleteAccountComposeView = deleteAccountComposeView;
    this.genius3mContainer = genius3mContainer;
    this.geniusTrialContainer = geniusTrialContainer;
    this.infoContainer = infoContainer;
    this.ivBack = ivBack;
    this.ivGenius = ivGenius;
    this.ivProfilePicture = ivProfilePicture;
    this.phoneInfo = phoneInfo;
    this.tvEmail = tvEmail;
    this.tvEmailLabel = tvEmailLabel;
    this.tvGeniusDate = tvGeniusDate;
    this.tvGeniusInfo = tvGeniusInfo;
    this.tvGeniusInfoDetails = tvGeniusInfoDetails;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vProfileInformation = vProfileInformation;
    this.vProfilePicture = vProfilePicture;
    this.vShadowAboveDelete = vShadowAboveDelete;
    this.vShadowBelowDelete = vShadowBelowDelete;
    this.vShadowProfileInformation = vShadowProfileInformation;
    this.vShadowProfilePicture = vShadowProfilePicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching makes LayoutInflater return the layout's own root
    // rather than the parent, which is the view bind needs; a non-null parent still lets layout
    // params be built for the root.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id kept for the error message.
    int id;
    // Every successful path returns inside this block, so the code after it is reached only
    // through a break, with id holding the last id tried.
    missingId: {
      id = R.id.compose_view;
      // Returns null when no view under rootView has this id; the result is cast to the local's
      // type, so a view of another class under this id throws ClassCastException.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.delete_account_compose_view;
      ComposeView deleteAccountComposeView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountComposeView == null) {
        break missingId;
      }

      id = R.id.genius_3m_container;
      ComposeView genius3mContainer = ViewBindings.findChildViewById(rootView, id);
      if (genius3mContainer == null) {
        break missingId;
      }

      // For example, if only genius_trial_container is absent, the first three lookups succeed,
      // the break leaves id equal to R.id.genius_trial_container, and none of the later lookups
      // run.
      id = R.id.genius_trial_container;
      FrameLayout geniusTrialContainer = ViewBindings.findChildViewById(rootView, id);
      if (geniusTrialContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGenius;
      ImageView ivGenius = ViewBindings.findChildViewById(rootView, id);
      if (ivGenius == null) {
        break missingId;
      }

      id = R.id.ivProfilePicture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.phone_info;
      ComposeView phoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfo == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvGeniusDate;
      TextView tvGeniusDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGeniusDate == null) {
        break missingId;
      }

      id = R.id.tvGeniusInfo;
      TextView tvGeniusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGeniusInfo == null) {
        break missingId;
      }

      id = R.id.tvGeniusInfoDetails;
      TextView tvGeniusInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGeniusInfoDetails == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vProfileInformation;
      View vProfileInformation = ViewBindings.findChildViewById(rootView, id);
      if (vProfileInformation == null) {
        break missingId;
      }

      id = R.id.vProfilePicture;
      View vProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (vProfilePicture == null) {
        break missingId;
      }

      id = R.id.vShadowAboveDelete;
      View vShadowAboveDelete = ViewBindings.findChildViewById(rootView, id);
      if (vShadowAboveDelete == null) {
        break missingId;
      }

      id = R.id.vShadowBelowDelete;
      View vShadowBelowDelete = ViewBindings.findChildViewById(rootView, id);
      if (vShadowBelowDelete == null) {
        break missingId;
      }

      id = R.id.vShadowProfileInformation;
      View vShadowProfileInformation = ViewBindings.findChildViewById(rootView, id);
      if (vShadowProfileInformation == null) {
        break missingId;
      }

      id = R.id.vShadowProfilePicture;
      View vShadowProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (vShadowProfilePicture == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view, so the constructor never receives null.
      return new FragmentAccountDetailsBinding((ConstraintLayout) rootView, composeView,
          deleteAccountComposeView, genius3mContainer, geniusTrialContainer, infoContainer, ivBack,
          ivGenius, ivProfilePicture, phoneInfo, tvEmail, tvEmailLabel, tvGeniusDate, tvGeniusInfo,
          tvGeniusInfoDetails, tvInfo, tvName, tvTitle, vProfileInformation, vProfilePicture,
          vShadowAboveDelete, vShadowBelowDelete, vShadowProfileInformation,
          vShadowProfilePicture);
    }
    // This turns the numeric id into a readable resource name of the form package:type/entry, for
    // example "ro.pelvibex.app:id/tvEmail", so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, means a caller never holds an
    // instance whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
