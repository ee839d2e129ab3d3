/*
 * Collects the eight required views of the onboarding story screen, among them the app's own
 * StoryProgressView, behind one object whose getRoot returns the FrameLayout. Callers either
 * inflate, which builds the tree and then binds it, or bind an existing tree; both paths end in
 * the same lookups in bind. The lookups run in a fixed order and stop at the first failure. A
 * layout missing several ids therefore reports only the earliest one, for example vNext when both
 * vNext and vPrev are absent.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.pelvibex.app.R;
import ro.pelvibex.app.ui.common.story.StoryProgressView;

/**
 * Binding for fragment_onboarding: a FrameLayout root with the story image, the previous and next
 * tap areas, the story progress bar, the close icon, the story texts and the start-shopping
 * button.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btStartShopping;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final StoryProgressView stories;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * vNext and vPrev are typed as plain View, so a view of any class under those ids is accepted.
   */
  @NonNull
  public final View vNext;

  @NonNull
  public final View vPrev;

  private FragmentOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btStartShopping, @NonNull ImageView image,
      @NonNull ImageView ivClose, @NonNull StoryProgressView stories, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View vNext, @NonNull View vPrev) {
    this.rootView = rootView;
    this.btStartShopping = btStartShopping;
    this.image = image;
    this.ivClose = ivClose;
    this.stories = stories;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vNext = vNext;
    this.vPrev = vPrev;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. parent still gives the root its layout params,
    // and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // Each found view exists only inside this block. Reaching the constructor call means all eight
    // lookups returned non-null views.
    missingId: {
      id = R.id.btStartShopping;
      AppCompatButton btStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btStartShopping == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.stories;
      // The lookup is generic, so its result is assigned to the declared type without an explicit
      // check. A view of another class under this id fails with ClassCastException at this
      // assignment.
      StoryProgressView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vNext;
      View vNext = ViewBindings.findChildViewById(rootView, id);
      if (vNext == null) {
        break missingId;
      }

      id = R.id.vPrev;
      View vPrev = ViewBindings.findChildViewById(rootView, id);
      if (vPrev == null) {
        break missingId;
      }

      // The root cast comes last, after all eight lookups have succeeded.
      return new FragmentOnboardingBinding((FrameLayout) rootView, btStartShopping, image, ivClose,
          stories, tvSubTitle, tvTitle, vNext, vPrev);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
