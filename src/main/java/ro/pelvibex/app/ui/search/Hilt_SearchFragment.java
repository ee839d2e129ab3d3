/*
 * Base class that wires SearchFragment into Hilt on top of DeeplinkHandlerFragment. Each attach
 * builds a context wrapper around the host context, then injects the fragment once through a
 * FragmentComponentManager created on first use. getContext and onGetLayoutInflater return wrapped
 * contexts, so lookups and inflated views reach the fragment's component. Within each onAttach the
 * wrapper is set up before injection, and onAttach(Activity) rejects a reattach to another
 * activity.
 */
package ro.pelvibex.app.ui.search;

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

import ro.pelvibex.app.DeeplinkHandlerFragment;

public abstract class Hilt_SearchFragment extends DeeplinkHandlerFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and then reused. Its presence is what the reattach check in
   * onAttach(Activity) inspects.
   */
  private ContextWrapper contextWrapper;

  /**
   * Keeps injection to a single run, since both onAttach overloads reach inject().
   */
  private boolean componentInjected;

  /**
   * Declared volatile so the lock-free null check in componentManager() never observes a
   * half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Taken from the host context together with the wrapper, and it controls getContext() once the
   * host context is null.
   */
  private boolean contextFixDisabled;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the {@link FragmentComponentManager} for this fragment.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: lazy initialization pattern.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A missing host context yields null, unless the fix is disabled; in that case the wrapper
    // from a previous attach is handed back.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  protected void inject() {
    if (!componentInjected) {
      // Setting the flag first makes a nested inject() call during injection a no-op.
      componentInjected = true;
      ((SearchFragment_GeneratedInjector) this.generatedComponent()).injectSearchFragment(UnsafeCasts.<SearchFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // onAttach precedes onCreate, so injected members are ready for the fragment's creation steps.
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the superclass factory while letting Hilt build the view models registered
    // through the HiltModules key sets.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation then uses a wrapper of the inflater's context, so inflated views can reach this
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws via checkState if a wrapper from an earlier attach points at a different activity
    // than the one attaching now.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
