/*
 * Hilt base class for IntroBottomSheetDialogFragment, built on the Material bottom-sheet dialog
 * fragment. Attaching wraps the host context and then injects the fragment once, through a
 * component reached via a lazily built FragmentComponentManager. The overridden getContext and
 * onGetLayoutInflater expose wrapped contexts, so dialog views and lookups see the fragment's
 * component. ViewModels come from Hilt's factory layered over the default one. The wrapper must
 * exist before inject, and both onAttach overloads keep that order.
 */
package ro.pelvibex.app.ui.intro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IntroBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and then reused for every later getContext call.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Read outside the lock in componentManager, so it must be volatile to avoid seeing a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Per-instance flag that keeps injection to a single pass even when both onAttach overloads run.
   */
  private boolean injected = false;

  Hilt_IntroBottomSheetDialogFragment() {
  }

  /**
   * Reads super.getContext, since this class's getContext calls this method and would loop. The
   * fix flag is read from the same host context.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Returns null after detach unless the fix flag is disabled, in which case the previously
    // built wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Setting the flag before injecting prevents a second injection if attach is re-entered.
   * unsafeCast presents this object as IntroBottomSheetDialogFragment for the injector call.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IntroBottomSheetDialogFragment_GeneratedInjector) generatedComponent()).injectIntroBottomSheetDialogFragment(UnsafeCasts.<IntroBottomSheetDialogFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach runs first so super.getContext is non-null when the wrapper is built.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * Returns a clone of the parent inflater bound to a Hilt wrapper, so the bottom sheet's views
   * can resolve the fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Creates the manager on first use: the unlocked check avoids locking in the common case, and
   * the locked recheck prevents two threads from creating two managers.
   */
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

  /**
   * Throws if a wrapper already exists and belongs to another activity, which would mean the
   * fragment instance was reattached to a new host.
   */
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
