/*
 * Sets up Hilt injection for NotificationPermissionDialog, which extends DialogFragment. Each
 * attach path runs initContextWrapper and then inject. The first builds and keeps a fragment-bound
 * ContextWrapper. The second casts the fragment component from the cached FragmentComponentManager
 * to NotificationPermissionDialog_GeneratedInjector and fills the subclass's fields once.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all hand out objects tied
 * to this fragment.
 */
package ro.pelvibex.app.ui.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationPermissionDialog extends DialogFragment implements GeneratedComponentManagerHolder {

  /**
   * Created from the base context on first attach and only assigned while null, so it is never
   * replaced while the instance lives.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_NotificationPermissionDialog() {}

@CallSuper
@MainThread
@Override
public void onAttach(Activity activity) {
  super.onAttach(activity);
  ContextWrapper wrapper = contextWrapper;
  // Fails if the fragment, already wrapped for one activity, is now being attached to another.
  Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initContextWrapper();
  inject();
}

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

@Override
public Context getContext() {
  // A null base context means the fragment is detached; the cached wrapper is then withheld unless
  // the fix flag is disabled.
  if (super.getContext() == null && !contextFixDisabled) {
    return null;
  }
  initContextWrapper();
  return contextWrapper;
}

@CallSuper
@Override
public void onAttach(Context context) {
  // The base call can itself reach onAttach(Activity), which already wraps and injects; the guards
  // below then make these calls no-ops.
  super.onAttach(context);
  initContextWrapper();
  inject();
}

protected FragmentComponentManager createComponentManager() {
  return new FragmentComponentManager(this);
}

@Override
public final Object generatedComponent() {
  return componentManager().generatedComponent();
}

protected void inject() {
  if (!injected) {
    // Setting the flag before the injector runs means repeat or nested calls skip injection.
    injected = true;
    ((NotificationPermissionDialog_GeneratedInjector) generatedComponent()).injectNotificationPermissionDialog(UnsafeCasts.<NotificationPermissionDialog>unsafeCast(this));
  }
}

@Override
public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
  return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
}

@Override
public final FragmentComponentManager componentManager() {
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
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  return DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
}
}
