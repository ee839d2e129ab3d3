/*
 * Binds the dialog_add_tip layout into typed fields: an apply button, a close icon, disclaimer and
 * title texts, and a Material text input layout with its edit field for the tip value. inflate
 * builds the tree and passes it to bind. bind checks six looked-up ids in order and throws, naming
 * the first absent one. clContent is not looked up; it is the LinearLayout root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.pelvibex.app.R;

public final class DialogAddTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyTip;

  /**
   * Same object as rootView under a second name, so setting properties through either field
   * affects both.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextInputLayout tilTips;

  @NonNull
  public final TextInputEditText tipValue;

  @NonNull
  public final TextView tvTitle;

  private DialogAddTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnApplyTip, @NonNull LinearLayout clContent,
      @NonNull ImageView close, @NonNull TextView disclaimer, @NonNull TextInputLayout tilTips,
      @NonNull TextInputEditText tipValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApplyTip = btnApplyTip;
    this.clContent = clContent;
    this.close = close;
    this.disclaimer = disclaimer;
    this.tilTips = tilTips;
    this.tipValue = tipValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btnApplyTip's id is btn_apply_tip while the field uses camel case; a failure reports the
   * resource name, not the field name.
   */
  @NonNull
  public static DialogAddTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_apply_tip;
      AppCompatButton btnApplyTip = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyTip == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself becomes clContent. If rootView is not a
      // LinearLayout, this cast throws ClassCastException before the remaining views are searched.
      LinearLayout clContent = (LinearLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.tilTips;
      TextInputLayout tilTips = ViewBindings.findChildViewById(rootView, id);
      if (tilTips == null) {
        break missingId;
      }

      id = R.id.tipValue;
      TextInputEditText tipValue = ViewBindings.findChildViewById(rootView, id);
      if (tipValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and clContent are the same reference, passed in two argument slots.
      return new DialogAddTipBinding((LinearLayout) rootView, btnApplyTip, clContent, close,
          disclaimer, tilTips, tipValue, tvTitle);
    }
    // id is always set when this is reached, since every break follows an assignment; for example,
    // a missing tipValue reports the name of R.id.tipValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
