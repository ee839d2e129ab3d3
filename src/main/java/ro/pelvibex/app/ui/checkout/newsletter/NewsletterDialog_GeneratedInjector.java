/*
 * Entry point in the fragment component. Hilt_NewsletterDialog.inject() casts generatedComponent()
 * to this type and calls its single method once to fill a NewsletterDialog.
 */
package ro.pelvibex.app.ui.checkout.newsletter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsletterDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewsletterDialog_GeneratedInjector {
  void injectNewsletterDialog(NewsletterDialog newsletterDialog);
}
