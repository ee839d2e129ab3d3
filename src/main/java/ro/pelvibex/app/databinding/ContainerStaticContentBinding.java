/*
 * Binds the container_static_content layout, whose root is a FrameLayout, to typed fields. inflate
 * creates the tree and passes it to bind, which finds four child ids under the root and throws a
 * NullPointerException naming the first one that is absent. llSupport gets no lookup: it is the
 * root itself, so it and getRoot refer to the same view.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;

public final class ContainerStaticContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llStaticContent;

  @NonNull
  public final FrameLayout llSupport;

  @NonNull
  public final TextView tvNewBadge;

  @NonNull
  public final TextView tvTitle;

  private ContainerStaticContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llStaticContent, @NonNull FrameLayout llSupport,
      @NonNull TextView tvNewBadge, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.llStaticContent = llStaticContent;
    this.llSupport = llSupport;
    this.tvNewBadge = tvNewBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerStaticContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerStaticContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.container_static_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerStaticContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llStaticContent;
      LinearLayout llStaticContent = ViewBindings.findChildViewById(rootView, id);
      if (llStaticContent == null) {
        break missingId;
      }

      // No id lookup here, so this step can never break out; the root doubles as llSupport, and a
      // root that is not a FrameLayout throws ClassCastException.
      FrameLayout llSupport = (FrameLayout) rootView;

      id = R.id.tvNewBadge;
      TextView tvNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ContainerStaticContentBinding((FrameLayout) rootView, ivInfo, llStaticContent,
          llSupport, tvNewBadge, tvTitle);
    }
    // Reached only through a break, with id holding the first missing child; for example
    // tvNewBadge when both it and tvTitle are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
