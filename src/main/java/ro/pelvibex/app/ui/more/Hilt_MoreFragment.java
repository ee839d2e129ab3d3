/*
 * Base class that MoreFragment extends for Hilt injection, built on DeeplinkHandlerFragment, so
 * each super call reaches that class first. Attaching wraps the host context, builds a
 * FragmentComponentManager on demand, casts its component to MoreFragment_GeneratedInjector and
 * injects the fragment once. getContext and onGetLayoutInflater return the wrapped context so
 * inflated views and lookups reach the fragment's component, and ViewModels use Hilt's default
 * factory. The cached wrapper and the injected flag spare repeated attaches the work and let
 * onAttach refuse a reattach to a different activity.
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

public abstract class Hilt_MoreFragment extends DeeplinkHandlerFragment implements GeneratedComponentManagerHolder {
  /**
   * Created from the first host context and reused; onAttach matches later activities against it.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken at the same time as the wrapper so getContext knows how to behave after the fragment
      // is detached.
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
    // Without a host context this returns null, unless the fix flag is disabled and the cached
    // wrapper is returned.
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
    // Checked once without the lock for speed and again inside it, so concurrent first calls still
    // create only one manager.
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
    // An existing wrapper marks an earlier attach; the check requires that earlier attach to have
    // used this same activity.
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
    // Injection happens only on the first attach, even though both onAttach overloads call this
    // method.
    if (!injected) {
      injected = true;
      ((MoreFragment_GeneratedInjector) generatedComponent()).injectMoreFragment(UnsafeCasts.<MoreFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
