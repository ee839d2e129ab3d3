/*
 * Base fragment that ties the replace-product screen to Hilt's per-fragment dependency graph. When
 * the fragment attaches, it first wraps the host context in a Hilt context wrapper and then calls
 * inject. inject fetches the component from a lazily built FragmentComponentManager and casts it
 * to ReplaceProductFragment_GeneratedInjector to fill the subclass's members. getContext and
 * onGetLayoutInflater both hand out the wrapped context, so lookups and inflated views resolve
 * through the same component. getDefaultViewModelProviderFactory sends view model creation through
 * Hilt's fragment factory. Each onAttach builds the wrapper before injecting, because injection
 * depends on it.
 */
package ro.pelvibex.app.ui.products.replace;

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

public abstract class Hilt_ReplaceProductFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile so that the double-checked lock in componentManager publishes a fully built manager
   * to other threads; componentManagerLock is the monitor for that check.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ReplaceProductFragment() {
  }

  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to a different activity: once a wrapper exists, the activity found inside
    // it must be the one now attaching, otherwise checkState throws with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // With the context fix enabled, a detached fragment reports null here. With it disabled, the
    // call falls through and returns the cached wrapper, or a newly built one.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  protected void inject() {
    // The flag is set before the injector call, so repeated attach callbacks on the same instance
    // inject only once.
    if (!injected) {
      injected = true;
      ((ReplaceProductFragment_GeneratedInjector) generatedComponent()).injectReplaceProductFragment(UnsafeCasts.<ReplaceProductFragment>unsafeCast(this));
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
  public final FragmentComponentManager componentManager() {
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
