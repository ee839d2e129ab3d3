/*
 * Gives NewsletterConfirmationFragment a Hilt fragment component and injects it once when the
 * fragment attaches. Either onAttach overload calls initializeContext, which wraps the host
 * context a single time, and then inject, which gets the component through componentManager and
 * casts it to NewsletterConfirmationFragment_GeneratedInjector to inject this fragment. getContext
 * and onGetLayoutInflater hand out wrapped contexts so lookups and inflated views reach the
 * component. The component manager is built lazily under a lock and cached.
 */
package ro.pelvibex.app.ui.newsletter.confirmation;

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

public abstract class Hilt_NewsletterConfirmationFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built once from the host context and kept after detach, so the onAttach(Activity) check can
     * compare a later host against it.
     */
    private ContextWrapper contextWrapper;

    /**
     * Stays false until initializeContext runs, so getContext returns null before the first
     * attach.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Volatile so the unlocked first read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock;

    /**
     * Guards inject so that a repeated attach does not inject the fields a second time.
     */
    private boolean injected;

    Hilt_NewsletterConfirmationFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Unless the fix is disabled, a fragment with no host reports null like a plain Fragment;
        // when it is disabled, the wrapper from an earlier attach is still returned.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector call, so a failed injection is not retried by a later
            // attach.
            injected = true;
            ((NewsletterConfirmationFragment_GeneratedInjector) generatedComponent()).injectNewsletterConfirmationFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The super call comes first so super.getContext() is set when initializeContext builds
        // the wrapper.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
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
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // A wrapper left from an earlier attach must sit on this same activity; a fragment
        // reattached to a new activity fails here, because initializeContext never replaces an
        // existing wrapper.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
