/*
 * Base class that wires the rate-app bottom sheet dialog into Hilt injection. It keeps a lazily
 * built FragmentComponentManager and a context wrapper that points lookups at the fragment
 * component. It injects the concrete RateAppDialog once when it first attaches. Both onAttach
 * overloads create the wrapper before injecting. getContext, layout inflation and the default
 * ViewModel factory all go through Hilt.
 */
package ro.pelvibex.app.ui.rate.app;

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

public abstract class Hilt_RateAppDialog extends BottomSheetDialogFragment implements
    GeneratedComponentManagerHolder {
  /**
   * Created once from the real context and then kept. A non-null value also tells
   * onAttach(Activity) that an earlier attach happened.
   */
  private ContextWrapper componentContextWrapper;

  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private constructor, so only classes in this package can extend this base.
   */
  Hilt_RateAppDialog() {
  }

  /**
   * Only the first call builds the wrapper and reads the fix flag. Afterwards both values stay
   * fixed even if the base context changes.
   */
  private void ensureContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Once detached, the base context is null and this returns null rather than the old wrapper,
    // unless the fix flag was read as disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
          this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The injected flag makes injection run only once across both onAttach overloads. The cast
   * assumes the fragment component implements RateAppDialog_GeneratedInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      RateAppDialog_GeneratedInjector injector = (RateAppDialog_GeneratedInjector) generatedComponent();
      RateAppDialog rateAppDialog = UnsafeCasts.unsafeCast(this);
      injector.injectRateAppDialog(rateAppDialog);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so that the dialog's inflated views can reach the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read avoids locking once the manager exists, and the
    // inner check keeps concurrent callers from creating two managers.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper exists from a previous attach, its activity must be this one, or checkState
    // throws.
    ContextWrapper wrapper = componentContextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
