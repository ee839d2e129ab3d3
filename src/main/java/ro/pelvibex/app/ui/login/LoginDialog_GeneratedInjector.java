/*
 * Entry point on the fragment component through which Hilt_LoginDialog casts its component to
 * inject a LoginDialog's fields.
 */
package ro.pelvibex.app.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginDialog_GeneratedInjector {
  void injectLoginDialog(LoginDialog loginDialog);
}
