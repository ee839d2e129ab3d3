/*
 * Base class that connects ChoosePaymentDialog, a bottom-sheet dialog fragment, to Hilt's fragment
 * component. On attach it wraps the host context so lookups reach that component, then injects the
 * dialog through ChoosePaymentDialog_GeneratedInjector at most once per instance. The component
 * manager is built lazily under double-checked locking. Layout inflaters and the default ViewModel
 * factory are also routed through Hilt, so views and view models resolve dependencies from the
 * same component.
 */
package ro.pelvibex.app.ui.checkout.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChoosePaymentDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Volatile so that the unlocked null check in componentManager sees a manager fully published by
   * another thread.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and Fragment invokes both on one attach to an activity,
   * so this flag keeps injection to a single pass.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
    // Returns null only while the fragment is detached and no wrapper has been made; once a
    // wrapper exists it keeps being returned, even after detach.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when the fragment is reattached to an activity other than the one its saved wrapper
    // points to, because that wrapper and its component would then be stale.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChoosePaymentDialog_GeneratedInjector) generatedComponent()).injectChoosePaymentDialog(UnsafeCasts.<ChoosePaymentDialog>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
