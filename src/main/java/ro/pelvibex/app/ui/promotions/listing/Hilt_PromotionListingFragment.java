/*
 * Base class for PromotionListingFragment that connects it to Hilt. The host context is wrapped on
 * attach, and a component manager is created lazily from this fragment. Injection runs once per
 * instance. getContext and the layout inflater both expose Hilt-aware wrappers. The default
 * ViewModel factory is replaced by Hilt's, so view models requested from this fragment are built
 * by the Hilt graph.
 */
package ro.pelvibex.app.ui.promotions.listing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ro.pelvibex.app.structure.AppLifecycleFragment;

public abstract class Hilt_PromotionListingFragment extends AppLifecycleFragment implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by initContextWrapper and then kept for the life of the instance.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private boolean injectionDone = false;

  @Override
  public Context getContext() {
    // With no platform context and no wrapper yet, null is returned rather than wrapping null.
    // After the first wrap, the existing wrapper is returned even once the platform context is
    // gone.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws if an earlier wrapper belongs to a different activity, since continuing would keep
    // the fragment bound to the previous host.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated for this fragment get a wrapped context, so they can also reach the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets later calls skip the lock, and the recheck
    // under the lock ensures that only one manager is ever assigned.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected void inject() {
    // The flag is set first, so a second onAttach during the same attach, or a later re-attach,
    // skips the injection call.
    if (!injectionDone) {
      injectionDone = true;
      ((PromotionListingFragment_GeneratedInjector) generatedComponent()).injectPromotionListingFragment(UnsafeCasts.<PromotionListingFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
