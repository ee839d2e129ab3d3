/*
 * Entry point installed in the fragment component. Its single method injects a
 * SessionExpiredFragment, and Hilt_SessionExpiredFragment casts its component to this interface
 * inside inject().
 */
package ro.pelvibex.app.ui.common.session;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SessionExpiredFragment.class)
@GeneratedEntryPoint
public interface SessionExpiredFragment_GeneratedInjector {
  void injectSessionExpiredFragment(SessionExpiredFragment sessionExpiredFragment);
}
