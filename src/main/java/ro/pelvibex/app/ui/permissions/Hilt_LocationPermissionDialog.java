/*
 * Gives LocationPermissionDialog, a DialogFragment, its Hilt fragment component. Attaching builds
 * one ContextWrapper bound to this fragment. inject then obtains the component from a
 * FragmentComponentManager that componentManager creates at most once, casts it to
 * LocationPermissionDialog_GeneratedInjector and injects the dialog subclass a single time.
 * getContext also serves the wrapper, and the layout inflater and default ViewModel factory both
 * pass through Hilt helpers bound to this fragment.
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

public abstract class Hilt_LocationPermissionDialog extends DialogFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the wrapper after detach instead of null.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_LocationPermissionDialog() {}

@CallSuper
@MainThread
@Override
public void onAttach(Activity activity) {
  super.onAttach(activity);
  ContextWrapper wrapper = contextWrapper;
  // Guards against reuse across activities: an existing wrapper must resolve to the activity now
  // attaching, otherwise this throws.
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
  if (super.getContext() == null && !contextFixDisabled) {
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

/**
 * Hook called from componentManager only while no manager is cached; the result is then stored on
 * this instance.
 */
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
    ((LocationPermissionDialog_GeneratedInjector) generatedComponent()).injectLocationPermissionDialog(UnsafeCasts.<LocationPermissionDialog>unsafeCast(this));
  }
}

@Override
public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
  // The clone inflates with a context wrapped around this fragment, so views it creates can reach
  // the fragment component.
  return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
}

@Override
public final FragmentComponentManager componentManager() {
  if (cachedComponentManager == null) {
    // Only threads that saw null take the lock; the repeated check inside it keeps creation to one
    // manager.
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
