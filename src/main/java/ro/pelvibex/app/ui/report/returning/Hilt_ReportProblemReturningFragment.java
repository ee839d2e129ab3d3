/*
 * Hilt base class for ReportProblemReturningFragment that creates one FragmentComponentManager on
 * demand and injects fields once per instance. It wraps the host context so that getContext() and
 * inflated views reach the fragment component. Each onAttach overload runs the superclass first,
 * then builds the wrapper, then calls inject(), which casts the component to the injector
 * interface.
 */
package ro.pelvibex.app.ui.report.returning;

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

/**
 * Base class that connects ReportProblemReturningFragment to the Hilt fragment component and injects
 * its fields on attach.
 */
public abstract class Hilt_ReportProblemReturningFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper; while it is still false, getContext() returns null for a
   * fragment with no host context.
   */
  private boolean contextFixDisabled;

  /**
   * volatile so that a thread seeing a non-null value also sees a fully built manager, which the
   * unlocked first check in componentManager() needs.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Never set back to false, so one fragment instance is injected at most once, even across detach
   * and reattach.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package, such as ReportProblemReturningFragment, can
   * extend it.
   */
  Hilt_ReportProblemReturningFragment() {
  }

  /**
   * Creates the wrapper once around the current host context. The fix flag is captured from that
   * same context.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext() because this class's getContext() calls back into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Override to implement a custom {@link FragmentComponentManager} creation.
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
    // With no host context, return null unless the fix is disabled. Otherwise the wrapper from an
    // earlier attach would be handed out.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates the view models bound in its class-keyed map and passes other classes
    // on to the wrapped default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both attach overloads call this method, so the flag stops a second injection into the same
    // instance.
    if (!injected) {
    // Raised before the injector call, so a later call from either attach overload skips
    // injection.
    injected = true;
    ((ReportProblemReturningFragment_GeneratedInjector) generatedComponent()).injectReportProblemReturningFragment((ReportProblemReturningFragment) UnsafeCasts.<ro.pelvibex.app.ui.report.returning.ReportProblemReturningFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // When the host has an activity, AndroidX Fragment's onAttach(Context) calls
    // onAttach(Activity). This super call therefore usually builds the wrapper and injects, and
    // the two calls below find both already done.
    super.onAttach(context);
    // Runs after super.onAttach, because the wrapper is built from the host context that the
    // superclass sets.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater resolve the fragment component through the wrapped
    // context.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field creates exactly one manager even under concurrent
    // first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching to a different activity than the one the wrapper was built from fails this
    // check, for example when the fragment is retained.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
