/*
 * Binds the pre_chat layout: a FrameLayout root holding an app bar, a toolbar and its title, an
 * accept button, a RecyclerView of fields, and a terms container. inflate builds the tree,
 * optionally attaches it, and calls bind. bind resolves six children by ID in a fixed order and
 * takes the root itself as preChatView, throwing at the first missing ID. The fields are final, so
 * a returned instance always holds every view it was built with.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.salesforce.android.service.common.ui.views.SalesforceButton;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;

import ro.pelvibex.app.R;

public final class PreChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SalesforceButton preChatAccept;

  @NonNull
  public final RecyclerView preChatFields;

  @NonNull
  public final Toolbar preChatToolbar;

  @NonNull
  public final SalesforceTextView preChatToolbarTitle;

  /**
   * Holds the same object as getRoot(), not a separate child.
   */
  @NonNull
  public final FrameLayout preChatView;

  /**
   * Declared as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View termsAndConditionsContainer;

  private PreChatBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull SalesforceButton preChatAccept, @NonNull RecyclerView preChatFields,
      @NonNull Toolbar preChatToolbar, @NonNull SalesforceTextView preChatToolbarTitle,
      @NonNull FrameLayout preChatView, @NonNull View termsAndConditionsContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.preChatAccept = preChatAccept;
    this.preChatFields = preChatFields;
    this.preChatToolbar = preChatToolbar;
    this.preChatToolbarTitle = preChatToolbarTitle;
    this.preChatView = preChatView;
    this.termsAndConditionsContainer = termsAndConditionsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; a null parent combined with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.pre_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is appbar, pre_chat_accept, pre_chat_fields, pre_chat_toolbar,
    // pre_chat_toolbar_title, terms_and_conditions_container; with several IDs absent, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.pre_chat_accept;
      // The variable types decide the casts, so each found view must match its declared class
      // (SalesforceButton here) or the line throws ClassCastException.
      SalesforceButton preChatAccept = ViewBindings.findChildViewById(rootView, id);
      if (preChatAccept == null) {
        break missingId;
      }

      id = R.id.pre_chat_fields;
      RecyclerView preChatFields = ViewBindings.findChildViewById(rootView, id);
      if (preChatFields == null) {
        break missingId;
      }

      id = R.id.pre_chat_toolbar;
      Toolbar preChatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (preChatToolbar == null) {
        break missingId;
      }

      id = R.id.pre_chat_toolbar_title;
      SalesforceTextView preChatToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (preChatToolbarTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a FrameLayout fails here even after
      // the five earlier lookups succeeded.
      FrameLayout preChatView = (FrameLayout) rootView;

      id = R.id.terms_and_conditions_container;
      View termsAndConditionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsContainer == null) {
        break missingId;
      }

      // The root appears twice in the constructor call, as rootView and as preChatView.
      return new PreChatBinding((FrameLayout) rootView, appbar, preChatAccept, preChatFields,
          preChatToolbar, preChatToolbarTitle, preChatView, termsAndConditionsContainer);
    }
    // id still holds the ID of the view whose lookup failed, which becomes the resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
