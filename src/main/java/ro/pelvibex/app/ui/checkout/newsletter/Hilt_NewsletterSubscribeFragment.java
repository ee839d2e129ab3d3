/*
 * Injects NewsletterSubscribeFragment through Hilt and ties its contexts to the fragment's
 * component. Attaching first wraps the host context with FragmentComponentManager, then inject()
 * fills the fragment once from the lazily created component. Wrapped contexts are returned by
 * getContext() and used for layout inflation, and Hilt's DefaultViewModelFactories wraps the
 * default ViewModel factory.
 */
package ro.pelvibex.app.ui.checkout.newsletter;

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

public abstract class Hilt_NewsletterSubscribeFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and kept afterwards; onAttach(Activity) compares its activity against
   * any later attach.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Needed because one attach runs both overrides: androidx's onAttach(Context) calls
   * onAttach(Activity) under an activity host.
   */
  private boolean injected = false;

  Hilt_NewsletterSubscribeFragment() {
  }

  Hilt_NewsletterSubscribeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext(), since the overridden getContext() calls this method and would
      // recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because the wrapper is null. A re-attach to a different activity
    // instance makes checkState throw.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The manager is built at most once, under the lock; the volatile field publishes it to later
    // unlocked reads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager(
      ) {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null is returned only while no host context and no wrapper exist. Once built, the wrapper is
    // returned.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so an injection that throws is not repeated. unsafeCast passes this
      // as NewsletterSubscribeFragment.
      injected = true;
      ((NewsletterSubscribeFragment_GeneratedInjector) generatedComponent()).injectNewsletterSubscribeFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
