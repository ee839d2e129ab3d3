/*
 * Base class that BrowserInformationFragment extends to get Hilt injection. On attach it wraps the
 * host context, lazily builds a FragmentComponentManager, casts that manager's component to
 * BrowserInformationFragment_GeneratedInjector and injects itself a single time. getContext and
 * onGetLayoutInflater hand out the wrapped context, so inflated views and context lookups reach
 * the fragment's component, and the default ViewModel factory is routed through Hilt. The cached
 * wrapper and the injected flag make repeated attaches cheap and let onAttach detect a fragment
 * attached to a second activity.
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

public abstract class Hilt_BrowserInformationFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created from the first host context the fragment sees and kept from then on; onAttach compares
   * later activities against it.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BrowserInformationFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read at the same moment the wrapper is built; getContext uses it to decide whether a
      // detached fragment returns null.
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
    // When the fragment is detached, null is returned unless the fix flag is disabled, in which
    // case the cached wrapper is handed back.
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
    // Double-checked locking on a volatile field: the manager is built at most once even when
    // several threads ask for it at the same time.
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
    // A non-null wrapper means an earlier attach happened; the check fails if that attach was to a
    // different activity.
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
    // Both onAttach overloads can run during one attach, so this flag limits injection to a single
    // pass per instance.
    if (!injected) {
      injected = true;
      ((BrowserInformationFragment_GeneratedInjector) generatedComponent()).injectBrowserInformationFragment(UnsafeCasts.<BrowserInformationFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
