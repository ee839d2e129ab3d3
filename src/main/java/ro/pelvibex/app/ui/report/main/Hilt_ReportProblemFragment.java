/*
 * Hilt base class for ReportProblemFragment. When the fragment attaches, it wraps the host
 * context, lazily builds a FragmentComponentManager and injects the subclass through the component
 * that manager returns. Both onAttach overloads share the contextWrapper and injected fields, so
 * the first one to run does the work and a later call skips it. getContext and onGetLayoutInflater
 * hand out wrappers tied to this fragment. ViewModel creation goes through Hilt's fragment
 * factory.
 */
package ro.pelvibex.app.ui.report.main;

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

public abstract class Hilt_ReportProblemFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set once by ensureContextWrapper and kept afterwards. onAttach(Activity) uses it to check that
   * a later attach names the same activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stays false until ensureContextWrapper runs, so before the first attach getContext returns
   * null when the host context is null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully published manager from
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject run its body only once per instance, even though both onAttach overloads call it.
   */
  private boolean injected = false;

  Hilt_ReportProblemFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Reads super.getContext() because the overridden getContext would return this wrapper or
      // null instead of the host context.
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
    // With no host context and the flag not set, it returns null. When the flag is set, an
    // existing wrapper is returned even though the host context is gone.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the framework's default factory to Hilt's fragment factory, which then decides how
    // ViewModels for this fragment are built.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
    // The flag is set before the injector call. The unchecked cast holds only because
    // ReportProblemFragment extends this class.
    injected = true;
    ((ReportProblemFragment_GeneratedInjector) generatedComponent()).injectReportProblemFragment((ReportProblemFragment) UnsafeCasts.<ro.pelvibex.app.ui.report.main.ReportProblemFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The superclass call comes first so super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the cloned inflater's own context in a new wrapper, so views inflated here
    // resolve through this fragment.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the second null check inside the lock stops two threads from each
    // creating a manager.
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
    // On a repeat attach, the activity behind the saved wrapper must be the same instance as the
    // new one. Otherwise checkState throws with the message below.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
