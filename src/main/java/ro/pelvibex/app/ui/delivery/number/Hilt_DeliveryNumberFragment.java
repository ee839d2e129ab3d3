/*
 * Base fragment that connects DeliveryNumberFragment to Hilt. On attach it wraps the host context,
 * lazily creates a FragmentComponentManager, and injects the fragment's members once through
 * DeliveryNumberFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups made from the fragment and its views reach the fragment component.
 * getDefaultViewModelProviderFactory sends view model creation through Hilt. The manager is
 * created under a lock with double-checked access, while the wrapper and the injected flag depend
 * on lifecycle calls arriving on the main thread.
 */
package ro.pelvibex.app.ui.delivery.number;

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

public abstract class Hilt_DeliveryNumberFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * This is built on the first attach and then kept for the life of the instance; it is null
   * before that.
   */
  private ContextWrapper contextWrapper;

  /**
   * getContext reads this to decide whether a missing base context should still yield the wrapper.
   */
  private boolean contextFixDisabled;

  /**
   * The field is volatile so that the unlocked first check in componentManager sees a fully
   * published manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This guards inject, so that repeated attach calls inject members only once.
   */
  private boolean injected = false;

  Hilt_DeliveryNumberFragment() {
    super();
  }

  /**
   * Only the first call builds the wrapper, and later calls keep it, so a different base context
   * on re-attach is not picked up here.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * This is an overridable hook, and componentManager calls it at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once the fragment is detached the base context is null. In that case null is returned unless
    // the fix flag is disabled, and with the flag disabled the wrapper built earlier is returned
    // instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the stock factory so that view models registered through the HiltModules classes are
    // built by Hilt, with the stock factory kept as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call made during injection does nothing.
      injected = true;
      ((DeliveryNumberFragment_GeneratedInjector) generatedComponent()).injectDeliveryNumberFragment(UnsafeCasts.<DeliveryNumberFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Both onAttach overloads can run for a single attach. The check fails only when a wrapper
    // already exists for a different activity, as happens when a kept fragment is attached to a
    // new activity.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper so that views inflated for this fragment can reach the
    // fragment component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // With double-checked locking, the unlocked read skips the lock once the manager exists, and
    // the second read under the lock stops two threads from each creating a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }
}
