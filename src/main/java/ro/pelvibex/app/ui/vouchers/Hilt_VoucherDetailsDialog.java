/*
 * Base class for VoucherDetailsDialog, a bottom sheet dialog fragment, that hands member injection
 * to Hilt's FragmentComponentManager. The first attach builds a context wrapper and triggers a
 * single injection through VoucherDetailsDialog_GeneratedInjector on a component created lazily
 * under a lock. getContext, the layout inflater and the default view model factory all go through
 * Hilt wrappers, and the wrapper, injected flag and component manager are per-instance state these
 * methods share.
 */
package ro.pelvibex.app.ui.vouchers;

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

public abstract class Hilt_VoucherDetailsDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean componentInjected = false;

  private final Object componentManagerLock = new Object();

  /**
   * Taken from the host context when the wrapper is built; true keeps getContext returning the
   * wrapper after detach instead of null.
   */
  private boolean disableFragmentGetContextFix;

  /**
   * Package-private, limiting subclasses to this package.
   */
  Hilt_VoucherDetailsDialog() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Created on first use by componentManager(); volatile so the unlocked read in the
   * double-checked locking never sees a half-built manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private void initContextWrapper() {
    // Built once per instance; a later attach keeps this wrapper, so onAttach(Activity) verifies
    // the activity is unchanged.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableFragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained dialog attached to a new activity fails this check, because its wrapper and
    // injected members still point at the first activity.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // With no host context the result is null, unless the fix flag for the host context disabled
    // that behaviour.
    if (super.getContext() == null && !disableFragmentGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  protected void inject() {
    // Both onAttach overloads can run in one attach, so this flag keeps injection to a single
    // pass.
    if (!componentInjected) {
      componentInjected = true;
      ((VoucherDetailsDialog_GeneratedInjector) this.generatedComponent()).injectVoucherDetailsDialog(UnsafeCasts.<VoucherDetailsDialog>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper around the inflater's context and this dialog lets inflated views
    // reach the dialog's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves view models from its map and hands any other class to the superclass
    // default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
