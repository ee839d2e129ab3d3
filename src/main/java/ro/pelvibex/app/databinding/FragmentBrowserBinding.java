/*
 * Binds the fragment_browser layout: a WebView, a ProgressBar and three ImageButtons under a
 * ConstraintLayout root. Unlike the other required views, the container field is the root view
 * itself, so bind casts it instead of searching for it. inflate builds the tree, optionally
 * attaches it, and calls bind. bind finds each of the five remaining required ids, or throws
 * naming the first one that is missing.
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

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and the value getRoot returns, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout browserCLInterfaceContainer;

  @NonNull
  public final ImageButton browserDownload;

  @NonNull
  public final ImageButton browserIBClose;

  @NonNull
  public final ProgressBar browserPB;

  @NonNull
  public final ImageButton browserShare;

  @NonNull
  public final WebView browserWebView;

  private FragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browserCLInterfaceContainer,
      @NonNull ImageButton browserDownload, @NonNull ImageButton browserIBClose,
      @NonNull ProgressBar browserPB, @NonNull ImageButton browserShare,
      @NonNull WebView browserWebView) {
    this.rootView = rootView;
    this.browserCLInterfaceContainer = browserCLInterfaceContainer;
    this.browserDownload = browserDownload;
    this.browserIBClose = browserIBClose;
    this.browserPB = browserPB;
    this.browserShare = browserShare;
    this.browserWebView = browserWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params; it attaches nothing, and adding
    // happens below only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    int id;
    // The cast inside this block runs before any lookup, so a root that is not a ConstraintLayout
    // throws ClassCastException before any id is checked.
    missingId: {
      // The root layout itself is the interface container.
      ConstraintLayout browserCLInterfaceContainer = (ConstraintLayout) rootView;

      // The container is not looked up, so it can never be the id named in the error; reporting
      // starts with browserDownload, in this order.
      id = R.id.browserDownload;
      ImageButton browserDownload = ViewBindings.findChildViewById(rootView, id);
      if (browserDownload == null) {
        break missingId;
      }

      id = R.id.browserIBClose;
      ImageButton browserIBClose = ViewBindings.findChildViewById(rootView, id);
      if (browserIBClose == null) {
        break missingId;
      }

      id = R.id.browserPB;
      ProgressBar browserPB = ViewBindings.findChildViewById(rootView, id);
      if (browserPB == null) {
        break missingId;
      }

      id = R.id.browserShare;
      ImageButton browserShare = ViewBindings.findChildViewById(rootView, id);
      if (browserShare == null) {
        break missingId;
      }

      id = R.id.browserWebView;
      WebView browserWebView = ViewBindings.findChildViewById(rootView, id);
      if (browserWebView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both fields end up holding the same
      // object.
      return new FragmentBrowserBinding((ConstraintLayout) rootView,
          browserCLInterfaceContainer, browserDownload, browserIBClose, browserPB, browserShare,
          browserWebView);
    }
    // Converts the stored id, the first lookup that failed, into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
