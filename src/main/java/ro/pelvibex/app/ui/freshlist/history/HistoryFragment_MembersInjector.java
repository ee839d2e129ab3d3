/*
 * Sets the remoteConfig field of a HistoryFragment. injectMembers pulls one RemoteConfiguration
 * from its provider and passes it to the static injectRemoteConfig, which assigns the field.
 */
package ro.pelvibex.app.ui.freshlist.history;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.tools.remote.config.RemoteConfiguration;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  // Resolved on every injectMembers call; sharing depends on the binding's scope.
  private final Provider<RemoteConfiguration> remoteConfigProvider;

  public HistoryFragment_MembersInjector(Provider<RemoteConfiguration> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<RemoteConfiguration> remoteConfigProvider) {
    return new HistoryFragment_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.freshlist.history.HistoryFragment.remoteConfig")
  public static void injectRemoteConfig(HistoryFragment instance,
      RemoteConfiguration remoteConfig) {
    // Written from another class, so the field must stay non-private and visible within the
    // package.
    instance.remoteConfig = remoteConfig;
  }
}
