/*
 * Connects OnboardingFragment to Hilt's fragment component. On the first attach it wraps the host
 * context in a ContextWrapper tied to this fragment. It then casts the component from the lazily
 * built FragmentComponentManager to OnboardingFragment_GeneratedInjector and fills the subclass's
 * fields. getContext returns that same wrapper, and onGetLayoutInflater clones the inflater into a
 * similar wrapper, so views and lookups here reach this fragment's component.
 */
package ro.pelvibex.app.ui.onboarding;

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

public abstract class Hilt_OnboardingFragment extends Fragment implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set on the first inject call, so field injection runs at most once per instance.
   */
  private boolean injected = false;

  Hilt_OnboardingFragment() {}

@CallSuper
@MainThread
@Override
public void onAttach(Activity activity) {
  super.onAttach(activity);
  ContextWrapper wrapper = contextWrapper;
  // A repeat attach must come from the activity the existing wrapper was built for; a fragment
  // kept alive and reattached to another activity fails here.
  Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initContextWrapper();
  inject();
}

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

@Override
public Context getContext() {
  if (super.getContext() == null && !contextFixDisabled) {
    // Once the fragment is detached, the base context is null and so is the result. The exception
    // is a disabled fix flag, which keeps returning the old wrapper.
    return null;
  }
  initContextWrapper();
  return contextWrapper;
}

@CallSuper
@Override
public void onAttach(Context context) {
  // The base onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment, so
  // setup may already be done and the next two calls then do nothing.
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

protected void inject() {
  if (!injected) {
    injected = true;
    ((OnboardingFragment_GeneratedInjector) generatedComponent()).injectOnboardingFragment(UnsafeCasts.<OnboardingFragment>unsafeCast(this));
  }
}

@Override
public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
  return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
}

@Override
public final FragmentComponentManager componentManager() {
  if (cachedComponentManager == null) {
    // The second null check under the lock stops two threads that both saw null from each creating
    // a manager.
    synchronized (componentLock) {
      if (cachedComponentManager == null) {
        cachedComponentManager = createComponentManager();
      }
    }
  }
  return cachedComponentManager;
}

@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  return DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
}
}
