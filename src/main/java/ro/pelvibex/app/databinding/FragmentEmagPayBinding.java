/*
 * Binds the views of the layout this class inflates to typed fields, with a LinearLayout root that
 * is also exposed as browserCLInterfaceContainer. The inflate methods inflate the layout and pass
 * its root to bind, which finds the three required child views in order. bind throws with the
 * first missing id, or builds the instance through the private constructor.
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

public final class FragmentEmagPayBinding implements ViewBinding {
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

  private FragmentEmagPayBinding(@NonNull LinearLayout rootView,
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
  public static FragmentEmagPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmagPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root, which bind
    // requires; attaching, when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_emag_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmagPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is not looked up: the root itself is this container, so this field and rootView refer
      // to the same object, and the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout browserCLInterfaceContainer = (LinearLayout) rootView;

      // ibClose, pbProgress and wvContent are searched for among the root's descendants in this
      // order, and the first one absent decides the id named in the exception.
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

      // The root is passed twice, once as rootView and once as the container field.
      return new FragmentEmagPayBinding((LinearLayout) rootView, browserCLInterfaceContainer,
          ibClose, pbProgress, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
