/*
 * Entry point installed in FragmentComponent through which the fragment component fills
 * JWTEnabledWebViewFragment's injected members. Hilt_JWTEnabledWebViewFragment.inject casts its
 * component to this interface and calls it.
 */
package ro.pelvibex.app.ui.browser;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JWTEnabledWebViewFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface JWTEnabledWebViewFragment_GeneratedInjector {
  void injectJWTEnabledWebViewFragment(JWTEnabledWebViewFragment jwtEnabledWebViewFragment);
}
