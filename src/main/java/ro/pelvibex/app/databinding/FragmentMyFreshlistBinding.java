/*
 * Binds the fragment_my_freshlist layout, rooted at a RelativeLayout, to nine required children.
 * These are two AppBarLayouts, a MaterialButton, a LinearLayout, an ImageView, a TabLayout, a
 * Toolbar, a plain View and a ViewPager2. inflate creates the tree and passes its root to bind,
 * which resolves the ids in field order and throws on the first absent one. Only a complete set
 * reaches the private constructor, so every public field is non-null.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ro.pelvibex.app.R;

public final class FragmentMyFreshlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * appBar and idAppbar are distinct views with distinct ids; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final ImageView emptyStateImage;

  /**
   * Named after the resource id id_appbar, which bind looks up as R.id.id_appbar.
   */
  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vToolbarBottom;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMyFreshlistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btLogin,
      @NonNull LinearLayout emptyState, @NonNull ImageView emptyStateImage,
      @NonNull AppBarLayout idAppbar, @NonNull TabLayout tabBar, @NonNull Toolbar toolbar,
      @NonNull View vToolbarBottom, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btLogin = btLogin;
    this.emptyState = emptyState;
    this.emptyStateImage = emptyStateImage;
    this.idAppbar = idAppbar;
    this.tabBar = tabBar;
    this.toolbar = toolbar;
    this.vToolbarBottom = vToolbarBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller is responsible for placing getRoot() in
   * a container.
   */
  @NonNull
  public static FragmentMyFreshlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFreshlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_freshlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFreshlistBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btLogin;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.emptyStateImage;
      ImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      // This is the only lookup whose resource id differs from its field name. Renaming the id in
      // the layout means changing this reference, not the idAppbar field.
      id = R.id.id_appbar;
      AppBarLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      id = R.id.tabBar;
      TabLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the androidx.appcompat Toolbar, so a platform android.widget.Toolbar with this id
      // would fail the cast on assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vToolbarBottom;
      View vToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last lookup. A layout missing only viewPager still passes the eight checks
      // above before failing, and the message names viewPager.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMyFreshlistBinding((RelativeLayout) rootView, appBar, btLogin, emptyState,
          emptyStateImage, idAppbar, tabBar, toolbar, vToolbarBottom, viewPager);
    }
    // The thrown message carries the full resource name of the first missing view. For example, it
    // gives the entry for tabBar if every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
