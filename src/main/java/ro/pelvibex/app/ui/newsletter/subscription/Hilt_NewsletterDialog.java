/*
 * Gives the NewsletterDialog bottom sheet a Hilt fragment component and injects it once on attach.
 * Both onAttach overloads call initializeContext, which wraps the host context once, then inject,
 * which takes the component from componentManager and injects through
 * NewsletterDialog_GeneratedInjector. getContext and onGetLayoutInflater return wrapped contexts
 * so the dialog's views and lookups reach the component, and view models are created through
 * Hilt's factory. The component manager is created lazily under a lock and cached.
 */
package ro.pelvibex.app.ui.newsletter.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewsletterDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Made once per fragment and kept across detach; onAttach(Activity) uses it to spot a
     * different host activity.
     */
    private ContextWrapper contextWrapper;

    private boolean fragmentGetContextFixDisabled;

    /**
     * Volatile so the unlocked null check in componentManager never sees a partly built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock;

    private boolean injected;

    Hilt_NewsletterDialog() {
        componentManagerLock = new Object();
        injected = false;
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            // Reads super.getContext() so this does not recurse into the overridden getContext.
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
        // Before the first attach the flag is still false, so a hostless dialog reports null; once
        // the fix is disabled, the old wrapper is returned even with no host.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the default factory, which it wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Marked before injecting, so a repeated attach or a failed injection does not run the
            // injector again.
            injected = true;
            ((NewsletterDialog_GeneratedInjector) generatedComponent()).injectNewsletterDialog(UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the base inflater's context so views inflated for the dialog can reach the
        // component.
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
        // An existing wrapper must belong to this activity; since the wrapper is never reset,
        // reattaching to a new activity fails this check.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
