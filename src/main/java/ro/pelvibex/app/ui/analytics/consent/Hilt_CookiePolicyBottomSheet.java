/*
 * Base class for CookiePolicyBottomSheet that adds Hilt injection to a Material bottom sheet
 * dialog fragment. On attach it wraps the host context once and injects the fragment once through
 * the fragment component, which a FragmentComponentManager creates on first use. getContext and
 * the layout inflater return wrapped contexts so that views inflated here can reach the same
 * component. The default view model factory is replaced with Hilt's so that injected view models
 * resolve.
 */
package ro.pelvibex.app.ui.analytics.consent;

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

public abstract class Hilt_CookiePolicyBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext returns the old wrapper even after the fragment has lost its base
   * context, instead of returning null.
   */
  private boolean contextWrapperDisabled;

  /**
   * Uses double-checked creation under lock; volatile makes the published manager visible to every
   * thread.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object lock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag makes the injection run only once.
   */
  private boolean injected = false;

  Hilt_CookiePolicyBottomSheet() {
    super();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The wrapper is built only once, and onAttach(Activity) checks later attaches against it.
      contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    if (super.getContext() == null && !contextWrapperDisabled) {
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
            ((CookiePolicyBottomSheet_GeneratedInjector) generatedComponent()).injectCookiePolicyBottomSheet(UnsafeCasts.<CookiePolicyBottomSheet>unsafeCast(this));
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
    // Clones the inflater around a wrapper so that views inflated by this sheet see the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // True on the first attach, when there is no wrapper yet, or when reattaching to the activity
    // the wrapper was built from; any other activity fails the check below.
    boolean hasWrapper = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    boolean _hasWrapper = hasWrapper;
    Preconditions.checkState(_hasWrapper, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
