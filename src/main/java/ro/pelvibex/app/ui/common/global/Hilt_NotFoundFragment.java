/*
 * Hooks NotFoundFragment into Hilt's fragment component and runs field injection when the fragment
 * attaches. It lazily builds a FragmentComponentManager and wraps the host context in one cached
 * wrapper, so context lookups and inflated views reach that component. Both onAttach overloads
 * route through initContextWrapper and then inject. The injector cast in inject() calls
 * generatedComponent(), which creates the manager on first use. Default ViewModel creation is also
 * redirected to Hilt's fragment factory.
 */
package ro.pelvibex.app.ui.common.global;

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

public abstract class Hilt_NotFoundFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * Cached wrapper around the host context. It stays null until first needed and is then reused,
   * so every caller sees the same wrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once, alongside the wrapper. When true, getContext keeps returning the cached wrapper
   * after the fragment loses its host context instead of returning null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject(), so this flag keeps field injection to a single run per
   * fragment instance.
   */
  private boolean injected = false;

  Hilt_NotFoundFragment() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Builds the wrapper only on the first call. Later calls keep that first wrapper even if
   * super.getContext() changes, which is why onAttach(Activity) checks that the activity still
   * matches.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, this returns null like a plain fragment would,
    // rather than exposing a stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists. The second check inside the lock
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must wrap this same activity. Reattaching to a
    // different activity fails the state check, because the old wrapper would otherwise keep being
    // used.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested or repeated call cannot inject the fields a
      // second time.
      injected = true;
      ((NotFoundFragment_GeneratedInjector) generatedComponent()).injectNotFoundFragment(UnsafeCasts.<NotFoundFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt-wrapped context so views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one and falls back to it for ViewModels not bound through
    // Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
