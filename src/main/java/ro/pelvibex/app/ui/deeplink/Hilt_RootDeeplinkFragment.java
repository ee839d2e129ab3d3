/*
 * Gives a fragment Hilt field injection and Hilt-aware contexts. Whichever onAttach overload runs
 * first builds a context wrapper and then injects the fragment through a component that
 * componentManager creates lazily. getContext, the layout inflater and the default view model
 * factory all go through that wrapper or component. The injected flag and the null check on
 * contextWrapper let both overloads run without repeating work.
 */
package ro.pelvibex.app.ui.deeplink;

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

public abstract class Hilt_RootDeeplinkFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept afterwards; getContext returns it instead of the raw host
   * context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read together with the wrapper; when true, getContext keeps returning the wrapper even after
   * the host context becomes null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject a no-op after the first call, so running both onAttach overloads injects only
   * once.
   */
  private boolean injected = false;

  Hilt_RootDeeplinkFragment() {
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
    // Before the first attach contextFixDisabled is still false, so a null host context yields
    // null rather than a wrapper around null.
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
      ((RootDeeplinkFragment_GeneratedInjector) generatedComponent()).injectRootDeeplinkFragment(UnsafeCasts.<RootDeeplinkFragment>unsafeCast(this));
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
    // Cloning the inflater with a wrapped context lets views inflated by this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: createComponentManager runs only once, even if two threads race
    // here.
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
    // Passes on the first attach, or when the same activity attaches again; any other activity
    // fails the check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity ,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
