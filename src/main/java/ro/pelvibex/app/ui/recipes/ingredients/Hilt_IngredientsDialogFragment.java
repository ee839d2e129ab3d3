/*
 * Supplies Hilt member injection for IngredientsDialogFragment, which extends it. On attach it
 * wraps the host context so lookups resolve through the fragment's component. It then injects
 * exactly once, even if both onAttach overloads run. The component manager is created lazily under
 * double-checked locking. getDefaultViewModelProviderFactory is routed through Hilt so view models
 * come from the component graph.
 */
package ro.pelvibex.app.ui.recipes.ingredients;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A bottom sheet dialog fragment that is injected by Hilt.
 */
public abstract class Hilt_IngredientsDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first initContextWrapper() call. After that it is reused, and
   * getContext() returns it instead of the raw host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once together with the wrapper. When true, getContext() keeps returning the wrapper even
   * after the host context has gone null.
   */
  private boolean contextWrapperFixDisabled;

  /**
   * Marked volatile so the unsynchronised first null check in componentManager() sees a fully
   * constructed manager published by another thread.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that running both onAttach overloads, or re-attaching, does not inject
   * members a second time.
   */
  private boolean injected = false;

  Hilt_IngredientsDialogFragment() {
  }

  /**
   * Both fields are set in the same branch, so the flag is only read when the wrapper is first
   * created.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the fragment is detached, super.getContext() is null. With the flag false, this returns
    // null instead of the stale wrapper. With the flag true, the previously built wrapper is
    // returned.
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-annotated view models are created through the component,
    // while the default factory is passed along as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((IngredientsDialogFragment_GeneratedInjector) this.generatedComponent()).injectIngredientsDialogFragment(UnsafeCasts.<IngredientsDialogFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context, so views inflated for this fragment can reach
    // the fragment's component through their context.
    LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    return cloned;
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first check skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if the fragment is attached again to a different activity. A retained fragment would
    // otherwise keep a wrapper, and so a component, tied to the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
