/*
 * Binds the rate-order layout, whose LinearLayout root holds a close button, a progress bar and a
 * WebView. inflate always hands the layout root to bind, which looks up each child by id and
 * throws naming the first one that is missing. The root is also stored as
 * browserCLInterfaceContainer, so the layout root must be a LinearLayout.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentRateOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a separately found child.
   */
  @NonNull
  public final LinearLayout browserCLInterfaceContainer;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final WebView wvContent;

  private FragmentRateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout browserCLInterfaceContainer, @NonNull ImageButton ibClose,
      @NonNull ProgressBar pbProgress, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.browserCLInterfaceContainer = browserCLInterfaceContainer;
    this.ibClose = ibClose;
    this.pbProgress = pbProgress;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind. parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rate_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first set, but no break can occur until after the next
      // assignment, so id is always set when the error path reads it. A non-LinearLayout root
      // throws ClassCastException here.
      LinearLayout browserCLInterfaceContainer = (LinearLayout) rootView;

      // Checked first, so if several views are missing, ibClose is the one reported.
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null views.
      return new FragmentRateOrderBinding((LinearLayout) rootView, browserCLInterfaceContainer,
          ibClose, pbProgress, wvContent);
    }
    // Builds a readable package:type/name from the missing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
