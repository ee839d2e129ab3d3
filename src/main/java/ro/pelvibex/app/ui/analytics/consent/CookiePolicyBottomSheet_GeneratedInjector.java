/*
 * Declares the entry point that the fragment-scoped Hilt component implements;
 * Hilt_CookiePolicyBottomSheet.inject casts its component to this interface and calls the one
 * method to inject the sheet.
 */
package ro.pelvibex.app.ui.analytics.consent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CookiePolicyBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CookiePolicyBottomSheet_GeneratedInjector {
  void injectCookiePolicyBottomSheet(CookiePolicyBottomSheet cookiePolicyBottomSheet);
}
