/*
 * Entry point installed in the fragment component. Hilt_NewsletterSubscribeFragment.inject() casts
 * generatedComponent() to this type and calls it once per instance to fill its injected members.
 */
package ro.pelvibex.app.ui.checkout.newsletter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsletterSubscribeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewsletterSubscribeFragment_GeneratedInjector {
  void injectNewsletterSubscribeFragment(NewsletterSubscribeFragment newsletterSubscribeFragment);
}
