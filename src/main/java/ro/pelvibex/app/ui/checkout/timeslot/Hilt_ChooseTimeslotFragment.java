/*
 * Prepares ChooseTimeslotFragment for Hilt. Attaching builds a context wrapper from the host, then
 * injects the fragment once through ChooseTimeslotFragment_GeneratedInjector, using a component
 * obtained from a lazily created FragmentComponentManager. getContext returns the wrapper,
 * inflaters are cloned with a wrapped context, and the default ViewModel factory is replaced with
 * Hilt's. The wrapper, manager and injected flag are shared by all these paths.
 */
package ro.pelvibex.app.ui.checkout.timeslot;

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

public abstract class Hilt_ChooseTimeslotFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once from the host context; reused for every later getContext and checked on a
   * repeated activity attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured when the wrapper is built; if true, a detached fragment still returns its wrapper
   * from getContext.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the double-checked creation in componentManager publishes a complete object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject a one-time step, whichever onAttach overload calls it first.
   */
  private boolean injected = false;

  Hilt_ChooseTimeslotFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // With no host context and the fix enabled, null is returned, matching a plain fragment after
    // detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // ViewModels bound in Hilt's map are built by Hilt's factory, and other classes fall back to
    // defaultFactory.
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  protected void inject() {
    // The flag flips before injection, so repeated attaches do nothing. The component must
    // implement ChooseTimeslotFragment_GeneratedInjector, and this object is assumed to be a
    // ChooseTimeslotFragment.
    if (!injected) {
      injected = true;
      ((ChooseTimeslotFragment_GeneratedInjector) generatedComponent()).injectChooseTimeslotFragment(UnsafeCasts.<ChooseTimeslotFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper first so that injection, which runs next, works against the current host.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater clone wraps its context with this fragment, so inflated views can look up the
    // fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking after the manager is set; the inner check prevents two
    // threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet, or when the stored wrapper's
    // activity is the one being attached. Attaching to a different activity throws instead.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
