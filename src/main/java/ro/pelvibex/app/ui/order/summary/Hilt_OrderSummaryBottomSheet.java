/*
 * Attaches Hilt injection to OrderSummaryBottomSheet, a bottom sheet dialog fragment. Attaching
 * builds a fragment-bound ContextWrapper around the host context once. It then fetches the
 * fragment component through a FragmentComponentManager created on first use, casts it to
 * OrderSummaryBottomSheet_GeneratedInjector and injects the subclass. getContext reuses the
 * wrapper, the inflater is cloned into a wrapper of its own, and the default ViewModel factory is
 * handed to Hilt's fragment factory.
 */
package ro.pelvibex.app.ui.order.summary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderSummaryBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile, so a manager written under the lock is fully visible to the unlocked read in
   * componentManager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_OrderSummaryBottomSheet() {}

@CallSuper
@MainThread
@Override
public void onAttach(Activity activity) {
  super.onAttach(activity);
  ContextWrapper wrapper = contextWrapper;
  // Throws if this instance was attached before to a different activity, since the wrapper and
  // fields from that first attach would remain.
  Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initContextWrapper();
  inject();
}

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only when the wrapper is first built; later attaches keep both values unchanged.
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
  // super.onAttach(context) may already route through onAttach(Activity); the wrapper null check
  // and the injected flag turn the repeat calls into no-ops.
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
    // The flag is set before injecting, so any second call, including one made during injection,
    // returns at once.
    injected = true;
    ((OrderSummaryBottomSheet_GeneratedInjector) generatedComponent()).injectOrderSummaryBottomSheet(UnsafeCasts.<OrderSummaryBottomSheet>unsafeCast(this));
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
