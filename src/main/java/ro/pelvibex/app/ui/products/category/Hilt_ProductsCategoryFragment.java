/*
 * Base Fragment for ProductsCategoryFragment that injects it when it attaches and gives it a
 * Hilt-wrapped context and layout inflater. Both onAttach overloads call ensureContextWrapper and
 * then inject. inject casts the component from componentManager() to
 * ProductsCategoryFragment_GeneratedInjector and passes this fragment in, at most once per
 * instance. The component manager is created lazily under a lock. ViewModel creation goes through
 * Hilt's fragment factory wrapped around the default one.
 */
package ro.pelvibex.app.ui.products.category;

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

public abstract class Hilt_ProductsCategoryFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created from super.getContext() on first need and never reset, so it stays bound to the first
   * host the fragment attached to.
   */
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag keeps the fields from being injected a
   * second time.
   */
  private boolean injected = false;

  Hilt_ProductsCategoryFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment=*/ this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Before attach the host context is null and fragmentGetContextFixDisabled is still false, so
    // this returns null. When a wrapper exists and the flag read in ensureContextWrapper is true,
    // the earlier wrapper is returned even after detach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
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

  /**
   * The flag is set before the injection call, so if injection throws, later calls do not try
   * again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProductsCategoryFragment_GeneratedInjector) this.generatedComponent()).injectProductsCategoryFragment(UnsafeCasts.<ProductsCategoryFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the Hilt wrapper as their context instead of the
    // plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first read avoids the lock once the manager exists, and the
    // check inside the lock keeps two threads from both creating one. The volatile field makes the
    // stored manager visible to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means this is the first attach. Otherwise the wrapper's activity must equal
    // the one passed in. If it does not, checkState throws, since the wrapper and injected members
    // would still refer to the previous host.
    boolean baseContextMatch = wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(baseContextMatch,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
