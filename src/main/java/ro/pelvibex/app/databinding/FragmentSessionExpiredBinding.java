/*
 * Binds the session-expired layout by looking up seven required child views under a RelativeLayout
 * root and keeping them in final public fields. inflate creates the layout, optionally attaches it
 * to a parent, and hands the root to bind. bind either returns a fully populated holder or throws
 * a NullPointerException naming the first id it could not find.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.pelvibex.app.R;

public final class FragmentSessionExpiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btContinueAsVisitor;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCenter;

  /**
   * Only bind calls this, after checking that every view is present.
   */
  private FragmentSessionExpiredBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btContinueAsVisitor, @NonNull MaterialButton btLogin,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull View vCenter) {
    this.rootView = rootView;
    this.btContinueAsVisitor = btContinueAsVisitor;
    this.btLogin = btLogin;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attaching, so the caller is responsible for placing
    // the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without adding the view yet,
    // so the call returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_session_expired, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The view is attached before
      // binding, so a failed bind still leaves it inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionExpiredBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, from btContinueAsVisitor to vCenter. When two views are missing,
    // only the earlier one is reported.
    missingId: {
      id = R.id.btContinueAsVisitor;
      AppCompatButton btContinueAsVisitor = ViewBindings.findChildViewById(rootView, id);
      if (btContinueAsVisitor == null) {
        break missingId;
      }

      id = R.id.btLogin;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // All seven views were found. The cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentSessionExpiredBinding((RelativeLayout) rootView, btContinueAsVisitor,
          btLogin, ivClose, ivImage, tvMessage, tvTitle, vCenter);
    }
    // Only reached through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
