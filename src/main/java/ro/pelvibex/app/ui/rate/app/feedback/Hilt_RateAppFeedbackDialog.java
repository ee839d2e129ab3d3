/*
 * Connects the rate-app feedback bottom sheet to Hilt dependency injection. On attach it wraps the
 * host context in a wrapper bound to this fragment and, once only, has the fragment component
 * inject the RateAppFeedbackDialog subclass. A lazily created component manager backs the wrapped
 * context, the cloned layout inflater and the view model factory. The cached wrapper survives
 * detach, so every later attach must come from the same activity.
 */
package ro.pelvibex.app.ui.rate.app.feedback;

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

/**
 * A generated base class to be extended by the {@link RateAppFeedbackDialog}. If using the
 * {@code @AndroidEntryPoint} annotation, be sure that the base class being extended is the generated
 * Hilt class and not the original base fragment.
 */
public abstract class Hilt_RateAppFeedbackDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and never cleared; getContext and the same-activity check in
   * onAttach(Activity) both read it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once, together with the wrapper; when true, getContext keeps returning the cached wrapper
   * even after the host context is gone.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager that
   * another thread published.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that the two onAttach overloads, which AndroidX can both run during one
   * attach, inject only once.
   */
  private boolean injected = false;

  Hilt_RateAppFeedbackDialog() {
  }

  private void prepareContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // A null host context means the fragment is detached. Unless the fix flag is disabled, this
    // returns null rather than the stale wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    prepareContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that view models registered in Hilt's view model map are
    // built with their injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before the injector runs, so an injection that throws is not attempted again
    // on a later attach.
    if (!injected) {
      injected = true;
      ((RateAppFeedbackDialog_GeneratedInjector) generatedComponent()).injectRateAppFeedbackDialog(
          UnsafeCasts.<RateAppFeedbackDialog>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    prepareContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone carries a wrapper around the inflater's context, so views inflated for this dialog
    // resolve against this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check stops two threads from creating two managers.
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
    ContextWrapper contextWrapper = this.contextWrapper;
    // This passes on the first attach, when no wrapper exists yet. After that, the activity behind
    // the cached wrapper must be the one now attaching, or checkState throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    prepareContextWrapper();
    inject();
  }
}
