/*
 * Declares the entry point that the fragment-scoped Hilt component implements;
 * Hilt_CookiePolicySettingsFragment.inject casts its component to this interface and calls the one
 * method to inject the settings fragment.
 */
package ro.pelvibex.app.ui.analytics.consent.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CookiePolicySettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CookiePolicySettingsFragment_GeneratedInjector {
  void injectCookiePolicySettingsFragment(CookiePolicySettingsFragment cookiePolicySettingsFragment);
}
