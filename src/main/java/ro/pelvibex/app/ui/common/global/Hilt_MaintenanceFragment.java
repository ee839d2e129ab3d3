/*
 * Base class for MaintenanceFragment that injects its fields from a fragment-scoped component. On
 * attach, ensureContextWrapper wraps the host context once, and inject runs
 * MaintenanceFragment_GeneratedInjector against the component, which componentManager creates
 * lazily under a lock. getContext returns that wrapper in place of the plain context,
 * onGetLayoutInflater gives inflated views a wrapped context too, and view model creation goes
 * through DefaultViewModelFactories. The wrapper, the flag and the injected state are set on the
 * first attach and kept for the fragment's lifetime.
 */
package ro.pelvibex.app.ui.common.global;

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

/** A fragment that can be extended to inherit a generated @{link FragmentComponent}. */
public abstract class Hilt_MaintenanceFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() hands other threads a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Only componentManager() uses this lock. Because it is private, no outside code can block on
   * it.
   */
  private final Object componentManagerLock = new Object();

  // Component-aware wrapper around the fragment's context, created on first use.
  private ContextWrapper contextWrapper;

  // getContext fix workaround.
  private boolean fragmentGetContextFixDisabled;

  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this one.
   */
  Hilt_MaintenanceFragment() {
    super();
  }

  /**
   * Protected so a subclass can supply a different manager. componentManager() calls it at most
   * once per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the lazily created manager, so every caller goes through the same manager.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once detached, the wrapped context is only returned when the getContext fix is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    // With a live host, or after detach when the fix is disabled, the wrapper is built on demand
    // and returned in place of the plain context.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's normal factory, so Hilt-bound view models are built from the component
    // and other view models go to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // This uses super.getContext() because this class's own getContext returns the wrapper,
      // which would then wrap itself.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, along with the wrapper, from the first attached context.
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // Both onAttach overloads can run for one attach, and the fragment can attach again. The flag
    // keeps field injection to a single pass.
    if (!injected) {
      // The flag is set before the injector runs, so a nested call made during injection finds it
      // already set.
      injected = true;
      ((MaintenanceFragment_GeneratedInjector) generatedComponent()).injectMaintenanceFragment(UnsafeCasts.<MaintenanceFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The fast path reads the volatile field without locking. The second check inside the lock
    // stops two threads that both saw null from each building a manager.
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
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper runs, so it is null only on the first attach.
    ContextWrapper wrappedContext = contextWrapper;
    // The wrapper and injected fields are never rebuilt. A second attach must therefore have the
    // same activity as the first.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Unlike the Activity overload, this one does not check that the context matches an earlier
    // attach.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // super supplies the inflater and the clone swaps in the wrapped context; the original
    // inflater keeps its own context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a component-aware context, so they can reach this fragment's
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
