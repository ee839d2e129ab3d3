/*
 * Connects the fragment_maintenance layout to eight required children under a ConstraintLayout
 * root: a retry button, a guideline, three image views and three text views. inflate always hands
 * the layout's own root to bind, whether or not it also attached that root to a parent. bind
 * checks each id in turn and throws on the first absent one, so a returned holder never has a null
 * field.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btRetry;

  /**
   * A Guideline is a View subclass, so it is looked up by id like any other child and must be
   * present in the layout.
   */
  @NonNull
  public final Guideline glHalfLowerScreen;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final TextView tvDetailsDisplay;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvMaintenanceInfo;

  private FragmentMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btRetry, @NonNull Guideline glHalfLowerScreen,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivInstagram, @NonNull ImageView ivYoutube,
      @NonNull TextView tvDetailsDisplay, @NonNull TextView tvImage,
      @NonNull TextView tvMaintenanceInfo) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.glHalfLowerScreen = glHalfLowerScreen;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivYoutube = ivYoutube;
    this.tvDetailsDisplay = tvDetailsDisplay;
    this.tvImage = tvImage;
    this.tvMaintenanceInfo = tvMaintenanceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching. This lets the parent's LayoutParams
   * type apply to the root while the returned view is still the root itself. addView then attaches
   * it when asked.
   */
  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Eight lookups run in field order. A layout lacking ivInstagram, say, passes btRetry,
    // glHalfLowerScreen and ivFacebook, then leaves with id set to R.id.ivInstagram. ivYoutube
    // through tvMaintenanceInfo are then not checked.
    missingId: {
      id = R.id.btRetry;
      AppCompatButton btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.glHalfLowerScreen;
      Guideline glHalfLowerScreen = ViewBindings.findChildViewById(rootView, id);
      if (glHalfLowerScreen == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.tvDetailsDisplay;
      TextView tvDetailsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsDisplay == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceInfo;
      TextView tvMaintenanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceInfo == null) {
        break missingId;
      }

      return new FragmentMaintenanceBinding((ConstraintLayout) rootView, btRetry, glHalfLowerScreen,
          ivFacebook, ivInstagram, ivYoutube, tvDetailsDisplay, tvImage, tvMaintenanceInfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It needs the id to exist in the app's resources, which holds because the id came
    // from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
