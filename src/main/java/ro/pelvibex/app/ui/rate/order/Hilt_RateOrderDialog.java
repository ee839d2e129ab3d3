/*
 * Connects the order-rating dialog to Hilt dependency injection. On attach it wraps the host
 * context in a fragment-bound wrapper and injects the RateOrderDialog subclass a single time
 * through the fragment component. A component manager, created lazily under a lock, backs the
 * context wrapper, the inflater clone and the view model factory. Because the wrapper is never
 * reset, the dialog may only be reattached to the activity it first attached to.
 */
package ro.pelvibex.app.ui.rate.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the {@link RateOrderDialog}. If using the
 * {@code @AndroidEntryPoint} annotation, be sure that the base class being extended is the generated
 * Hilt class and not the original base fragment.
 */
public abstract class Hilt_RateOrderDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach and kept for the life of the object; the activity check in
   * onAttach(Activity) compares against it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured with the wrapper. When true, getContext still returns the wrapper after the host
   * context becomes null.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that a manager written inside the lock is fully visible to the fast path of
   * componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject to one run even though both onAttach overloads call it during the same attach.
   */
  private boolean injected = false;

  Hilt_RateOrderDialog() {
  }

  private void prepareContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // While detached, the host context is null. This returns null unless the fix flag is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    prepareContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Decorates the superclass factory so that view models in Hilt's view model map receive their
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Marked before injecting, so if the injector throws, a later attach will not inject again.
    if (!injected) {
      injected = true;
      ((RateOrderDialog_GeneratedInjector) generatedComponent()).injectRateOrderDialog(
          UnsafeCasts.<RateOrderDialog>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    prepareContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Inflated views get a context that wraps the inflater's own context, letting them reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null check avoids locking once the manager exists; the second, under the lock,
    // makes sure only one manager is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // With no cached wrapper, this is the first attach and passes. Otherwise the attaching
    // activity must match the one found from the wrapper, or an exception is thrown.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    prepareContextWrapper();
    inject();
  }
}
