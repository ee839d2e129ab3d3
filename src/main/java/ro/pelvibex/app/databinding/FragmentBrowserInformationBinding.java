/*
 * Wraps the inflated browser-information layout and exposes its close button, progress bar and web
 * view as typed fields, along with the root container. Instances come only from bind, which
 * callers reach directly or through either inflate overload. bind resolves each child once, in a
 * fixed order, and throws when any of them is absent, so every public field is non-null once a
 * binding exists.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class FragmentBrowserInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout browserCLInterfaceContainer;

  @NonNull
  public final ImageButton browserIBClose;

  @NonNull
  public final ProgressBar browserPB;

  @NonNull
  public final WebView browserWebView;

  private FragmentBrowserInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browserCLInterfaceContainer, @NonNull ImageButton browserIBClose,
      @NonNull ProgressBar browserPB, @NonNull WebView browserWebView) {
    this.rootView = rootView;
    this.browserCLInterfaceContainer = browserCLInterfaceContainer;
    this.browserIBClose = browserIBClose;
    this.browserPB = browserPB;
    this.browserWebView = browserWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching happens
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_browser_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself rather than a child, so it needs no lookup; a root that
      // is not a ConstraintLayout fails here with a ClassCastException instead of the missing-view
      // exception.
      ConstraintLayout browserCLInterfaceContainer = (ConstraintLayout) rootView;

      id = R.id.browserIBClose;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id, which routes control out of the labeled block.
      ImageButton browserIBClose = ViewBindings.findChildViewById(rootView, id);
      if (browserIBClose == null) {
        break missingId;
      }

      id = R.id.browserPB;
      ProgressBar browserPB = ViewBindings.findChildViewById(rootView, id);
      if (browserPB == null) {
        break missingId;
      }

      id = R.id.browserWebView;
      WebView browserWebView = ViewBindings.findChildViewById(rootView, id);
      if (browserWebView == null) {
        break missingId;
      }

      return new FragmentBrowserInformationBinding((ConstraintLayout) rootView,
          browserCLInterfaceContainer, browserIBClose, browserPB, browserWebView);
    }
    // id still holds the id that failed, so the message names the first absent view, for example a
    // name ending in id/browserPB when the close button exists but the progress bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
