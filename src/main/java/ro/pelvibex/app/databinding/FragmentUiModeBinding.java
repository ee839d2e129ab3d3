/*
 * Binds the fragment_ui_mode layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to a parent only on request, and then passes the root to bind. bind looks
 * up each required child by ID in a fixed order and stops at the first one it cannot find, so it
 * either returns a fully populated holder or throws. The fields are final, so a holder always
 * refers to the views it was built with.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentUiModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View vToolbarBottom;

  private FragmentUiModeBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView content,
      @NonNull ImageView ivBack, @NonNull TextView textView, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.content = content;
    this.ivBack = ivBack;
    this.textView = textView;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUiModeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was not found; reaching the return means all four children were present.
    missingId: {
      id = R.id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // here with ClassCastException rather than with the missing-ID message.
      return new FragmentUiModeBinding((ConstraintLayout) rootView, content, ivBack, textView,
          vToolbarBottom);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing ivBack is
    // reported by its resource name instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentUiModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUiModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens separately below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_ui_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
