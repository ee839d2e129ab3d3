/*
 * Gives typed access to an inflated dialog_newsletter: the LinearLayout root with the register
 * button, close icon, details text and title. Both inflate overloads pass through bind, which
 * resolves the four children in a fixed order and either returns a binding with all of them set or
 * throws, naming only the first id it could not find.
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
 * Binding for dialog_newsletter: a LinearLayout root with the close icon, title, details and the
 * register button.
 */
public final class DialogNewsletterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btRegisterNewsletter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  private DialogNewsletterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btRegisterNewsletter, @NonNull ImageView ivClose,
      @NonNull TextView tvDetails, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btRegisterNewsletter = btRegisterNewsletter;
    this.ivClose = ivClose;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the dialog root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the dialog root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.dialog_newsletter, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here, before any
      // binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsletterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // Breaking out skips the return at the block's end, so falling past the block always means a
    // child was missing.
    missingId: {
      id = R.id.btRegisterNewsletter;
      AppCompatButton btRegisterNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (btRegisterNewsletter == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed; a non-LinearLayout root then
      // throws ClassCastException.
      return new DialogNewsletterBinding((LinearLayout) rootView, btRegisterNewsletter, ivClose,
          tvDetails, tvTitle);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tvDetails and tvTitle both absent, only tvDetails is reported, because its
    // lookup comes first and breaks before tvTitle is tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
