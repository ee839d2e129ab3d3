/*
 * Connects SplashFragment to Hilt's fragment component. When the fragment attaches, it wraps the
 * host context, checks that the host activity has not changed, and then injects fields once
 * through SplashFragment_GeneratedInjector. getContext returns that wrapper, and the layout
 * inflater is cloned around a fragment-bound wrapper. A lazily built, lock-guarded component
 * manager backs both generatedComponent and inject. Each attach path runs super first, then the
 * wrapper, then injection.
 */
package ro.pelvibex.app.ui.splash;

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

public abstract class Hilt_SplashFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Filled in with the wrapper. While false, getContext yields null once the base context is null;
   * while true, it returns the wrapper anyway.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the lock-free first check in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stops a second injection when both onAttach overloads fire during one attach.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package, such as SplashFragment, can extend this
   * base.
   */
  Hilt_SplashFragment() {
  }

  /**
   * The wrapper is created once and kept. onAttach(Activity) relies on that to detect a fragment
   * reattached to another activity.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // With the fix on and no base context (detached), callers get null instead of a wrapper around
    // a gone host.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Marked before injecting, so a thrown injection is not attempted again on the next attach.
      injected = true;
      ((SplashFragment_GeneratedInjector) generatedComponent()).injectSplashFragment(UnsafeCasts.<SplashFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps a fresh copy of the inflater so views inflated for this fragment resolve against the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking after the first call; the inner one keeps two racing threads
    // from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    ContextWrapper wrappedContext = contextWrapper;
    // Skipped on the first attach, when there is no wrapper. Later attaches must reach the same
    // activity, or checkState throws with the given message.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
