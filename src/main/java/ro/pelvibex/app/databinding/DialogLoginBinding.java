/*
 * Gives typed access to an inflated dialog_login: its LinearLayout root, the login button and the
 * close icon. The inflate overloads end in bind, which finds both children by id and builds the
 * binding only when both exist, otherwise throwing with the missing id's resource name.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for dialog_login: a LinearLayout root with the close icon and the login button.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btLogin;

  @NonNull
  public final ImageView ivClose;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btLogin,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the dialog root; the parent, if any, only informs its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // The block's only normal exit is the return, so the lines after it run only on a failed
    // lookup.
    missingId: {
      id = R.id.btLogin;
      AppCompatButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // passed.
      return new DialogLoginBinding((LinearLayout) rootView, btLogin, ivClose);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: btLogin found, ivClose absent, so id is R.id.ivClose and the message ends with a
    // name like package:id/ivClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
