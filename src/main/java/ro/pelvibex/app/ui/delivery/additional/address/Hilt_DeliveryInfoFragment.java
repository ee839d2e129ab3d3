/*
 * Adds Hilt injection to DeliveryInfoFragment. On attach, a context wrapper is built once, and
 * then the fragment is injected once from the component that componentManager creates lazily.
 * getContext returns the wrapper, and the inflater and the default view model factory are tied to
 * the same component, so views and view models see the fragment's bindings.
 */
package ro.pelvibex.app.ui.delivery.additional.address;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeliveryInfoFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach; afterwards getContext hands it out in place of the host
   * context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured alongside the wrapper; when true, getContext keeps returning the wrapper after the
   * fragment loses its host context.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the lock-free read in componentManager never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads, or repeated attaches, reach inject.
   */
  private boolean injected = false;

  Hilt_DeliveryInfoFragment() {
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
    // Without a host context and with the fix not disabled, the method returns null; before any
    // attach this is the case, because the flag defaults to false.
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
      ((DeliveryInfoFragment_GeneratedInjector) generatedComponent()).injectDeliveryInfoFragment(UnsafeCasts.<DeliveryInfoFragment>unsafeCast(this));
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
    // The cloned inflater carries a wrapped context, so views inflated here can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Checked once without the lock for speed and again inside it, so createComponentManager runs
    // only once.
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
    // On the first attach wrapper is null and the check passes; later attaches must come from the
    // same activity, or the check fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity ,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
