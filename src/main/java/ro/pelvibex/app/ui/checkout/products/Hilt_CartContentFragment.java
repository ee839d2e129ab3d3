/*
 * Base class that wires CartContentFragment into Hilt on top of ABTestBaseFragment. On attach it
 * wraps the base context, lazily builds a FragmentComponentManager under a lock, and injects the
 * fragment once through CartContentFragment_GeneratedInjector. getContext returns the wrapper, and
 * the layout inflater is cloned onto a wrapped context. View models come from Hilt's fragment
 * factory, which falls back to the superclass factory. The injected flag stops a repeated attach
 * from injecting twice.
 */
package ro.pelvibex.app.ui.checkout.products;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ro.pelvibex.app.ui.ABTestBaseFragment;

public abstract class Hilt_CartContentFragment extends ABTestBaseFragment implements GeneratedComponentManagerHolder {
  /**
   * The cached {@link FragmentComponentManager} for this Fragment. This must be accessed via
   * {@link #componentManager()}.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The flag is set before the injector call, so a second onAttach never injects again.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  @Override
  public Context getContext() {
    // While detached the base context is null, and null is returned. The exception is when the
    // context fix flag is disabled; then the cached wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // The flag is read once, alongside the wrapper, and later getContext calls reuse that
      // reading.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the FragmentComponentManager concrete class.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the generated component used to inject dependencies.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field is read without the lock first, then checked
    // again inside it before the manager is created.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment was attached before to a different activity, because the cached
    // wrapper would still refer to the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
      inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CartContentFragment_GeneratedInjector) generatedComponent()).injectCartContentFragment(
          UnsafeCasts.<CartContentFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapped around this fragment, so views inflated through
    // it use that wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
