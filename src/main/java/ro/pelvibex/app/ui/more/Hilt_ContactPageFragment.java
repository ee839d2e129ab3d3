/*
 * Base class that ContactPageFragment extends to receive Hilt injection. Attaching wraps the host
 * context, builds a FragmentComponentManager on first use, casts its component to
 * ContactPageFragment_GeneratedInjector and injects the fragment once. getContext and
 * onGetLayoutInflater return the wrapped context so views and lookups reach the fragment's
 * component, and ViewModels come from Hilt's default factory. The cached wrapper and the injected
 * flag let repeated attaches skip the work and let onAttach reject a reattach to a different
 * activity.
 */
package ro.pelvibex.app.ui.more;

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

public abstract class Hilt_ContactPageFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the first host context and then reused; onAttach checks each later activity against
   * it.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ContactPageFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured together with the wrapper; getContext reads it to choose between returning null
      // and the cached wrapper after detach.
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
    // Detached fragment: null unless the fix flag is disabled, in which case the earlier wrapper
    // is still returned.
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
    // The volatile field plus the lock ensure only one FragmentComponentManager is ever created,
    // even under concurrent first calls.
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
    // If a wrapper already exists the fragment was attached before, and the check demands that it
    // found the same activity.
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
    // Guards against a second injection when both onAttach overloads fire for the same attach.
    if (!injected) {
      injected = true;
      ((ContactPageFragment_GeneratedInjector) generatedComponent()).injectContactPageFragment(UnsafeCasts.<ContactPageFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
