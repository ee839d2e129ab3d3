/*
 * Binds the rate-app feedback dialog: a ConstraintLayout root with two buttons, a close icon,
 * title and message texts, and a plain view. Both inflate overloads load dialog_rate_app_feedback
 * and route through bind. bind looks up the six children and passes them to the private
 * constructor in the order of its parameters. No state exists beyond these final references, set
 * once at construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class DialogRateAppFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btNotNow;

  @NonNull
  public final AppCompatButton btSendFeedback;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  /**
   * Parameter order must match the call in bind. The two AppCompatButton parameters share a type,
   * so swapping btNotNow and btSendFeedback would still compile and bind the wrong buttons.
   */
  private DialogRateAppFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btNotNow, @NonNull AppCompatButton btSendFeedback,
      @NonNull ImageView ivClose, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.btNotNow = btNotNow;
    this.btSendFeedback = btSendFeedback;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the dialog root is returned detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it instead,
    // which makes a non-null parent mandatory when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate_app_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups begin with the buttons, so when several children are missing the error names
      // btNotNow before any later id, whatever their order in the layout.
      id = R.id.btNotNow;
      AppCompatButton btNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btNotNow == null) {
        break missingId;
      }

      id = R.id.btSendFeedback;
      AppCompatButton btSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btSendFeedback == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new DialogRateAppFeedbackBinding((ConstraintLayout) rootView, btNotNow, btSendFeedback,
          ivClose, tvMessage, tvTitle, vBottom);
    }
    // Reached only through a break, with id still holding the failed lookup. For instance, a
    // layout lacking only vBottom yields a message naming the vBottom entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
