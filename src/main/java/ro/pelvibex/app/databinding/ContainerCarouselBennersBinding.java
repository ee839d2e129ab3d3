/*
 * Wraps the one RecyclerView of container_carousel_benners so that it serves as both the binding
 * root and rvBanners. inflate creates the view and bind casts it.
 */
package ro.pelvibex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.pelvibex.app.R;

/**
 * Binding for container_carousel_benners. The layout is a single RecyclerView, so the root and
 * rvBanners are the same object.
 */
public final class ContainerCarouselBennersBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvBanners;

  /**
   * The constructor is private, so instances come only from bind, which passes the same view for
   * both arguments.
   */
  private ContainerCarouselBennersBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvBanners) {
    this.rootView = rootView;
    this.rvBanners = rvBanners;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerCarouselBennersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerCarouselBennersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so the parent only supplies layout params. With
    // attachToParent true the view is added here, and a null parent then throws.
    View root = inflater.inflate(R.layout.container_carousel_benners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerCarouselBennersBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail first, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is this view itself. A root of another type throws ClassCastException.
    RecyclerView rvBanners = (RecyclerView) rootView;

    // The same RecyclerView is stored twice, so getRoot() and rvBanners always refer to one view,
    // and an adapter set on either one shows in both.
    return new ContainerCarouselBennersBinding((RecyclerView) rootView, rvBanners);
  }
}
