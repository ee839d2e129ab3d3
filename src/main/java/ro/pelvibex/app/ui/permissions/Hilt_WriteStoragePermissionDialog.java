/*
 * Wires WriteStoragePermissionDialog, a DialogFragment, into Hilt. The first attach wraps the host
 * context in a fragment-bound ContextWrapper. It then injects the subclass through
 * WriteStoragePermissionDialog_GeneratedInjector, obtained by casting the component from a
 * FragmentComponentManager that is created lazily and then cached. getContext returns the stored
 * wrapper, the inflater is cloned into its own wrapper, and ViewModels default to Hilt's fragment
 * factory around the stock one.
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

public abstract class Hilt_WriteStoragePermissionDialog extends DialogFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so the injector runs once, even though both attach callbacks call it.
   */
  private boolean injected = false;

  Hilt_WriteStoragePermissionDialog() {}

@CallSuper
@MainThread
@Override
public void onAttach(Activity activity) {
  super.onAttach(activity);
  ContextWrapper wrapper = contextWrapper;
  // An earlier wrapper must point to the same activity; reattaching to a different one throws
  // instead of keeping stale state.
  Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initContextWrapper();
  inject();
}

  private void initContextWrapper() {
    // Only the first call builds the wrapper and reads the fix flag; later calls, such as those
    // from getContext, reuse them.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

@Override
public Context getContext() {
  if (super.getContext() == null && !contextFixDisabled) {
    // When the fragment is detached and the fix is enabled, this reports null like a plain
    // fragment rather than the wrapper of the last host.
    return null;
  }
  initContextWrapper();
  return contextWrapper;
}

@CallSuper
@Override
public void onAttach(Context context) {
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
    injected = true;
    ((WriteStoragePermissionDialog_GeneratedInjector) generatedComponent()).injectWriteStoragePermissionDialog(UnsafeCasts.<WriteStoragePermissionDialog>unsafeCast(this));
  }
}

@Override
public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
  return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
}

@Override
public final FragmentComponentManager componentManager() {
  // Unlocked fast path: the volatile field makes a manager set by another thread visible here, and
  // the inner check prevents a second creation.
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
