/*
 * Fills the remoteConfig field of an ABTestBaseFragment. The injector keeps a provider of
 * RemoteConfiguration; injectMembers pulls one value from it and passes it to the static
 * injectRemoteConfig, which writes the field directly. Callers that already hold a
 * RemoteConfiguration can call that static method themselves.
 */
package ro.pelvibex.app.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.tools.remote.config.RemoteConfiguration;

@QualifierMetadata
@DaggerGenerated
public final class ABTestBaseFragment_MembersInjector implements MembersInjector<ABTestBaseFragment> {
  private final Provider<RemoteConfiguration> remoteConfigProvider;

  public ABTestBaseFragment_MembersInjector(Provider<RemoteConfiguration> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<ABTestBaseFragment> create(
      Provider<RemoteConfiguration> remoteConfigProvider) {
    return new ABTestBaseFragment_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(ABTestBaseFragment instance) {
    // A fresh get() runs on every injection, so whether fragments share one RemoteConfiguration
    // depends on the provider's scope.
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.ABTestBaseFragment.remoteConfig")
  public static void injectRemoteConfig(ABTestBaseFragment instance,
      RemoteConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
