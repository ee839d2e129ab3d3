/*
 * Base class for ChooseOnMapFragment that injects its members through Hilt when the fragment
 * attaches. Both onAttach overloads build a context wrapper bound to this fragment and then call
 * inject. inject casts the lazily created fragment component to
 * ChooseOnMapFragment_GeneratedInjector and runs it once. getContext and onGetLayoutInflater hand
 * out that wrapper, so callers and inflated views reach the fragment's component. The default
 * ViewModel factory is routed through Hilt.
 */
package ro.pelvibex.app.ui.delivery.map.choose;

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

public abstract class Hilt_ChooseOnMapFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Set before the injector runs, so calls from both onAttach overloads perform member injection
     * only once per instance; it is never reset.
     */
    private boolean injected = false;

    private boolean contextFixDisabled;

    /**
     * volatile for double-checked locking: a thread that reads a non-null value also sees a fully
     * constructed manager, without taking the lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    Hilt_ChooseOnMapFragment() {
        super();
    }

    /**
     * @param context
     *            The Context this fragment is attached to.
     * @see Fragment#onAttach(Context)
     */
    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    /**
     * @param activity
     *            The Activity this fragment is attached to.
     */
    @Override
    @MainThread
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws when an existing wrapper belongs to a different activity than the one now given.
        // The wrapper and the injected flag are never reset, so a reattached instance would keep
        // its first context.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @Nullable
    public Context getContext() {
        // With no host context, returns null unless the flag read in initContextWrapper turned
        // this check off. In that case the wrapper already built at attach is returned instead.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only once, together with the wrapper creation; both keep their first values for
            // the life of this instance.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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
            injected = true;
            ((ChooseOnMapFragment_GeneratedInjector) generatedComponent()).injectChooseOnMapFragment(UnsafeCasts.<ChooseOnMapFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
