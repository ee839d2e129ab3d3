/*
 * Adds Hilt field injection to a fragment that is subclassed by AddEdenredFragment. Both onAttach
 * overloads build the context wrapper first and then call inject, which injects the fragment once
 * through the injector taken from the lazily created component. The component manager is shared by
 * generatedComponent and inject and is built under double-checked locking. getContext and
 * onGetLayoutInflater hand out wrappers bound to this fragment, and ViewModels are created through
 * Hilt's fragment factory, with the superclass factory as the delegate.
 */
package ro.pelvibex.app.ui.meal.edenred;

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

public abstract class Hilt_AddEdenredFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Taken from the host context with the wrapper; while false, a fragment whose host context is
   * gone gets null from getContext.
   */
  private boolean contextFixDisabled;

  /**
   * volatile makes a manager set inside the lock visible to the unlocked read in componentManager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to a single run even though attach can happen more than once.
   */
  private boolean injected = false;

  Hilt_AddEdenredFragment() {}

  private void ensureContextWrapper() {
    // Built once only; a later attach reuses this wrapper, which is why onAttach(Activity) checks
    // that the activity has not changed.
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
    // Unless the fix flag is disabled, a missing host context yields null instead of the old
    // wrapper.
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
      // Set before injecting, so re-entry during injection is a no-op.
      injected = true;
      AddEdenredFragment_GeneratedInjector injector = ((AddEdenredFragment_GeneratedInjector) generatedComponent());
      AddEdenredFragment addEdenredFragment = (AddEdenredFragment) UnsafeCasts.unsafeCast(this);
      injector.injectAddEdenredFragment(addEdenredFragment);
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
    // Inflated views receive a wrapper of the inflater's context that is tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lock is taken only while no manager exists, and the second check inside keeps racing threads
    // from creating two managers.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet; fails when a cached wrapper points
    // at a different activity than the new one.
    Preconditions.checkState(
        wrapperContext == null
            || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
