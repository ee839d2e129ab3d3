/*
 * Base class for AddBillingFragment that hooks the fragment into Hilt. On attach it wraps the host
 * context and injects the fragment's fields once through the component, which is created lazily
 * and only once even across threads. getContext and the layout inflater hand out the wrapped
 * context, and view models come from Hilt's factory, so onAttach has to run before injected
 * members are used.
 */
package ro.pelvibex.app.ui.account.billing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddBillingFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapped host context; it stays null until first needed after attach.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set before injection, so later onAttach calls do not inject again.
   */
  private boolean injected = false;

  /**
   * Volatile so the double-checked locking in componentManager() never hands out a manager before
   * another thread has fully built it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_AddBillingFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, with no wrapper yet, returns null instead of wrapping a null context.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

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

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws if the fragment is attached again to a different activity, since the existing wrapper
    // and component belong to the first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Both onAttach variants reach here, and the Context one can also call the Activity one, so
    // this flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((AddBillingFragment_GeneratedInjector) generatedComponent()).injectAddBillingFragment(UnsafeCasts.<AddBillingFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models registered with Hilt resolve through it, with the
    // default one used for the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated from this inflater see the wrapped context rather than the bare host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  Hilt_AddBillingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
