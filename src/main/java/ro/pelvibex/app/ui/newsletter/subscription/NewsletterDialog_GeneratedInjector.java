/*
 * Entry point the fragment component implements to inject a NewsletterDialog;
 * Hilt_NewsletterDialog casts its component to this type.
 */
package ro.pelvibex.app.ui.newsletter.subscription;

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
