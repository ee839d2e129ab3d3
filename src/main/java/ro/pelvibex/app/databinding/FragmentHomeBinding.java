/*
 * Gives typed access to an inflated fragment_home: a MotionLayout root holding two ComposeViews,
 * the content RecyclerView, and two included layouts exposed as their own bindings. Both inflate
 * overloads end in bind, which finds the views by id, takes the root itself as mlContent, and
 * hands each included layout's root to that layout's own bind, so a returned binding carries the
 * nested bindings those calls built.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

/**
 * Binding for fragment_home. The MotionLayout root is exposed twice: through getRoot and as
 * mlContent. vSearchBar and vAnnouncement are included layouts, exposed as their own bindings.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Same object as mlContent; both come from the one root passed to bind.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ComposeView introToastComposeView;

  @NonNull
  public final MotionLayout mlContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ComposeView snowComposeView;

  /**
   * Built by ViewAnnouncementBinding.bind on the included layout's root, so its views are reached
   * through this nested binding.
   */
  @NonNull
  public final ViewAnnouncementBinding vAnnouncement;

  @NonNull
  public final ViewSearchBarHomeBinding vSearchBar;

  private FragmentHomeBinding(@NonNull MotionLayout rootView,
      @NonNull ComposeView introToastComposeView, @NonNull MotionLayout mlContent,
      @NonNull RecyclerView rvContent, @NonNull ComposeView snowComposeView,
      @NonNull ViewAnnouncementBinding vAnnouncement,
      @NonNull ViewSearchBarHomeBinding vSearchBar) {
    this.rootView = rootView;
    this.introToastComposeView = introToastComposeView;
    this.mlContent = mlContent;
    this.rvContent = rvContent;
    this.snowComposeView = snowComposeView;
    this.vAnnouncement = vAnnouncement;
    this.vSearchBar = vSearchBar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the MotionLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // The block ends in return, so only a break reaches the code after it, with id holding the
    // failed lookup.
    missingId: {
      id = R.id.introToastComposeView;
      ComposeView introToastComposeView = ViewBindings.findChildViewById(rootView, id);
      if (introToastComposeView == null) {
        break missingId;
      }

      // mlContent is the root itself, cast instead of looked up, so it has no missing-view check.
      MotionLayout mlContent = (MotionLayout) rootView;

      // Runs after the root cast, so a non-MotionLayout root throws ClassCastException once
      // introToastComposeView is found, before any later lookup.
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.snowComposeView;
      ComposeView snowComposeView = ViewBindings.findChildViewById(rootView, id);
      if (snowComposeView == null) {
        break missingId;
      }

      id = R.id.vAnnouncement;
      // The included layout's root is found as a plain View and wrapped in its own binding.
      View vAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (vAnnouncement == null) {
        break missingId;
      }
      // Anything this nested bind throws is not caught here, and it runs before vSearchBar is
      // looked up, so its exception surfaces ahead of any report of a missing vSearchBar.
      ViewAnnouncementBinding binding_vAnnouncement = ViewAnnouncementBinding.bind(vAnnouncement);

      id = R.id.vSearchBar;
      // The included layout's root is found as a plain View and wrapped in its own binding.
      View vSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBar == null) {
        break missingId;
      }
      ViewSearchBarHomeBinding binding_vSearchBar = ViewSearchBarHomeBinding.bind(vSearchBar);

      return new FragmentHomeBinding((MotionLayout) rootView, introToastComposeView, mlContent,
          rvContent, snowComposeView, binding_vAnnouncement, binding_vSearchBar);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with vAnnouncement present and vSearchBar absent, the nested announcement binding
    // is built and then discarded, and the message names vSearchBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
