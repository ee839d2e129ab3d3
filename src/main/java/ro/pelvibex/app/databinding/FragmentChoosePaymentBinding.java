/*
 * Gives typed access to the six required views of the fragment_choose_payment layout, whose root
 * is a RelativeLayout. The views are a back image, a LinearLayout and a TextView named for an
 * error message, a RecyclerView, a title and vToolbarBottom. inflate creates the tree, and bind
 * resolves each view by id, failing on the first one missing. Only then does the private
 * constructor store them.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentChoosePaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llErrorMessage;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vToolbarBottom;

  /**
   * Only bind calls this, once every view is found; getRoot later returns the rootView passed
   * here.
   */
  private FragmentChoosePaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llErrorMessage, @NonNull RecyclerView rvContent,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvTitle, @NonNull View vToolbarBottom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llErrorMessage = llErrorMessage;
    this.rvContent = rvContent;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTitle = tvTitle;
    this.vToolbarBottom = vToolbarBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only to build layout params for the root. Attaching is
    // done separately by addView below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePaymentBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the break report the right view; moving an
      // assignment after its lookup would make the message name the previous view.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llErrorMessage;
      LinearLayout llErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (llErrorMessage == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six views are found; a root of another type
      // then throws ClassCastException instead of the missing-view message.
      return new FragmentChoosePaymentBinding((RelativeLayout) rootView, ivBack, llErrorMessage,
          rvContent, tvErrorMessage, tvTitle, vToolbarBottom);
    }
    // For example, a missing tvTitle yields "Missing required view with ID: " followed by a name
    // such as ro.pelvibex.app:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
