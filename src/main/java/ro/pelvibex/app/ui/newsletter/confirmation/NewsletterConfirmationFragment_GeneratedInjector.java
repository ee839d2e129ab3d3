/*
 * Entry point through which the fragment component injects the members of a
 * NewsletterConfirmationFragment; Hilt_NewsletterConfirmationFragment casts its component to this
 * type in inject.
 */
package ro.pelvibex.app.ui.newsletter.confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsletterConfirmationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewsletterConfirmationFragment_GeneratedInjector {
  void injectNewsletterConfirmationFragment(
      NewsletterConfirmationFragment newsletterConfirmationFragment);
}
