/*
 * Base fragment that sets up dependency injection for the session-expired screen. On attach it
 * wraps the host context, then injects the fragment through the
 * SessionExpiredFragment_GeneratedInjector entry point, using the component from a lazily created
 * component manager. getContext and onGetLayoutInflater return the wrapper rather than the raw
 * context, and view-model creation goes through Hilt's default factories. The wrapper has to exist
 * before injection, so both onAttach overloads call initContextWrapper before inject.
 */
package ro.pelvibex.app.ui.common.session;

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

public abstract class Hilt_SessionExpiredFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Read together with the wrapper. When it is false, getContext returns null while the fragment
     * has no host context, instead of handing out the old wrapper.
     */
    private boolean contextFixDisabled;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * onAttach can be reached through both overloads, so this flag keeps injection to once per
     * instance.
     */
    private boolean injected = false;

    Hilt_SessionExpiredFragment() {
    }

    private void initContextWrapper() {
        // Only the first call builds the wrapper. onAttach(Activity) later compares this kept
        // wrapper's activity with the new one.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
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
    public Context getContext() {
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before the injector runs, so a second call does nothing.
        if (!injected) {
            injected = true;
            ((SessionExpiredFragment_GeneratedInjector) generatedComponent()).injectSessionExpiredFragment(
                    /*SessionExpiredFragment*/ UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated here reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentManagerLock, together with the volatile field, makes
        // createComponentManager run at most once, even across threads.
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
        // If a wrapper is left from an earlier attach, it must belong to the same activity.
        // Otherwise checkState throws with the retained-fragment message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

}
