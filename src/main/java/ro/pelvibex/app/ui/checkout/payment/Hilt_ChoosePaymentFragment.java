/*
 * Base class that wires ChoosePaymentFragment into Hilt. On attach it wraps the fragment's
 * context, lazily builds a FragmentComponentManager under a lock, and injects the fragment once
 * through ChoosePaymentFragment_GeneratedInjector. getContext and the layout inflater both expose
 * wrapped contexts. The default view-model factory is routed through Hilt's fragment factory. The
 * required order is: attach, then build the wrapper, then inject. The injected flag stops a
 * repeated attach from injecting twice.
 */
package ro.pelvibex.app.ui.checkout.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChoosePaymentFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The cached {@link FragmentComponentManager} for this Fragment. This must be accessed via
   * {@link #componentManager()}.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  /**
   * A dedicated lock object guards the lazy creation in componentManager, so only one manager is
   * ever assigned.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  Hilt_ChoosePaymentFragment() {
  }

  @Override
  public Context getContext() {
    // While detached the base context is null, and null is returned. The exception is when the
    // context fix flag read earlier is disabled; then the cached wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // The flag is read once, together with the wrapper, and later getContext calls reuse that
      // first reading.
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
    // wrapper would still point at the old one.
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
      // The flag is set before the injector runs, so any later attach skips injection.
      injected = true;
      ((ChoosePaymentFragment_GeneratedInjector) generatedComponent()).injectChoosePaymentFragment(
          UnsafeCasts.<ChoosePaymentFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
