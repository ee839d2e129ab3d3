/*
 * Connects the views of the fragment_add_edenred layout to typed fields the same way. inflate
 * builds the tree, and bind takes the root as a LinearLayout, looks up the three child views by ID
 * in order and hands them to the private constructor, or throws a NullPointerException naming the
 * first missing ID.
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

public final class FragmentAddEdenredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout browserCLInterfaceContainer;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final WebView wvContent;

  /**
   * Private and called only from bind once all three lookups succeed; the argument order must
   * match that call.
   */
  private FragmentAddEdenredBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAddEdenredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEdenredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false, and attaching follows
    // explicitly.
    View root = inflater.inflate(R.layout.fragment_add_edenred, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEdenredBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error below can name its ID.
    int id;
    missingId: {
      // The container field is the root itself, so it and getRoot return the same LinearLayout. A
      // root of another type throws ClassCastException here, before any lookup.
      LinearLayout browserCLInterfaceContainer = (LinearLayout) rootView;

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

      // The root is cast again for rootView, giving the same object as
      // browserCLInterfaceContainer.
      return new FragmentAddEdenredBinding((LinearLayout) rootView, browserCLInterfaceContainer,
          ibClose, pbProgress, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
