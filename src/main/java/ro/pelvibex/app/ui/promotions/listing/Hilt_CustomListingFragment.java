/*
 * Adds Hilt dependency injection to a fragment built on DeeplinkHandlerFragment. A
 * FragmentComponentManager is made lazily and supplies the component. inject() casts that
 * component to CustomListingFragment_GeneratedInjector and fills the fragment's fields once, on
 * attach. Each onAttach overload wraps the host context first. getContext and onGetLayoutInflater
 * expose that wrapper, so inflated views and context lookups reach the fragment's component. View
 * models are resolved through a factory that wraps the default one.
 */
package ro.pelvibex.app.ui.promotions.listing;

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

public abstract class Hilt_CustomListingFragment extends DeeplinkHandlerFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a read outside the lock never sees a partly built manager; componentManager()
   * assigns it once.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids locking after the first call; the locked recheck keeps two threads
    // from both creating a manager.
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
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // If a wrapper already exists from an earlier attach, it must resolve to this same activity,
    // or the check fails with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Created once and reused on later attaches, which is why onAttach(Activity) compares
      // activities before reaching here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a fragment whose super context is null (detached) returns null rather
    // than the stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  protected void inject() {
    // Both onAttach overloads call this, so the flag keeps injection to the first call on each
    // instance.
    if (!injected) {
      injected = true;
      ((CustomListingFragment_GeneratedInjector) generatedComponent()).injectCustomListingFragment(UnsafeCasts.<CustomListingFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;
}
