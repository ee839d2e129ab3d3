/*
 * Wraps the container_recommended_products layout, whose only view is a RecyclerView that serves
 * as both root and rvProducts. inflate creates the list view and hands it to bind. bind rejects a
 * null root and casts it, and does no child lookups.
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
 * Binding for container_recommended_products. The layout is a single RecyclerView, so the root
 * and rvProducts are the same object.
 */
public final class ContainerRecommendedProductsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvProducts;

  private ContainerRecommendedProductsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerRecommendedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerRecommendedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it is attached below only if asked.
    View root = inflater.inflate(R.layout.container_recommended_products, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerRecommendedProductsBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail first, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is this view itself. A root of another type throws ClassCastException.
    RecyclerView rvProducts = (RecyclerView) rootView;

    // Both fields get the same cast reference, so code can use either getRoot() or rvProducts to
    // reach the list.
    return new ContainerRecommendedProductsBinding((RecyclerView) rootView, rvProducts);
  }
}
