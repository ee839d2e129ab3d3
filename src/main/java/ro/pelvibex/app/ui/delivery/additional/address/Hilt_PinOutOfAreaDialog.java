/*
 * Adds Hilt injection to the PinOutOfAreaDialog dialog fragment. Attaching builds a context
 * wrapper once and injects the dialog once through a lazily created component manager. getContext,
 * the layout inflater and the default view model factory all use that wrapper or component.
 * Because both onAttach overloads share the injected flag and the wrapper null check, running both
 * repeats no work.
 */
package ro.pelvibex.app.ui.delivery.additional.address;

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

public abstract class Hilt_PinOutOfAreaDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and reused afterwards; getContext returns this instead of the host
   * context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read when the wrapper is built; when true, getContext still returns the wrapper once the host
   * context is null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so a thread that sees a non-null value in componentManager also sees its finished
   * state.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Turns later inject calls into no-ops, so the dialog's fields are set only once.
   */
  private boolean injected = false;

  Hilt_PinOutOfAreaDialog() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns {@link FragmentComponentManager} handling the injection for this fragment.
   * Override this to provide custom component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when there is no host context and the fix is not disabled, which is always the
    // case before the first attach.
    if (super.getContext() == null && !contextFixDisabled) {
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
      injected = true;
      ((PinOutOfAreaDialog_GeneratedInjector) generatedComponent()).injectPinOutOfAreaDialog(UnsafeCasts.<PinOutOfAreaDialog>unsafeCast(this));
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The dialog's inflated views get a context wrapper so they can reach the dialog's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking keeps createComponentManager to a single call, even under concurrent
    // access.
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
    ContextWrapper wrapper = contextWrapper;
    // Allows the first attach, and re-attach to the same activity; attaching to a different
    // activity fails the state check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity ,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
