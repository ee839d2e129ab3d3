/*
 * Base class that wires DeliveryAddressDialog, a bottom-sheet dialog fragment, into Hilt.
 * Attaching wraps the host context, builds a FragmentComponentManager on first use and injects the
 * dialog once through DeliveryAddressDialog_GeneratedInjector. The wrapped context is what
 * getContext and the layout inflater expose. View model lookups go through Hilt's factory layered
 * over the default one.
 */
package ro.pelvibex.app.ui.home;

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

public abstract class Hilt_DeliveryAddressDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set on first attach and reused. onAttach(Activity) checks that any later host activity matches
   * the one it wraps.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured alongside the wrapper from the host context. It controls whether getContext still
   * returns the wrapper after detach.
   */
  private boolean disableGetContextFix;

  /**
   * volatile, as required by the double-checked locking in componentManager().
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures members are injected only once, however many times onAttach runs.
   */
  private boolean injected = false;

  Hilt_DeliveryAddressDialog() {
  }

  /**
   * Only the first non-wrapped call builds anything; once the wrapper exists, the fix flag is not
   * read again.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Detached dialogs report a null context unless the fix flag is disabled, in which case the
    // previously built wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves view models registered with it and passes other classes to the default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first means a second call, even from inside injection, does nothing.
      injected = true;
      ((DeliveryAddressDialog_GeneratedInjector) generatedComponent()).injectDeliveryAddressDialog(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Injection comes after the wrapper is ensured, matching the order in onAttach(Activity).
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper around the inflater's context rather than the bare host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lock-free read in the common case. The synchronized re-check ensures only one manager is
    // ever assigned.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails fast when a retained dialog is re-attached to a different activity, since the kept
    // wrapper and injected members belong to the first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
