/*
 * Lets a fragment subclass receive Hilt injection: on attach it wraps the host context once, then
 * injects the fragment through its component no more than once. A lazily created
 * FragmentComponentManager, guarded by a lock, backs both generatedComponent and inject. Contexts
 * and inflaters handed out by this class are wrapped around the fragment, and default view-model
 * lookups are routed through Hilt's fragment factory.
 */
package ro.pelvibex.app.ui.report.incomplete;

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

public abstract class Hilt_ReportProblemIncompleteFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread passing the unlocked check in componentManager sees the manager
   * fully constructed.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ReportProblemIncompleteFragment() {
  }

  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Only the first call builds a wrapper; later attaches reuse it, which is why the Activity
   * overload of onAttach verifies the activity.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless the fix flag, read only when the wrapper was built,
    // is disabled; then the earlier wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper so inflated views can reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Create the {@link FragmentComponentManager} for this {@link Fragment}.
   *
   * <p>One can override this method if they need to provide a custom {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the generated {@link FragmentComponentManager} for this {@link Fragment}, creating it lazily.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Stops a reattach to a different activity, since the cached wrapper and injected fields would
    // still belong to the first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  protected void inject() {
    // Guards against injecting fields again when onAttach runs more than once.
    if (!injected) {
      injected = true;
      ((ReportProblemIncompleteFragment_GeneratedInjector) generatedComponent()).injectReportProblemIncompleteFragment(UnsafeCasts.<ReportProblemIncompleteFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models unknown to Hilt fall through to the framework's default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
