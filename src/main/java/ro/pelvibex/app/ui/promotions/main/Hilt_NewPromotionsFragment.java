/*
 * Base class that wires the promotions fragment into Hilt injection. It lazily builds one
 * FragmentComponentManager and wraps the fragment's context so lookups reach the fragment
 * component. It then injects the concrete NewPromotionsFragment the first time it attaches. Both
 * onAttach overloads call ensureContextWrapper before inject, so the wrapper exists before the
 * component is requested. getContext, onGetLayoutInflater and the default ViewModel factory all
 * route through Hilt, so views and ViewModels see the injected bindings.
 */
package ro.pelvibex.app.ui.promotions.main;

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

public abstract class Hilt_NewPromotionsFragment extends DeeplinkHandlerFragment implements
    GeneratedComponentManagerHolder {
  /**
   * Built once from the real context and then reused. A non-null value also marks that the
   * fragment was attached before, which onAttach(Activity) checks.
   */
  private ContextWrapper componentContextWrapper;

  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call builds the wrapper and reads the fix flag. Later calls keep both cached
   * values even if the base context has changed.
   */
  private void ensureContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // After detach the base context is null, and null is returned instead of the stale wrapper. If
    // the flag was read as disabled, the old wrapper keeps being returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The injected flag limits injection to one run even though both onAttach overloads call this.
   * The cast assumes the fragment component implements NewPromotionsFragment_GeneratedInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      NewPromotionsFragment_GeneratedInjector injector = (NewPromotionsFragment_GeneratedInjector) generatedComponent();
      NewPromotionsFragment newPromotionsFragment = UnsafeCasts.unsafeCast(this);
      injector.injectNewPromotionsFragment(newPromotionsFragment);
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
    // Clones the inflater with a wrapped context so that views inflated for this fragment can
    // reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left by an earlier attach must belong to this same activity. Otherwise checkState
    // throws rather than reusing a component tied to another activity.
    ContextWrapper wrapper = componentContextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
