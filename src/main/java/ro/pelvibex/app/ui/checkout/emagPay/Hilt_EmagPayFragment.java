/*
 * Wires EmagPayFragment into Hilt. Attaching wraps the host context and fills the fragment's
 * members once through its fragment component. That component comes from a lazily made manager,
 * which generatedComponent and inject both use. getContext and the inflater return wrapped
 * contexts that lead back to this component. The default view model factory is routed through Hilt
 * as well.
 */
package ro.pelvibex.app.ui.checkout.emagPay;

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

public abstract class Hilt_EmagPayFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_EmagPayFragment() {
    super();
  }

  /**
   * Runs at most once per wrapper. The first attach fixes the wrapper's base, and every later
   * getContext returns that same wrapper.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, when no host context exists and contextFixDisabled has
    // not yet been read, so no wrapper is ever built around a null base.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // The wrapper from an earlier attach must point at this same activity. Otherwise the retained
    // wrapper and component would be stale, so the check throws.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater in a wrapped context means views inflated for this fragment can look up
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * @return The component managing injection into the Fragment.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The manager is created lazily. The volatile field plus a second null check under the lock
    // means only one manager is ever stored, even if threads race here.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first makes inject run its body once, however many times the onAttach
      // overloads call it.
      injected = true;
      EmagPayFragment_GeneratedInjector injector = (EmagPayFragment_GeneratedInjector) generatedComponent();
      injector.injectEmagPayFragment(UnsafeCasts.<EmagPayFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory delegateFactory = super.getDefaultViewModelProviderFactory();
    // Hilt's factory handles view models registered with Hilt and hands every other class to the
    // fragment's ordinary default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, delegateFactory);
  }
}
