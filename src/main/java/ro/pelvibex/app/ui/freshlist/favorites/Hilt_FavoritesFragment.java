/*
 * Connects a Fragment to Hilt. When the fragment attaches, it wraps the host context and then asks
 * the fragment component for the FavoritesFragment_GeneratedInjector entry point to inject this
 * instance, only once. The component manager is created lazily under a lock and serves both
 * generatedComponent() and injection. The wrapped context is built once; getContext() returns it,
 * and layout inflation uses a similar wrapper. ViewModel creation goes through Hilt's fragment
 * factory, which wraps the default factory.
 */
package ro.pelvibex.app.ui.freshlist.favorites;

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

public abstract class Hilt_FavoritesFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach or getContext() call and kept afterwards; the state check in
   * onAttach(Activity) reads it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once, alongside the wrapper. When it is false, getContext() returns null after the base
   * context is gone instead of handing out the old wrapper.
   */
  private boolean contextFixDisabled;

  /**
   * volatile so that the unlocked read in componentManager() sees either null or a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject(), so this flag keeps field injection to the first call.
   */
  private boolean injected = false;

  Hilt_FavoritesFragment() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists; the second, under the lock, stops
    // two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initContextWrapper() {
    // Set only while null, so a later attach keeps the first wrapper, and contextFixDisabled keeps
    // its first value.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Throws if a kept fragment is attached to a different activity, because the existing wrapper
    // and component belong to the first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a reentrant inject() during injection does nothing.
      injected = true;
      ((FavoritesFragment_GeneratedInjector) generatedComponent()).injectFavoritesFragment(UnsafeCasts.<FavoritesFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the fix enabled, returns null. With the fix disabled, it falls
    // through and returns the stored wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates views against a Hilt wrapper built from the inflater, so those views can
    // reach fragment-level bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
