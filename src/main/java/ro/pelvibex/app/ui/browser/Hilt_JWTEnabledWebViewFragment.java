/*
 * Base fragment that connects JWTEnabledWebViewFragment to Hilt's fragment component. On attach it
 * wraps the host context in a Hilt context wrapper and runs member injection once, through a
 * component manager that is created lazily. getContext and the layout inflater both hand out
 * wrapped contexts, so lookups and inflated views see this fragment's component. View model
 * creation goes through Hilt's default factory, and subclasses must let super.onAttach run,
 * because injection happens there.
 */
package ro.pelvibex.app.ui.browser;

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

public abstract class Hilt_JWTEnabledWebViewFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by double-checked locking in componentManager; volatile makes the finished object
   * visible to threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Created on the first attach and kept afterwards; getContext returns it instead of the raw host
   * context.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Read from the host context once, together with contextWrapper. When true, getContext keeps
   * returning the wrapper after detach instead of null.
   */
  private boolean contextFixDisabled;

  /**
   * Package-private constructor, so only classes in this package can extend it.
   */
  Hilt_JWTEnabledWebViewFragment() {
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
    // After detach the framework context is null. Returning null then matches a plain Fragment,
    // unless the flag has kept the earlier wrapper in use.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework default so that view models requested by this fragment are built by
    // Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads call inject during a single attach; the flag makes member injection
    // run only once.
    if (!this.injected) {
      this.injected = true;
      ((JWTEnabledWebViewFragment_GeneratedInjector) generatedComponent()).injectJWTEnabledWebViewFragment((JWTEnabledWebViewFragment) UnsafeCasts.unsafeCast(this));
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
    // Cloning the inflater with a component-aware wrapper lets views inflated by this fragment
    // reach its Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed only once, alongside the wrapper, from the first context seen.
      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two racing
    // threads from each creating one.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper existingWrapper = this.contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; reattaching a kept
    // instance to a different activity fails here instead of injecting from an outdated component.
    Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
