/*
 * Hilt base for RecipesSlotFragment, above DeeplinkHandlerFragment. When the fragment attaches,
 * the host context is wrapped for this fragment and the fragment component fills
 * RecipesSlotFragment's fields through its injector interface. The component comes from a
 * FragmentComponentManager created on first request and then kept. The wrapper, once created, is
 * reused for the life of the instance, and onAttach(Activity) checks that it still belongs to the
 * current activity.
 */
package ro.pelvibex.app.ui.recipes;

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

public abstract class Hilt_RecipesSlotFragment extends DeeplinkHandlerFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  /**
   * Copied from the host context when the wrapper is made. getContext consults it only when the
   * fragment has no host context.
   */
  private boolean contextWrapperFixDisabled;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject, so field injection happens once even though both attach overloads call it.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Runs only while no wrapper exists, so the first host context seen is the one wrapped for
      // the rest of the instance's life.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The returned object is the fragment component that inject casts to
    // RecipesSlotFragment_GeneratedInjector.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      // With no host and the fix active, this matches the framework's null. Without the fix, the
      // old wrapper is handed back instead.
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag before injecting means a repeated attach, including one triggered during
      // injection, skips this block.
      injected = true;
      ((RecipesSlotFragment_GeneratedInjector) generatedComponent()).injectRecipesSlotFragment(UnsafeCasts.<RecipesSlotFragment>unsafeCast(this));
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
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries a context wrapped for this fragment, so views it inflates can
    // reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read avoids locking once built, and the second null test under the lock ensures
    // createComponentManager runs only once.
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
    ContextWrapper wrapperContext = contextWrapper;
    // An earlier wrapper tied to a different activity means this instance is being reattached
    // elsewhere, and the check fails with the message below.
    Preconditions.checkState(wrapperContext == null
        || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
