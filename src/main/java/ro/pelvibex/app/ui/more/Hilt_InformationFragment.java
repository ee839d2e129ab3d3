/*
 * Base class that InformationFragment extends for Hilt injection, itself built on
 * DeeplinkHandlerFragment so the super calls here run that class's behaviour first. On attach it
 * wraps the host context, lazily makes a FragmentComponentManager, casts its component to
 * InformationFragment_GeneratedInjector and injects the fragment a single time. getContext and
 * onGetLayoutInflater expose the wrapped context so views and lookups see the fragment's
 * component, and ViewModels come through Hilt's default factory. The cached wrapper and injected
 * flag avoid repeat work and let onAttach catch a reattach to another activity.
 */
package ro.pelvibex.app.ui.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ro.pelvibex.app.DeeplinkHandlerFragment;

public abstract class Hilt_InformationFragment extends DeeplinkHandlerFragment implements GeneratedComponentManagerHolder {
  /**
   * Made from the first host context and kept; later calls to onAttach compare their activity with
   * it.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored alongside the wrapper and consulted by getContext once the fragment has no host
      // context.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // With no host context the result is null, except when the fix flag is disabled and the old
    // wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the ComponentManager which will provide access to the generated component implementations.
   */
  public final FragmentComponentManager componentManager() {
    // Lazy creation under a lock, with the volatile field making the finished manager visible to
    // every thread that reads it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Inject the Fragment when the Fragment is first attached to the Activity.
   */
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A cached wrapper means this fragment was attached earlier; attaching it to a different
    // activity fails this check.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Inject the Fragment when the Fragment is first attached to the Context.
   */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  protected void inject() {
    // The flag keeps the component from injecting twice when both onAttach overloads run for one
    // attach.
    if (!injected) {
      injected = true;
      ((InformationFragment_GeneratedInjector) generatedComponent()).injectInformationFragment(UnsafeCasts.<InformationFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
