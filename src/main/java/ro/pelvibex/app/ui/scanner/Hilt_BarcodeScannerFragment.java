/*
 * Base class that wires BarcodeScannerFragment into Hilt. On attach it wraps the host context and
 * then injects the fragment once, through a component that FragmentComponentManager creates
 * lazily. getContext and the layout inflater both hand out wrapped contexts, so lookups and
 * inflated views reach the fragment's component. Within each onAttach, ensureContextWrapper runs
 * before inject(). The Activity overload also refuses a reattach to a different activity.
 */
package ro.pelvibex.app.ui.scanner;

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

public abstract class Hilt_BarcodeScannerFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, then kept for the fragment's lifetime; the later branches of
   * getContext and onAttach(Activity) read it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Both onAttach overloads call inject(), and this flag limits injection to one run.
   */
  private boolean componentInjected;

  /**
   * volatile lets the unlocked first check in componentManager() see a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host context when the wrapper is built. It decides whether getContext() still
   * returns the wrapper after the host context is gone.
   */
  private boolean contextFixDisabled;

  Hilt_BarcodeScannerFragment() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the {@link FragmentComponentManager} for this fragment.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: lazy initialization pattern.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context, this returns null by default. If the fix is disabled, it falls through
    // and returns the wrapper kept from an earlier attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  protected void inject() {
    if (!componentInjected) {
      // The flag is set before the injection call, so an inject() re-entered during injection does
      // nothing.
      componentInjected = true;
      ((BarcodeScannerFragment_GeneratedInjector) this.generatedComponent()).injectBarcodeScannerFragment(UnsafeCasts.<BarcodeScannerFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Injecting here means injected fields are already set when onCreate runs, because onAttach
    // comes first in the fragment lifecycle.
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate, so view models keyed in the HiltModules maps
    // can be created for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper, so views inflated by this fragment get a context tied to
    // its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper kept from an earlier attach must belong to this same activity; otherwise
    // checkState throws with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
