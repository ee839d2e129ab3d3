/*
 * Declares the method a fragment-scoped Hilt component implements, so Hilt_ContactPageFragment can
 * cast that component and pass the fragment in for field injection.
 */
package ro.pelvibex.app.ui.more;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ContactPageFragment.class
)
public interface ContactPageFragment_GeneratedInjector {
  void injectContactPageFragment(ContactPageFragment contactPageFragment);
}
