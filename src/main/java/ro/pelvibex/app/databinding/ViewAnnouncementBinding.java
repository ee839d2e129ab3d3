/*
 * Gives typed access to the parts of an announcement card whose top-level view is a CardView. The
 * inflate overloads build the view tree and hand it to bind. bind looks up seven children by id in
 * a fixed order, then uses the root itself as vAnnouncement. The first id not found ends the
 * lookup with a NullPointerException carrying that id's resource name. A root that is not a
 * CardView fails the cast instead.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ViewAnnouncementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivCancelAnnouncement;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the same object as rootView and getRoot(); bind fills it by casting the root, not by a
   * child lookup.
   */
  @NonNull
  public final CardView vAnnouncement;

  /**
   * Private, reached only through bind once every looked-up child is non-null.
   */
  private ViewAnnouncementBinding(@NonNull CardView rootView, @NonNull View bar,
      @NonNull ConstraintLayout container, @NonNull ImageView icon,
      @NonNull ImageView ivCancelAnnouncement, @NonNull TextView tvAnnouncement,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull CardView vAnnouncement) {
    this.rootView = rootView;
    this.bar = bar;
    this.container = container;
    this.icon = icon;
    this.ivCancelAnnouncement = ivCancelAnnouncement;
    this.tvAnnouncement = tvAnnouncement;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vAnnouncement = vAnnouncement;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params come from it without attaching. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnnouncementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // From here on the resource ids use underscore names while the fields use camelCase, so only
      // this code pairs each id with its field.
      id = R.id.iv_cancel_announcement;
      ImageView ivCancelAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vAnnouncement needs no lookup because it is the root view. id is left unchanged here, so
      // this view can never be named as missing.
      CardView vAnnouncement = (CardView) rootView;

      return new ViewAnnouncementBinding((CardView) rootView, bar, container, icon,
          ivCancelAnnouncement, tvAnnouncement, tvSubtitle, tvTitle, vAnnouncement);
    }
    // Example: bar is found but container is missing. id then equals R.id.container, so the
    // message gives container's full resource name, and the five later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
