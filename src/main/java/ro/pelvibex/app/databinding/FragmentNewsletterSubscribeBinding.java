/*
 * Holds typed references to the views of the newsletter-subscribe layout, so callers do not have
 * to search the view tree again. Either inflate overload builds the view tree and passes it to
 * bind. A caller that already has the tree can call bind directly. bind finds the four required
 * children, fails at the first missing id, and only then wraps the root. All references are final
 * and set once in the private constructor, so they always point into the tree the binding was
 * built from.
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

import ro.pelvibex.app.R;

/**
 * Binding for fragment_newsletter_subscribe: a LinearLayout root with the close icon, the two
 * confirmation texts and the back button.
 */
public final class FragmentNewsletterSubscribeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDetailsDisplay;

  @NonNull
  public final TextView tvImage;

  private FragmentNewsletterSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btBack, @NonNull ImageView ivClose,
      @NonNull TextView tvDetailsDisplay, @NonNull TextView tvImage) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.ivClose = ivClose;
    this.tvDetailsDisplay = tvDetailsDisplay;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsletterSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsletterSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attachToRoot is always false, so the parent only supplies layout
    // params. Attaching is done below, which means bind always receives the layout's own root.
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_newsletter_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsletterSubscribeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.btBack;
      AppCompatButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDetailsDisplay;
      TextView tvDetailsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsDisplay == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentNewsletterSubscribeBinding((LinearLayout) rootView, btBack, ivClose,
          tvDetailsDisplay, tvImage);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
