/*
 * Base Fragment for PhoneValidationFragment that injects it when it attaches and gives it a
 * Hilt-wrapped context and layout inflater. Both onAttach overloads call ensureContextWrapper and
 * then inject. inject asks componentManager() for the component, casts it to
 * PhoneValidationFragment_GeneratedInjector and passes this fragment in, at most once per
 * instance. The component manager is created lazily under a lock. ViewModel creation goes through
 * Hilt's fragment factory, which wraps the factory that Fragment would otherwise use.
 */
package ro.pelvibex.app.ui.phone.validation;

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

public abstract class Hilt_PhoneValidationFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built from super.getContext() on first need and never cleared, so it stays tied to the first
   * host the fragment was attached to.
   */
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject run only once even though both onAttach overloads call it, so the fields are not
   * injected twice.
   */
  private boolean injected = false;

  Hilt_PhoneValidationFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment=*/ this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Before attach, super.getContext() is null and fragmentGetContextFixDisabled is still false,
    // so null is returned. Once a wrapper exists and the flag read in ensureContextWrapper is
    // true, the old wrapper is returned even after the host context is gone.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before the injection call, so if injection throws, later calls do not retry.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PhoneValidationFragment_GeneratedInjector) this.generatedComponent()).injectPhoneValidationFragment(UnsafeCasts.<PhoneValidationFragment>unsafeCast(this));
    }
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
    // Views inflated through this inflater see the Hilt wrapper as their context rather than the
    // plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one. The volatile field
    // makes the stored manager visible to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means this is the first attach. Otherwise the activity found behind the
    // wrapper must be the one passed in. If it is not, checkState throws with the message below,
    // because the wrapper and injected members still point at the old host.
    boolean baseContextMatch = wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(baseContextMatch,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
