/*
 * Supplies Genius3MBannerUseCase instances to Dagger. Each get() call pulls a RemoteConfiguration
 * from the stored provider and passes it to newInstance, which runs the constructor. create wraps
 * a provider in a new factory. newInstance can also be called directly when a configuration is
 * already at hand, which skips the provider entirely.
 */
package ro.pelvibex.app.ui.genius.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ro.pelvibex.app.tools.remote.config.RemoteConfiguration;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Genius3MBannerUseCase_Factory implements Factory<Genius3MBannerUseCase> {
  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  public Genius3MBannerUseCase_Factory(Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public Genius3MBannerUseCase get() {
    return newInstance(remoteConfigurationProvider.get());
  }

  public static Genius3MBannerUseCase_Factory create(
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new Genius3MBannerUseCase_Factory(remoteConfigurationProvider);
  }

  public static Genius3MBannerUseCase newInstance(RemoteConfiguration remoteConfiguration) {
    return new Genius3MBannerUseCase(remoteConfiguration);
  }
}
