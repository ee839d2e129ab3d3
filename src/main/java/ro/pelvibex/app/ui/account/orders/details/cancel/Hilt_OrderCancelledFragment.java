/*
 * Base for a plain fragment that performs field injection when it attaches. onAttach wraps the
 * host context, and componentManager lazily creates a manager, once per instance, whose component
 * is cast to this fragment's entry point to inject it. The wrapped context is what getContext and
 * the layout inflater expose. The default ViewModel factory is wrapped so injected view models can
 * be supplied. Both onAttach overloads share one injected flag, so injection happens once no
 * matter which overload runs first.
 */
package ro.pelvibex.app.ui.account.orders.details.cancel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderCancelledFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Guards against a second injection pass. It is set true before the injector is called and is
   * never cleared.
   */
  private boolean injected;

  private boolean contextFixDisabled;

  /**
   * Volatile so the unlocked first read in componentManager sees a fully constructed manager once
   * any thread has set it.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  Hilt_OrderCancelledFragment() {
    injected = false;
  }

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
  @Nullable
  public Context getContext() {
    // With the flag off, a missing base context yields null. With it on, the wrapper cached from
    // an earlier attach is returned even after detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Casts the component to this fragment's entry point. UnsafeCasts skips the compile-time check
   * that this object is an OrderCancelledFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      OrderCancelledFragment_GeneratedInjector _injector = ((OrderCancelledFragment_GeneratedInjector) generatedComponent());
      OrderCancelledFragment orderCancelledFragment = UnsafeCasts.unsafeCast(this);
      _injector.injectOrderCancelledFragment(orderCancelledFragment);
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper survives detach, so attaching the same instance to another activity trips this
    // check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
