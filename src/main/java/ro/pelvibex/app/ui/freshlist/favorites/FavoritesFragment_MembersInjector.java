/*
 * Sets the remoteConfig field of a FavoritesFragment. injectMembers asks the provider for one
 * RemoteConfiguration and hands it to the static injectRemoteConfig, which assigns the field
 * directly.
 */
package ro.pelvibex.app.ui.freshlist.favorites;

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
public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  // The provider is called again on every injectMembers call, so whether fragments share one
  // RemoteConfiguration depends on how it is bound.
  private final Provider<RemoteConfiguration> remoteConfigProvider;

  public FavoritesFragment_MembersInjector(Provider<RemoteConfiguration> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<RemoteConfiguration> remoteConfigProvider) {
    return new FavoritesFragment_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  @InjectedFieldSignature("ro.pelvibex.app.ui.freshlist.favorites.FavoritesFragment.remoteConfig")
  public static void injectRemoteConfig(FavoritesFragment instance,
      RemoteConfiguration remoteConfig) {
    // Assigned from outside the fragment class, so remoteConfig must not be private and must be
    // visible within this package.
    instance.remoteConfig = remoteConfig;
  }
}
